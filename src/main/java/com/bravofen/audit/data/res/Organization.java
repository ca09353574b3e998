/*
 * Holds one organization setting as a boxed Boolean, so a missing value stays null rather than
 * false.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class Organization implements Serializable {
    private Boolean disableUploadMedia;

    public Boolean getDisableUploadMedia() {
        return this.disableUploadMedia;
    }

    public void setDisableUploadMedia(Boolean disableUploadMedia) {
        this.disableUploadMedia = disableUploadMedia;
    }
}
