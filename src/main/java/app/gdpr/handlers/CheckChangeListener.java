package app.gdpr.handlers;

import android.widget.CompoundButton;

import com.bravofen.audit.activity.gdpr.GdprAcceptedActivity;

import app.audit.createtask.CreateTaskGeneralInfoFragment;

/**
 * Check box changes, by kind. Kind 0: the GDPR consent can be approved only while "accepted" is
 * ticked. Kind 1: the new task's "continuous" box sets the task's continuous flag.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0:
                ((GdprAcceptedActivity) target).binding.btnApprove.setEnabled(checked);
                return;
            default:
                ((CreateTaskGeneralInfoFragment) target).audit.setContinuous(checked);
        }
    }
}
