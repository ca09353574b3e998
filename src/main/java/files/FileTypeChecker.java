package files;

import app.util.TextHelper;

/**
 * Tells file kinds apart by the extension found in a name or path. Like the app's other checks
 * these are substring tests, and blank text matches nothing.
 */
public final class FileTypeChecker {

    /** The kinds a user may pick as an attachment from the system chooser. */
    public static final String[] mimeTypes = {
            "image/*",
            "video/*",
            "audio/*",
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/zip",
            "application/x-rar-compressed",
            "text/plain"
    };

    private FileTypeChecker() {
    }

    public static boolean isImage(String path) {
        return containsAny(path, ".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp");
    }

    public static boolean isArchive(String path) {
        return containsAny(path, ".zip", ".rar", ".7z", ".tar", ".gz");
    }

    public static boolean isSpreadsheet(String path) {
        return containsAny(path, ".xls", ".xlsx", ".csv");
    }

    public static boolean isPresentation(String path) {
        return containsAny(path, ".ppt", ".pptx");
    }

    /** Whether the app can show the file itself, which it does for images. */
    public static boolean isViewable(String path) {
        return isImage(path);
    }

    private static boolean containsAny(String path, String... extensions) {
        if (TextHelper.isBlank(path)) return false;
        String lower = path.toLowerCase(java.util.Locale.ROOT);
        for (String extension : extensions) {
            if (lower.contains(extension)) return true;
        }
        return false;
    }
}
