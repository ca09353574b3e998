package app.audit.tabs;

import app.audit.filter.ActivitiesFilterFragment;

public final class RefreshListener implements ActivitiesFilterFragment.FilterCallback {

    public final ActivitiesTabFragment fragment;

    public RefreshListener(ActivitiesTabFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFilterCleared() {
        // A cleared filter triggers a new audit fetch, passing true.
        fragment.fetchAudits(true);
    }
}
