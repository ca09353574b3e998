package files;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.bravofen.audit.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/** File types by name, and the app's own media files (kept in its cache folder). */
public final class MimeTypes {
    private MimeTypes() {
    }

    /** The MIME type for a file path's extension; any type when the extension is unknown. */
    public static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        String type = null;
        if (dot >= 0 && dot < path.length() - 1) {
            String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "*/*" : type;
    }

    /**
     * A piece every path of a file this app keeps on the device holds (its own folders carry the
     * package name); server links hold none.
     */
    public static String localPath() {
        return "/" + AppConfig.instance.getPackageName() + "/";
    }

    /** Videos are kept in the app's own folders too. */
    public static String localVideoPath() {
        return localPath();
    }

    /** The folder of the media files this device makes or copies (its paths hold localPath). */
    public static String getSessionName() {
        return AppConfig.instance.getCacheDir().getAbsolutePath();
    }

    /** A new empty file in the media folder with the extension ("mp4" or ".mp4"; none for null). */
    public static File createTempFile(String extension) {
        String suffix = extension == null ? "" : extension.startsWith(".") ? extension : "." + extension;
        try {
            return File.createTempFile("media_", suffix, new File(getSessionName()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static File createFile(String extension) {
        return createTempFile(extension);
    }

    public static File createImageFile() {
        return createTempFile(".jpg");
    }

    /** A path for a new video (the output of a compression). */
    public static String newVideoPath() {
        return createTempFile(".mp4").getAbsolutePath();
    }

    public static String getCachePath() {
        return newVideoPath();
    }

    /** Copies what the content URI holds into the file. */
    public static void copyUriToFile(Uri uri, File file) throws IOException {
        try (InputStream in = AppConfig.instance.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static void copy(Uri uri, File file) throws IOException {
        copyUriToFile(uri, file);
    }
}
