/*
 * Opens CreateIncidentFragment's search dialog for event types or branches, chosen by the type
 * given at construction.
 */
package app.screen;

import android.view.View;

import com.bravofen.audit.R;

public final class SearchOpenListener implements View.OnClickListener {
    public final int type;
    public final CreateIncidentFragment fragment;

    public SearchOpenListener(CreateIncidentFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 searches event types with search type 9 into the incident type chips; any other
        // value searches branches with search type 4 into the branch chips.
        switch (type) {
            case 0:
                fragment.showSearchDialog(9, fragment.eventTypeAdapter, fragment.binding.cgIncidentType, R.string.event_type);
                break;
             default:
                fragment.showSearchDialog(4, fragment.branchAdapter, fragment.binding.cgBranch, R.string.branch_search);
            break;
        }
    }
}
