/*
 * Three plain incident media kinds, Image, Video and Sound, with no fields.
 */
package com.bravofen.audit.data.enums;

public enum IncidentContentType {
    Image, Video, Sound;
}
