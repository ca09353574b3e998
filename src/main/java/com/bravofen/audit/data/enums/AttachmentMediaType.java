/*
 * Four attachment media kinds; the Serializable clause adds nothing, since every Java enum is
 * already serializable.
 */
package com.bravofen.audit.data.enums;

import java.io.Serializable;

public enum AttachmentMediaType implements Serializable {
    Image, Video, Sound, Other;
}
