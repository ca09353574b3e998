/*
 * Stand-in for AndroidX emoji2 internals (FontRequestEmojiCompatConfig's font loader) that the merged
 * class app.audit.archive.TaskDispatcher names; not app logic.
 */
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import app.fontprovider.FontResult;

public class k_2 {
    private k_2() {
    }

    public static class b_2 {
        public final Context a;
        public final FontRequest request;
        public final Object d = new Object();
        public f_2.g_2 h;
        /** Runs the load; set by the caller before a is called. */
        public java.util.concurrent.Executor f;

        public b_2(Context context, FontRequest request) {
            this.a = context.getApplicationContext();
            this.request = request;
        }

        /** Fetches the requested font; fails unless the provider found exactly what was asked. */
        public FontResult d() {
            FontsContractCompat.FontFamilyResult result;
            try {
                result = FontsContractCompat.fetchFonts(a, null, request);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                throw new RuntimeException("provider not found", e);
            }
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            FontsContractCompat.FontInfo font = fonts[0];
            return new FontResult(font.getUri(), font.getTtcIndex(), font.getWeight(), font.isItalic(), font.getResultCode());
        }

        /** Loads the emoji font on f and reports the metadata repo, or the failure, to callback. */
        public void a(f_2.g_2 callback) {
            synchronized (d) {
                h = callback;
            }
            // When f is null this throws, whereas the library first creates its own background
            // executor to run the load.
            f.execute(() -> {
                try {
                    FontResult font = d();
                    if (font.resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + font.resultCode + ")");
                    }
                    java.nio.ByteBuffer buffer = androidx.core.graphics.TypefaceCompatUtil.mmap(a, null, font.uri);
                    android.graphics.Typeface typeface = androidx.core.graphics.TypefaceCompat.createFromFontInfo(a, null,
                            new FontsContractCompat.FontInfo[]{new FontsContractCompat.FontInfo(font.uri, font.ttcIndex, font.weight, font.italic, font.resultCode)},
                            android.graphics.Typeface.NORMAL);
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    l_2 repo = new l_2(typeface, l_2.read(buffer));
                    synchronized (d) {
                        if (h != null) {
                            h.b(repo);
                        }
                    }
                } catch (Throwable e) {
                    synchronized (d) {
                        if (h != null) {
                            h.a(e);
                        }
                    }
                }
                b();
            });
        }

        /** Drops the callback so a finished load reports nothing more. */
        public void b() {
            // Only drops the callback; the library's cleanup also shuts down the executor it
            // created and stops watching the font provider.
            synchronized (d) {
                h = null;
            }
        }
    }
}
