/*
 * Copies a switch's state into the fragment's recordData on every change.
 */
package app.screen;

import android.widget.CompoundButton;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final CreateIncidentFragment fragment;

    public SwitchCheckListener(CreateIncidentFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // Type 0 sets the quick-notification flag and any other type the judicial flag;
        // CreateIncidentFragment passes 0 and 1.
        switch (type) {
            case 0:
                fragment.recordData.setQuick(checked);
                break;
            default:
                fragment.recordData.setJudicial(checked);
                break;
        }
    }
}
