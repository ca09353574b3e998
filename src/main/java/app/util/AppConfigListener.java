package app.util;

import app.constants.AppConstants;
import app.prefs.FeatureFlags;

import com.bravofen.audit.data.res.Configuration;

import java.util.Iterator;

/**
 * Each document overwrites the same AppConstants fields, so when several arrive the last one wins.
 */
public final class AppConfigListener implements com.google.firebase.firestore.j_2 {

    @Override
    public final void a(Object value, com.google.firebase.firestore.o_2 error) {
        com.google.firebase.firestore.A_2 snapshot = (com.google.firebase.firestore.A_2) value;
        // On error the constants keep their previous values.
        if (error != null) {
            error.toString();
            return;
        }
        if (snapshot == null || snapshot.a().isEmpty()) return;

        Iterator<com.google.firebase.firestore.c_2> iterator = snapshot.a().iterator();
        while (iterator.hasNext()) {
            Configuration configuration = JsonUtils.fromMap(iterator.next().b.c(), Configuration.class);
            AppConstants.maxEventReportVideoCount = configuration.getMaxEventReportVideoCount();
            AppConstants.maxEventReportImageCount = configuration.getMaxEventReportImageCount();
            AppConstants.maxEventReportAudioCount = configuration.getMaxEventReportAudioCount();
            AppConstants.imageSizePercentage = configuration.getImageSizePercentage();
            AppConstants.imageQualityPercentage = configuration.getImageQualityPercentage();
            configuration.getLocationUpdateIntervalInSeconds();
            AppConstants.videoSizePercentage = configuration.getVideoSizePercentage();
            // Values of 1 or less keep the current setting, as do video times of 5 seconds or
            // less.
            if (configuration.getPttRecordMaxSize() > 1) {
                AppConstants.pttRecordMaxSize = configuration.getPttRecordMaxSize();
            }
            if (configuration.getVideoMaxTimeSeconds() > 5) {
                AppConstants.videoMaxTimeSeconds = configuration.getVideoMaxTimeSeconds();
            }
            AppConstants.defaultDeviceCamera = configuration.isDefaultDeviceCamera();
            AppConstants.galleryEnable = configuration.isGalleryEnable();
            // A missing flag counts as enabled.
            FeatureFlags.putBoolean(
                    "PTT_ENABLE",
                    configuration.getPttEnable() == null || configuration.getPttEnable()
            );
        }
    }
}
