package app.audit.signin;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.internal.s_2;

import java.util.Set;
import java.util.concurrent.Semaphore;

/**
 * Loader whose semaphore is released by the connection callback.
 */
public final class SignInWaiter extends q0.a_2 implements s_2 {

    public final Set listeners;
    /**
     * The semaphore starts with no permits, so an acquire blocks until a() releases one. Each a()
     * call adds exactly one permit.
     */
    public final Semaphore latch = new Semaphore(0);

    public SignInWaiter(SignInHubActivity activity, Set listeners) {
        super(activity);
        this.listeners = listeners;
    }

    @Override
    public final void a() {
        latch.release();
    }
}
