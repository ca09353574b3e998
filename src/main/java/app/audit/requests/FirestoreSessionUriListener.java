/*
 * Keeps the resumable upload session URI reported during a storage upload. On each progress event
 * that carries a URI, it writes the URI onto the media entry and puts that entry back at its place
 * in the data's list. It then saves the whole data object as JSON under the data's id.
 */
package app.audit.requests;

import android.net.Uri;

import com.bravofen.audit.data.res.offline.OfflineMedia;
import com.bravofen.audit.data.res.offline.OfflineMediaData;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import app.prefs.FeatureFlags;
import com.google.gson.Gson;

public final class FirestoreSessionUriListener implements OnProgressListener {
  private final OfflineMedia offlineMedia;
  private final OfflineMediaData offlineMediaData;

  public FirestoreSessionUriListener(OfflineMedia offlineMedia, OfflineMediaData offlineMediaData) {
    this.offlineMedia = offlineMedia;
    this.offlineMediaData = offlineMediaData;
  }

  @Override
  public final void onProgress(Object o) {
    UploadTask.TaskSnapshot uriPrefix = (UploadTask.TaskSnapshot) o;
    Uri result = uriPrefix.getUploadSessionUri();
    // Progress events without a session URI change nothing.
    if (result != null) {
      offlineMedia.setFirestoreUploadSessionUri(result.toString());
      // The entry must already be in the list; otherwise indexOf returns -1 and set throws.
      int index = offlineMediaData.getOfflineMedia().indexOf(offlineMedia);
      offlineMediaData.getOfflineMedia().set(index, offlineMedia);

      FeatureFlags.save(offlineMediaData.getId(), new Gson().toJson(offlineMediaData));
    }
  }
}
