package constants;

/**
 * Media and push-to-talk settings shared across the app. The fields start at these defaults; the
 * branch configuration (app.util.AppConfigListener) replaces them when it arrives.
 */
public final class AppConstants {
    /** Longest push-to-talk clip, in seconds. */
    public static int pttRecordMaxSize = 30;
    /** Longest video clip, in seconds. */
    public static int videoMaxTimeSeconds = 30;
    /** Video compression level; a tenth of it gives the bitrate in Mbps (at least 2). */
    public static int videoSizePercentage = 40;
    /** True to record with the device's own camera app instead of the in-app camera. */
    public static boolean defaultDeviceCamera = false;

    private AppConstants() {
    }
}
