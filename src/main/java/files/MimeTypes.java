package files;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** File types by name. */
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
}
