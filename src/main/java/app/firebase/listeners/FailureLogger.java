/*
 * Absorbs task failures: onFailure converts the exception with Objects.toString and keeps nothing.
 */
package app.firebase.listeners;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class FailureLogger implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        Objects.toString(e);
    }
}
