/*
 * Handles long clicks for three kinds of target, picked by targetId: 0 a MenuActivity, 1 an
 * IncidentMediaAdapter, and any other value an AttachmentAdapter2. The adapter handlers read the
 * item position from the clicked view's tag, so item views must carry an Integer tag.
 */
package app.callbacks;

import app.adapter.AttachmentAdapter2;
import app.adapter.IncidentMediaAdapter;
import app.screen.DeleteConfirmListener;
import app.util.DialogHelper;

import android.view.View;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int targetId;

    public ItemLongClickListener(Object target, int targetId) {
        this.targetId = targetId;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (targetId) {
            case 0:
                return onLongClickSelf(view, (MenuActivity) target);
            case 1:
                return onLongClickSelf(view, (IncidentMediaAdapter) target);
            default:
                return onLongClickSelf(view, (AttachmentAdapter2) target);
        }
    }

    private static boolean onLongClickSelf(View view, MenuActivity activity) {
        // Returns false, so the long click is not consumed.
        return false;
    }

    private static boolean onLongClickSelf(View view, IncidentMediaAdapter adapter) {
        Integer position = (Integer) view.getTag();
        MenuActivity activity = ((MenuActivity) adapter.host.activity);
        Authorizations authorizations = activity.authorizations;
        // Deleting needs the delete right from getRepeatt. With it, a two-button dialog opens
        // whose DeleteConfirmListener gets the host, the media list and the position; without it,
        // a warning appears.
        if (Authorizations.isDelete(authorizations.getRepeatt())) {
            DialogHelper.showTwoButtonDialog(
                adapter.host.activity, 2131230976, 2131820726, 2131821542,
                new DeleteConfirmListener(
                    adapter.host,
                    adapter.media,
                    position,
                    0
                ), null
            );
        } else {
            DialogHelper.showWarningDialog(
                adapter.host.activity, 2131821725);
        }
        // Both branches consume the long click.
        return true;
    }

    private static boolean onLongClickSelf(View view, AttachmentAdapter2 adapter) {
        Integer position = (Integer) view.getTag();
        AuditAttachmentsMedia[] attachments = adapter.attachments;
        // The listener gets the position together with the whole attachments array.
        adapter.listener.onMediaUpdated(position, attachments);
        return true;
    }
}
