/*
 * Dialog button listener whose action is chosen by the kind given at construction. Most kinds just
 * dismiss the dialog. A few only read a static field without dismissing, and kind 6 finishes an
 * in-app update.
 */
package app.audit.filter;

import android.content.DialogInterface;

import app.audit.callbacks.TaskDetailFragment;
import app.util.IntentUtils;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;

public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * Kinds 0, 1, 3, 4, 5, 9 and any unlisted value call dismiss; 2, 7 and 8 never call it here; 6
     * completes the update.
     */
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2: {
                // Only reads the static flag, which loads the owning class
                boolean notInProgress = TaskDetailFragment.notInProgress;
                break;
            }
            case 3: {
                boolean notInProgress = TaskDetailFragment.notInProgress;
                dialog.dismiss();
                break;
            }
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6: {
                // Completes the downloaded update (the app restarts) without dismissing the dialog.
                IntentUtils.client.completeUpdate();
                break;
            }
            case 7: {
                // Only reads the static tag; the dialog is not dismissed by this kind.
                String tag = MenuActivity.TAG;
                break;
            }
            case 8: {
                break;
            }
            case 9:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
