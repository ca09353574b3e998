package app.callbacks;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.Tag;
import com.bravofen.audit.data.res.audit.AuditData;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.ArrayList;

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
        if (mode == 1 && value != null) {
            activity.tags.clear();
            for (QueryDocumentSnapshot document : value) {
                Tag tag = document.toObject(Tag.class);
                if (tag != null) {
                    activity.tags.add(tag);
                }
            }
        } else if (value != null) {
            // Audits (mode 0) replace the menu's tasks list, ongoing audits (mode 2) its issues list.
            ArrayList<AuditData> audits = new ArrayList<>();
            for (QueryDocumentSnapshot document : value) {
                AuditData audit = document.toObject(AuditData.class);
                if (audit != null) {
                    audits.add(audit);
                }
            }
            ArrayList list = mode == 0 ? activity.tasks : activity.issues;
            list.clear();
            list.addAll(audits);
        }
        activity.checkLoadComplete();
    }
}
