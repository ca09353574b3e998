/*
 * Turns a tap on a GDPR consent button into one submitConsent call on the activity, with true for
 * kind 1.
 */
package app.gdpr.handlers;

import android.view.View;

import com.bravofen.audit.activity.gdpr.GdprAcceptedActivity;

/** The GDPR consent buttons: 0 rejects, 1 approves. */
public final class ConsentClickListener implements View.OnClickListener {
    public final GdprAcceptedActivity activity;
    public final int kind;

    public ConsentClickListener(GdprAcceptedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 1, not only 0, submits a rejection.
        activity.submitConsent(kind == 1);
    }
}
