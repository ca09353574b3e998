package app.incident;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Adapts the swipe-to-refresh callback to IncidentListFragment: each onRefresh call reloads the
 * fragment given at construction.
 */
public final class IncidentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final IncidentListFragment fragment;

    public IncidentRefreshListener(final IncidentListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        this.fragment.loadIncidents();
    }
}
