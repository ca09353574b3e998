/*
 * Handles the submit button of a description dialog. Text longer than two characters closes the
 * dialog and forwards the click to the wrapped listener. Shorter or missing text instead shows a
 * red snackbar whose message includes the prompt.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravofen.audit.R;
import com.bravofen.audit.databinding.DialogDescriptionBinding;
import com.google.android.material.snackbar.Snackbar;

public final class DescriptionSubmitListener implements View.OnClickListener {
    public final DialogDescriptionBinding binding;
    public final AlertDialog dialog;
    public final View.OnClickListener clickListener;
    public final Activity activity;
    public final String prompt;
    public DescriptionSubmitListener(DialogDescriptionBinding binding, AlertDialog dialog, View.OnClickListener clickListener, Activity activity, String prompt) {
        this.binding = binding;
        this.dialog = dialog;
        this.clickListener = clickListener;
        this.activity = activity;
        this.prompt = prompt;
    }

    @Override
    public final void onClick(View view) {
        // Clicks inside the shared one-second throttle window are dropped with no feedback.
        if (AppUtils.isClickAllowed()) {
            // Three or more characters pass, e.g. "abc", while "ab" shows the warning. The dialog
            // is dismissed before the click is forwarded, so the wrapped listener runs with the
            // dialog already closed.
            if (binding.tetDescription.getText() != null && binding.tetDescription.getText().length() > 2) {
                dialog.dismiss();
                clickListener.onClick(view);
            } else {
                DialogHelper.showSnackbar(
                        activity,
                        binding.getRoot(),
                        activity.getString(R.string.alert_title_write, prompt),
                        Snackbar.LENGTH_SHORT,
                        true,
                        R.color.redYellow,
                        true
                );
            }
        }
    }
}
