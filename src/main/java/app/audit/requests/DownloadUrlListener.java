/*
 * Receives the download URL of a finished storage upload and records it in two places. The URL
 * becomes the server path of the offline media entry, and it is also added as a media record for
 * the question. It is attached by UploadSuccessListener, which passes along the same media,
 * attachment type, DTO and index.
 */
package app.audit.requests;

import android.net.Uri;

import com.bravofen.audit.data.enums.AuditAttachmentType;
import com.bravofen.audit.data.firestore.AuditQuestionMediaFbDTO;
import com.bravofen.audit.data.res.offline.OfflineMedia;
import com.bravofen.audit.data.res.offline.OfflineMediaData;
import com.google.android.gms.tasks.OnSuccessListener;

import app.firebase.listeners.AuditMediaUploader;

import java.util.Objects;

public final class DownloadUrlListener implements OnSuccessListener {
  private final OfflineMedia offlineMedia;
  private final OfflineMediaData offlineMediaData;
  private final AuditAttachmentType attachmentType;
  private final AuditQuestionMediaFbDTO mediaDto;
  private final int index;

  public DownloadUrlListener(OfflineMedia offlineMedia, OfflineMediaData offlineMediaData, AuditAttachmentType attachmentType, AuditQuestionMediaFbDTO mediaDto, int index) {
    this.offlineMedia = offlineMedia;
    this.offlineMediaData = offlineMediaData;
    this.attachmentType = attachmentType;
    this.mediaDto = mediaDto;
    this.index = index;
  }

  @Override
  public final void onSuccess(Object o) {
    // The result is cast to Uri; a result of any other type would throw ClassCastException here.
    Uri downloadUrl = (Uri) o;
    Objects.toString(downloadUrl);

    // The offline record is updated first, then the media entry is added with the offline data's
    // id as its key.
    AuditMediaUploader.saveServerPath(downloadUrl.toString(), offlineMedia, offlineMediaData);

    AuditMediaUploader.addMedia(downloadUrl.toString(), attachmentType, mediaDto, index, offlineMediaData.getId());
  }
}
