package app.audit.filter;

import android.widget.CompoundButton;

/**
 * Keeps the incident filter's switches in its fields: kind 0 is the quick switch, kind 1 the
 * judicial one. Touching a switch makes it part of the filter, so its icon is redrawn.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final IncidentFilterDialog owner;
    public final int kind;

    public ToggleCheckListener(IncidentFilterDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 0) {
            owner.quickValue = checked;
        } else {
            owner.judicialValue = checked;
        }
        owner.updateToggles();
    }
}
