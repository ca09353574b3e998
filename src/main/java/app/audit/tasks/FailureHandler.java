/*
 * Handles a failed Firebase task in one of several ways chosen by type, and target must be of the
 * class that type expects or the cast fails. Type 0 logs the error and shows it on a
 * MyTaskFragment, and type 1 shows a warning with the error on a TaskDetailFragment. Type 2 fails
 * a TaskCompletionSource's task with the same exception, so anything waiting on that task sees the
 * failure. Types 3 to 12 have no visible effect. Type 13 stops a LoginBaseFragment's loading and
 * shows the message, and any other type stops a RemindPinFragment's loading and shows a fixed
 * dialog.
 */
package app.audit.tasks;

import app.audit.callbacks.TaskDetailFragment;
import app.logging.AppLogger;
import app.login.LoginBaseFragment;
import app.login.RemindPinFragment;
import app.util.DialogHelper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;

public final class FailureHandler implements OnFailureListener {

    public final int type;
    public final Object target;

    public FailureHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (type) {
            case 0: {
                // Used by MyTaskFragment.fetchAuditQuestions when reading the questions fails.
                MyTaskFragment self = (MyTaskFragment)target;
                AppLogger.error("J3.d", exception.getMessage());
                DialogHelper.showMessage(self.activity, exception.getMessage());
                break;
            }
            case 1: {
                TaskDetailFragment self = (TaskDetailFragment)target;
                DialogHelper.showWarningMessage(self.activity, self.activity.getString(2131821512) + "\n\n Error: " + exception.getMessage());
                break;
            }
            case 2: {
                TaskCompletionSource source = (TaskCompletionSource)target;
                // Completes the source's task with this exception, so listeners on that task take
                // their own failure path.
                source.setException(exception);
                break;
            }
            // failed writes of these objects are ignored
            case 3: {
                Objects.toString(exception);
                break;
            }
            case 4: {
                Objects.toString(exception);
                break;
            }
            case 5: {
                Objects.toString(exception);
                break;
            }
            case 6: {
                Objects.toString(exception);
                break;
            }
            case 7: {
                Objects.toString(exception);
                break;
            }
            case 8: {
                Objects.toString(exception);
                break;
            }
            case 9: {
                Objects.toString(exception);
                break;
            }
            case 10: {
                Objects.toString(exception);
                break;
            }
            case 11: {
                Objects.toString(exception);
                break;
            }
            case 12: {
                Objects.toString(exception);
                break;
            }
            case 13: {
                LoginBaseFragment self = (LoginBaseFragment)target;
                self.setLoading(false);
                DialogHelper.showMessage(self.activity, "getToken- " + exception.getMessage());
                break;
            }
            default: {
                // Unlike the other branches that show a dialog, this one shows only fixed resource
                // strings and not the exception message.
                RemindPinFragment self = (RemindPinFragment)target;
                Objects.toString(exception);
                self.setLoading(false);
                FragmentActivity ctx = self.getActivity();
                String defaultMsg = ctx.getString(2131821507);
                DialogHelper.showDialog(2131231060, ctx, null, null, ctx.getString(2131821507), defaultMsg, false);
                break;
            }
        }
    }
}
