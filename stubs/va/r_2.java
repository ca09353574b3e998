// Stands in for retrofit2.Platform as the app's hand-copied Retrofit builders use it (see w_2.java).
// As on Android, callbacks run on the main thread; the Java 8 extras (a = hasJava8Types) stay off.
package va;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class r_2 {
    public static final r_2 c = new r_2();
    public final boolean a = false;

    public Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
