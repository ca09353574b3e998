package app.dialogs;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.adapter.AuditExpandableAdapter2;
import app.util.AppUtils;

import com.bravofen.audit.data.res.audit.AuditData;

/**
 * kind 0: the NFC result dialog's copy-and-exit button; target is the activity, first the code and
 * second the dialog. kind 1: the clone icon of a continuous task in a group; target is the list
 * adapter, first the group and second the task, which is cloned to a customer.
 */
public final class ContinuousCloneListener implements View.OnClickListener {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public ContinuousCloneListener(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                String code = (String) first;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(code, code));
                ((Dialog) second).dismiss();
                break;
            }
            default: {
                AuditData audit = (AuditData) second;
                ((AuditExpandableAdapter2) target).cloneToCustomer(audit.getId(), audit);
                break;
            }
        }
    }
}
