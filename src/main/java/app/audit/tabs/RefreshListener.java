/*
 * Forwards the filter screen's onFilter event to the tab fragment by running fetchAudits with
 * true.
 */
package app.audit.tabs;

import app.audit.filter.ActivitiesFilterFragment;

public final class RefreshListener implements ActivitiesFilterFragment.OnFilterListener {

    public final ActivitiesTabFragment fragment;

    public RefreshListener(ActivitiesTabFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFilter() {
        fragment.fetchAudits(true);
    }
}
