package com.calratec.signing.utils;

/**
 * Layout of the biometric signature record a pad writes: the 2007 layout (one header, then the
 * points) or the 2014 layout (a general header, then one representation per capture).
 */
public enum IsoType {
    ISO2007,
    ISO2014
}
