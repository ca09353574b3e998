/*
 * Describes one media attachment: its type and three URL strings for a storage location, a
 * download link and a thumbnail download link. These are plain private fields with getters and
 * setters and no checks, and EventReportDTO carries a list of them.
 */
package com.bravofen.audit.data.req;

import com.bravofen.audit.data.enums.AttachmentMediaType;

import java.io.Serializable;

public class EventMediaDTO implements Serializable {
  /**
   * Null when unset; the setter accepts any AttachmentMediaType value or null.
   */
  private AttachmentMediaType attachmentMediaType;
  private String downloadThumbnailURL;
  private String downloadURL;
  /**
   * Kept separately from downloadURL; nothing here derives one from the other.
   */
  private String storageURL;

  public AttachmentMediaType getAttachmentMediaType() {
    return attachmentMediaType;
  }

  public String getDownloadThumbnailURL() {
    return downloadThumbnailURL;
  }

  public String getDownloadURL() {
    return downloadURL;
  }

  public String getStorageURL() {
    return storageURL;
  }

  public void setAttachmentMediaType(AttachmentMediaType attachmentMediaType) {
    this.attachmentMediaType = attachmentMediaType;
  }

  public void setDownloadThumbnailURL(String downloadThumbnailURL) {
    this.downloadThumbnailURL = downloadThumbnailURL;
  }

  public void setDownloadURL(String downloadURL) {
    this.downloadURL = downloadURL;
  }

  public void setStorageURL(String storageURL) {
    this.storageURL = storageURL;
  }
}
