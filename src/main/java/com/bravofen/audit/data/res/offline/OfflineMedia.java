/*
 * Describes one media attachment of an offline upload: the file's location on the device, three
 * further path or session strings, an id and an AuditAttachmentType. OfflineMediaData holds a list
 * of these, and every field is a plain mutable value with no checks on what is stored.
 */
package com.bravofen.audit.data.res.offline;

import com.bravofen.audit.data.enums.AuditAttachmentType;

import java.io.Serializable;

public class OfflineMedia implements Serializable {

  /**
   * Kept as its own string; none of the other path fields is derived from it or updated with it.
   */
  private String deviceLocalFilePath;

  private String firestoreServerPath;

  private String firestoreStorageReferencePath;

  /**
   * Stored as a String, not a URI object, so no format check happens when it is set.
   */
  private String firestoreUploadSessionUri;

  private String id;

  private AuditAttachmentType mediaType;

  public String getDeviceLocalFilePath() {
    return deviceLocalFilePath;
  }

  public String getFirestoreServerPath() {
    return firestoreServerPath;
  }

  public String getFirestoreStorageReferencePath() {
    return firestoreStorageReferencePath;
  }

  public String getFirestoreUploadSessionUri() {
    return firestoreUploadSessionUri;
  }

  public String getId() {
    return id;
  }

  public AuditAttachmentType getMediaType() {
    return mediaType;
  }

  public void setDeviceLocalFilePath(String deviceLocalFilePath) {
    this.deviceLocalFilePath = deviceLocalFilePath;
  }

  public void setFirestoreServerPath(String firestoreServerPath) {
    this.firestoreServerPath = firestoreServerPath;
  }

  public void setFirestoreStorageReferencePath(String firestoreStorageReferencePath) {
    this.firestoreStorageReferencePath = firestoreStorageReferencePath;
  }

  public void setFirestoreUploadSessionUri(String firestoreUploadSessionUri) {
    this.firestoreUploadSessionUri = firestoreUploadSessionUri;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMediaType(AuditAttachmentType mediaType) {
    this.mediaType = mediaType;
  }
}
