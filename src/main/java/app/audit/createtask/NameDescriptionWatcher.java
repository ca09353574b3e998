/*
 * copies typed text into the audit on every change: action 0 writes the name, any other action the
 * description.
 */
package app.audit.createtask;

import app.text.TextWatcherAdapter;

public final class NameDescriptionWatcher extends TextWatcherAdapter {
    public final CreateTaskGeneralInfoFragment fragment;
    public final int action;

    public NameDescriptionWatcher(CreateTaskGeneralInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (action){
            case 0:
                // text typed while the form is not editable is not stored, so the audit keeps its
                // last value; a null sequence is skipped
                if (fragment.isEditable()) {
                    if (s != null) {
                        fragment.audit.setName(s.toString());
                    }
                }
                break;
            default:
            if (fragment.isEditable()) {
                if (s != null)
                    fragment.audit.setDescription(s.toString());
            }
            break;
        }

    }
}
