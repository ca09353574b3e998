/*
 * Forwards a back-invoked event to the handler matching targetId: 0 MenuActivity, 1 a Function0
 * that is invoked, 2 CalendarActivity, 3 CameraActivity, 4 MyTaskCommentActivity, and any other
 * value MyTaskQuestionAnswerActivity.
 */
package app.callbacks;

import android.window.OnBackInvokedCallback;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.calendar.CalendarActivity;
import com.bravofen.audit.activity.custom.CameraActivity;
import com.bravofen.audit.activity.mytask.MyTaskCommentActivity;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;

import kotlin.jvm.functions.Function0;

public final class BackInvokeCallback implements OnBackInvokedCallback {

    public final Object target;
    /**
     * targetId must agree with the runtime type of target, or the cast in onBackInvoked throws
     * ClassCastException.
     */
    public final int targetId;

    public BackInvokeCallback(final Object target, int targetId) {
        this.targetId = targetId;
        this.target = target;
    }
        @Override
        public final void onBackInvoked() {
            // The cast happens on each back event rather than at construction, so a wrong pairing
            // shows up only when back is used.
            switch (targetId) {
                case 0:
                    ((MenuActivity) target).handleBack();
                    break;

                case 1:
                    ((Function0<?>) target).invoke();
                    break;

                case 2:
                    ((CalendarActivity) target).handleBack();
                    break;

                case 3:
                    ((CameraActivity) target).handleBack();
                    break;

                case 4:
                    ((MyTaskCommentActivity) target).handleBackPress();
                    break;

                default:
                    ((MyTaskQuestionAnswerActivity) target).handleBackPress();
                    break;
            }
        }
}
