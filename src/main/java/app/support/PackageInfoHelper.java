/*
 * Wraps a Context to read package and application metadata through its PackageManager, and to tell
 * whether the process calling in over Binder is an instant app. The two lookups pass flags and
 * package name straight through, so an unknown package surfaces as NameNotFoundException.
 */
package app.support;

import com.google.android.gms.common.util.PlatformVersion;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageInfoHelper {
    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Returns whether the calling app is an instant app.
     */
    public boolean isCallerInstantApp() {
        // A calling uid equal to our own, which also holds outside any Binder call, is answered
        // from the per-application cache in ParcelUtil.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return ParcelUtil.isInstantAppCached(context);
        }
        // Mapping another uid to a package and calling isInstantApp(String) need API 26; older
        // releases, and uids with no package name, fall through to false.
        if (PlatformVersion.isAtLeastO()) {
            String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (packageName != null) {
                return context.getPackageManager().isInstantApp(packageName);
            }
        }
        // If we couldn't detect a package name, we have to return a best guess.
        return false;
    }
}
