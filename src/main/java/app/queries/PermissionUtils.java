package app.queries;

import android.app.Activity;

import app.util.DialogHelper;

import com.bravofen.audit.R;

import text.QueryBuilder;

/**
 * Query text for the employee search of the task form.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** The employees whose description matches the text, with id, first and last name. */
    public static String buildQuery(String description) {
        return QueryBuilder.concat("filterEmployees(criteria: { description: \"", QueryBuilder.escape(description),
                "\" }) {    id    firstName    lastName  }");
    }

    /** False, after a warning, when the user typed nothing. */
    public static boolean validateText(Activity activity, String text) {
        if (text.isEmpty()) {
            DialogHelper.showWarningDialog(activity, R.string.msg_fill_comment);
            return false;
        }
        return true;
    }
}
