/*
 * Stand-in for AndroidX core internals (provider.FontsContractCompat.FontInfo) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.fontprovider;

import android.net.Uri;

public final class FontResult {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontResult(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
