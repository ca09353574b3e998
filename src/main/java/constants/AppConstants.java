package constants;

/**
 * Media and push-to-talk settings shared across the app. The fields start at these defaults; the
 * branch configuration (app.util.AppConfigListener) replaces them when it arrives.
 */
public final class AppConstants {
    /** Longest push-to-talk clip, in seconds. */
    public static int pttRecordMaxSize = 30;
    /** Most push-to-talk records a channel keeps; older ones are deleted. */
    public static final int MAX_PTT_RECORDS = 50;
    /** Slots a task's attachment form has per media kind (photo, video, sound; documents at least). */
    public static final int mediaSlots = 10;
    /** Largest file, in MB, that may be uploaded to storage. */
    public static final int MAX_MB = 25;
    /** Longest video clip, in seconds. */
    public static int videoMaxTimeSeconds = 30;
    /** Video compression level; a tenth of it gives the bitrate in Mbps (at least 2). */
    public static int videoSizePercentage = 40;
    /** True to compress every video, not only those larger than 1280 px. */
    public static boolean alwaysCompressVideo = false;
    /** True to record with the device's own camera app instead of the in-app camera. */
    public static boolean defaultDeviceCamera = false;
    /** Most videos, images and audio clips one event report may carry. */
    public static int maxEventReportVideoCount = 1;
    public static int maxEventReportImageCount = 5;
    public static int maxEventReportAudioCount = 1;
    /** Image scaling and JPEG quality, in percent. */
    public static int imageSizePercentage = 50;
    public static int imageQualityPercentage = 80;
    /** True to let media be picked from the gallery as well as captured. */
    public static boolean galleryEnable = false;

    private AppConstants() {
    }
}
