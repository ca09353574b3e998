/*
 * Runs when a storage upload finishes and asks the same storage reference for its download URL.
 * The answer goes to DownloadUrlListener, which receives this listener's offline media, offline
 * data, attachment type, DTO and index unchanged. The chain of upload, URL lookup, saved path and
 * media record therefore keeps its context from start to end.
 */
package app.audit.requests;

import com.bravofen.audit.data.enums.AuditAttachmentType;
import com.bravofen.audit.data.firestore.AuditQuestionMediaFbDTO;
import com.bravofen.audit.data.res.offline.OfflineMedia;
import com.bravofen.audit.data.res.offline.OfflineMediaData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public final class UploadSuccessListener implements OnSuccessListener {
  /**
   * The location the file was uploaded to; its download URL is requested only after the upload
   * succeeds.
   */
  private final StorageReference storageReference;
  private final OfflineMedia offlineMedia;
  private final OfflineMediaData offlineMediaData;
  private final AuditAttachmentType attachmentType;
  private final AuditQuestionMediaFbDTO mediaDto;
  private final int index;

  public UploadSuccessListener(StorageReference storageReference, OfflineMedia offlineMedia, OfflineMediaData offlineMediaData, AuditAttachmentType attachmentType, AuditQuestionMediaFbDTO mediaDto, int index) {
    this.storageReference = storageReference;
    this.offlineMedia = offlineMedia;
    this.offlineMediaData = offlineMediaData;
    this.attachmentType = attachmentType;
    this.mediaDto = mediaDto;
    this.index = index;
  }

  @Override
  public final void onSuccess(Object o) {
    UploadTask.TaskSnapshot uriPrefix = (UploadTask.TaskSnapshot) o;
    // The URL lookup is a second asynchronous call with only a success listener attached, so if it
    // fails, nothing is recorded.
    storageReference
        .getDownloadUrl()
        .addOnSuccessListener(new DownloadUrlListener(offlineMedia, offlineMediaData, attachmentType, mediaDto, index));
  }
}
