/*
 * Describes one app release: a release date as a long, a version code and name, and an UpdateType.
 * Unlike the other response beans here, it does not implement Serializable.
 */
package com.bravofen.audit.data.res.release;

public class ReleaseApp {

  private long releaseDate;

  /**
   * Null until set, and a switch on it throws NullPointerException in that case.
   */
  private UpdateType updateType; // type update app

  private int versionCode;

  private String versionName;

  public long getReleaseDate() {
    return releaseDate;
  }

  public UpdateType getUpdateType() {
    return updateType;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public void setReleaseDate(long releaseDate) {
    this.releaseDate = releaseDate;
  }

  public void setUpdateType(UpdateType updateType) {
    this.updateType = updateType;
  }

  public void setVersionCode(int versionCode) {
    this.versionCode = versionCode;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }
}
