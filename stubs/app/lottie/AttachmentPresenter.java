/*
 * Stand-in for Lottie internals (LottieTask's result and listener fields) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.lottie;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AttachmentPresenter<T> {
    public volatile LottieResult<T> result;
    public final Set<LottieListener<T>> listeners = new LinkedHashSet<>();
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>();

    public synchronized void notifyFailure(Throwable error) {
        List<LottieListener<Throwable>> copy = new ArrayList<>(failureListeners);
        for (LottieListener<Throwable> listener : copy) {
            listener.onResult(error);
        }
    }
}
