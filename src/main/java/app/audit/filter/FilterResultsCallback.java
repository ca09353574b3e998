package app.audit.filter;

import app.util.DialogHelper;

import java.util.List;
import java.util.Objects;

import okhttp3.Response;

import s7.f_2;
import s7.i_2;
import s7.l_2;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Receives the response holding the four filter lists and loads them into the fragment's adapters.
 */
public final class FilterResultsCallback implements Callback<l_2> {
    public final ActivitiesFilterFragment fragment;

    public FilterResultsCallback(ActivitiesFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<l_2> call, Throwable t) {
        t.getMessage();
        DialogHelper.showMessage(fragment.activityHost, t.getMessage());
    }

    @Override
    public final void onResponse(Call<l_2> call, retrofit2.Response<l_2> response) {
        Objects.toString(response);
        Response raw = response.raw();
        Object body = response.body();
        ActivitiesFilterFragment activitiesFilterFragment = fragment;
        int code = raw.code();
        // Lists are read only when there is a body and the status is 200. Status 401 gets its own
        // warning; any other status passes the code into the warning text.
        if (body != null && raw.isSuccessful() && code == 200) {
            Objects.toString(body);
            // One try covers all four lists. A parse error partway leaves earlier adapters
            // refilled and later ones untouched, behind a single error message.
            try {
                i_2 employees = ((l_2) body).a().h("data").a().j("filterEmployees");
                List list = (List) new f_2().f(employees, new FilterEmployeesType().b);
                // Each adapter is cleared before filling, so a null or empty list leaves it empty
                // rather than stale.
                activitiesFilterFragment.priorityAdapter.clear();
                if (list != null && list.size() > 0) {
                    activitiesFilterFragment.priorityAdapter.addAll(list);
                }
                i_2 branches = ((l_2) body).a().h("data").a().j("filterBranches");
                List list2 = (List) new f_2().f(branches, new FilterBranchesType().b);
                activitiesFilterFragment.stateAdapter.clear();
                if (list2 != null && list2.size() > 0) {
                    activitiesFilterFragment.stateAdapter.addAll(list2);
                }
                i_2 teams = ((l_2) body).a().h("data").a().j("filterTeams");
                List list3 = (List) new f_2().f(teams, new FilterTeamsType().b);
                activitiesFilterFragment.titleListAdapter.clear();
                if (list3 != null && list3.size() > 0) {
                    activitiesFilterFragment.titleListAdapter.addAll(list3);
                }
                i_2 titles = ((l_2) body).a().h("data").a().j("filterTitles");
                List list4 = (List) new f_2().f(titles, new FilterTitlesType().b);
                activitiesFilterFragment.branchListAdapter.clear();
                if (list4 != null && list4.size() > 0) {
                    activitiesFilterFragment.branchListAdapter.addAll(list4);
                }
            } catch (Exception e) {
                e.getMessage();
                DialogHelper.showMessage(activitiesFilterFragment.activityHost, "Error: " + e.getMessage());
            }
        } else if (code == 401) {
            DialogHelper.showWarningDialog(activitiesFilterFragment.activityHost, 2131821576);
        } else {
            DialogHelper.showWarningMessage(activitiesFilterFragment.activityHost, activitiesFilterFragment.z(2131821939, code));
        }
    }
}
