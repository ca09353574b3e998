/*
 * Stand-in for AndroidX core internals (app.ActivityRecreator) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic. The reflected members stay null where the
 * platform has none, which sends callers to Activity.recreate().
 */
package app.recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreation {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = classOrNull("android.app.ActivityThread");
    public static final Field mainThreadField = fieldOrNull("mMainThread");
    public static final Field tokenField = fieldOrNull("mToken");
    public static final Method performStopWithReason = methodOrNull("performStopActivity", "android.os.IBinder", boolean.class, String.class);
    public static final Method performStop = methodOrNull("performStopActivity", "android.os.IBinder", boolean.class);
    /**
     * Fixed at null in this stub, whereas AndroidX looks up ActivityThread's
     * requestRelaunchActivity reflectively on API 26 and 27.
     */
    public static final Method requestRelaunchMethod = null;

    private ActivityRecreation() {
    }

    private static Class<?> classOrNull(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field fieldOrNull(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method methodOrNull(String name, String binderClass, Class<?>... rest) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Class<?>[] types = new Class<?>[rest.length + 1];
            types[0] = Class.forName(binderClass);
            System.arraycopy(rest, 0, types, 1, rest.length);
            Method method = activityThreadClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    /** Watches one activity's lifecycle until it is destroyed after a relaunch request. */
    public static final class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
        public Object currentlyRecreatingToken;
        public Activity activity;
        public final int recreatingHashCode;
        public boolean started;
        public boolean destroyed;
        public boolean stopQueued;

        public LifecycleWatcher(Activity activity) {
            this.activity = activity;
            this.recreatingHashCode = activity.hashCode();
        }

        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity started) {
            if (activity == started) {
                this.started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity resumed) {
        }

        @Override
        public void onActivityPaused(Activity paused) {
            // AndroidX here checks the recreating token and hash code, posts a reflective
            // performStopActivity call to the main thread and clears the token; this stub posts
            // nothing and only sets the flag.
            if (destroyed && !stopQueued && !started && activity == paused) {
                stopQueued = true;
            }
        }

        @Override
        public void onActivityStopped(Activity stopped) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity destroyedActivity) {
            if (activity == destroyedActivity) {
                activity = null;
                destroyed = true;
            }
        }
    }
}
