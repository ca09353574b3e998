package app.callbacks;

import com.bravofen.audit.activity.MenuActivity;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Keeps one of the menu's Firestore subscriptions (0 audits, 1 tags, 2 ongoing audits) attached so
 * their data stays synced for offline use; every snapshot that arrives counts towards the menu's
 * load check, which hides the data-sync icon once all have loaded.
 */
public final class MenuSnapshotListener implements EventListener<QuerySnapshot> {
    public final MenuActivity activity;
    public final int mode;

    public MenuSnapshotListener(MenuActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        // A failed subscription delivers nothing, so the sync icon stays up.
        if (error != null) {
            error.getMessage();
            return;
        }
        activity.checkLoadComplete();
    }
}
