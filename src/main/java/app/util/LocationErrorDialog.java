/*
 * Shows a warning dialog that reports a location failure. It joins the location error title, a
 * reason label and the exception message, and adds a try-again button handled by
 * ActionClickListener mode 8.
 */
package app.util;

import android.app.Activity;

import app.screen.ActionClickListener;

import com.bravofen.audit.R;

public final class LocationErrorDialog {
    public static void showLocationError(Activity activity, Exception e) {
        StringBuilder builder = new StringBuilder(" ");
        // With a null exception, only the leading space follows the reason label. A null message
        // is appended as the text null.
        String reason = (e != null) ? e.getMessage() : "";
        builder.append(reason);

        String displayMessage =
                activity.getString(R.string.alert_title_location_error)
                        + " \n" +
                        activity.getString(R.string.desc_reason)
                        + builder;

        DialogHelper.showDialog(
                R.drawable.ic_warning_24dp,
                activity,
                new ActionClickListener(activity, 8),
                null,
                displayMessage,
                activity.getString(R.string.btn_action_tryAgain),
                false
        );
    }
}
