// Stand-in for AndroidX emoji2 internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// Finds the system emoji font provider and builds a font-request config for it.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c_2 {
    private c_2() {
    }

    /** The config for the installed system emoji font provider, or null when there is none. */
    public static f_2.c_2 a(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(
                new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo info = resolveInfo.providerInfo;
            if (info == null || info.applicationInfo == null
                    || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            List<List<byte[]>> certificates;
            try {
                Signature[] signatures = packageManager.getPackageInfo(info.packageName, PackageManager.GET_SIGNATURES).signatures;
                List<byte[]> list = new ArrayList<>();
                for (Signature signature : signatures) {
                    list.add(signature.toByteArray());
                }
                certificates = Collections.singletonList(list);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            FontRequest request = new FontRequest(info.authority, info.packageName, "emojicompat-emoji-font", certificates);
            return new f_2.c_2(new k_2.b_2(context, request));
        }
        return null;
    }
}
