/*
 * Stand-in for AndroidX core internals (graphics.TypefaceCompat's impl) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.fontcompat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import app.fontprovider.FontResult;

import java.io.IOException;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /** Builds a typeface from the first font that opens; null when none does. */
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        for (FontResult font : fonts) {
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.uri, "r")) {
                if (pfd == null) {
                    continue;
                }
                return new Typeface.Builder(pfd.getFileDescriptor())
                        .setTtcIndex(font.ttcIndex)
                        .setWeight(font.weight)
                        .setItalic(font.italic)
                        .build();
            } catch (IOException | RuntimeException e) {
                // try the next font
            }
        }
        return null;
    }
}
