/*
 * Upload success listener: when a media file upload succeeds, it requests the storage reference's
 * download URL. It passes that result, with the offline media entry, its batch and the question
 * media DTO, to a CallbackHandler with tag 0, which saves the path and adds the media.
 */
package app.firebase.listeners;

import com.bravofen.audit.data.firestore.AuditQuestionMediaFbDTO;
import com.bravofen.audit.data.res.offline.OfflineMedia;
import com.bravofen.audit.data.res.offline.OfflineMediaData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

public final class DownloadUrlListener implements OnSuccessListener {
    public final OfflineMedia media;
    public final OfflineMediaData mediaData;
    public final StorageReference storageRef;
    public final AuditQuestionMediaFbDTO dto;

    public DownloadUrlListener(StorageReference storageRef, OfflineMedia media, OfflineMediaData mediaData, AuditQuestionMediaFbDTO dto) {
        this.storageRef = storageRef;
        this.media = media;
        this.mediaData = mediaData;
        this.dto = dto;
    }

    @Override
    public final void onSuccess(Object object) {
        storageRef.getDownloadUrl().addOnSuccessListener(new CallbackHandler(media, mediaData, dto, 0));
    }
}
