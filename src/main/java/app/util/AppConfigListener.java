/*
 * Receives Firestore query snapshots and copies each changed configuration document into the
 * shared static fields of AppConstants and into the PTT_ENABLE flag in FeatureFlags. Each document
 * change is turned from its field map into a Configuration through JsonUtils.fromMap and then
 * written field by field. When a snapshot carries several changes, the last one processed decides
 * the values.
 */
package app.util;

import constants.AppConstants;
import app.prefs.FeatureFlags;

import com.bravofen.audit.data.res.Configuration;

import java.util.Iterator;

public final class AppConfigListener implements com.google.firebase.firestore.EventListener {

    @Override
    public final void onEvent(Object value, com.google.firebase.firestore.FirebaseFirestoreException error) {
        com.google.firebase.firestore.QuerySnapshot snapshot = (com.google.firebase.firestore.QuerySnapshot) value;
        // An error ends handling and leaves the current settings untouched.
        if (error != null) {
            error.toString();
            return;
        }
        // A null snapshot, or one with no document changes, leaves the settings as they are.
        if (snapshot == null || snapshot.getDocumentChanges().isEmpty()) return;

        Iterator<com.google.firebase.firestore.DocumentChange> iterator = snapshot.getDocumentChanges().iterator();
        while (iterator.hasNext()) {
            Configuration configuration = JsonUtils.fromMap(iterator.next().getDocument().getData(), Configuration.class);
            AppConstants.maxEventReportVideoCount = configuration.getMaxEventReportVideoCount();
            AppConstants.maxEventReportImageCount = configuration.getMaxEventReportImageCount();
            AppConstants.maxEventReportAudioCount = configuration.getMaxEventReportAudioCount();
            AppConstants.imageSizePercentage = configuration.getImageSizePercentage();
            AppConstants.imageQualityPercentage = configuration.getImageQualityPercentage();
            configuration.getLocationUpdateIntervalInSeconds();
            AppConstants.videoSizePercentage = configuration.getVideoSizePercentage();
            // Both limits are applied only above a floor. A PTT size of 1 or less, or a video time
            // of 5 seconds or less, keeps the previous value: videoMaxTimeSeconds 3 is ignored,
            // while 30 is applied.
            if (configuration.getPttRecordMaxSize() > 1) {
                AppConstants.pttRecordMaxSize = configuration.getPttRecordMaxSize();
            }
            if (configuration.getVideoMaxTimeSeconds() > 5) {
                AppConstants.videoMaxTimeSeconds = configuration.getVideoMaxTimeSeconds();
            }
            AppConstants.defaultDeviceCamera = configuration.isDefaultDeviceCamera();
            AppConstants.galleryEnable = configuration.isGalleryEnable();
            // A missing pttEnable value counts as enabled, so only an explicit false stores false.
            FeatureFlags.putBoolean(
                    "PTT_ENABLE",
                    configuration.getPttEnable() == null || configuration.getPttEnable()
            );
        }
    }
}
