/*
 * Serializable version record with a release date stored as a long, an int version code, a version
 * name and an optional flag. It only stores and returns values.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class ApplicationVersion implements Serializable {
    private long releaseDate;
    private int versionCode;
    private String versionName;
    /**
     * Starts true, so isOptional() reports true unless setOptional(false) is called.
     */
    private boolean optional = true;

    public long getReleaseDate() {
        return releaseDate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
