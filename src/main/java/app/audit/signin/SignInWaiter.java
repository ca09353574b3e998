package app.audit.signin;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Loader whose semaphore is released by the connection callback.
 */
public final class SignInWaiter extends AsyncTaskLoader<Void> implements SignInConnectionListener {

    public final Set listeners;
    /**
     * The semaphore starts with no permits, so an acquire blocks until onComplete() releases one.
     * Each onComplete() call adds exactly one permit.
     */
    public final Semaphore latch = new Semaphore(0);

    public SignInWaiter(Context activity, Set listeners) {
        super(activity);
        this.listeners = listeners;
    }

    @Override
    public final void onComplete() {
        latch.release();
    }

    /**
     * Asks each client to sign in with this loader as listener, then waits up to five seconds for
     * one onComplete() per client that started.
     */
    @Override
    public final Void loadInBackground() {
        int started = 0;
        for (Object client : listeners) {
            if (((GoogleApiClient) client).maybeSignIn(this)) {
                started++;
            }
        }
        try {
            latch.tryAcquire(started, 5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }
}
