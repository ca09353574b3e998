package app.presenter;

import android.os.Handler;
import android.os.Looper;

import app.provider.Provider;
import app.work.ActionCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs submitted work on a background thread and tells its callback on the main thread: onStart
 * before the work begins, then onSuccess with the work's result or onFailure with what it threw.
 */
public final class QuestionAnswerPresenter implements Provider {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final ActionCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QuestionAnswerPresenter(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void submit(Callable<?> work) {
        callback.onStart();
        executor.execute(() -> {
            try {
                Object result = work.call();
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFailure(e));
            }
        });
    }
}
