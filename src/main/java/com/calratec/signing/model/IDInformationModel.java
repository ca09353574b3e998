/*
 * Serialisable model that declares no fields or methods of its own.
 */
package com.calratec.signing.model;

import java.io.Serializable;

public class IDInformationModel implements Serializable {
}
