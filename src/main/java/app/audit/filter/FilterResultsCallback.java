/*
 * Handles the Retrofit reply to the filter-options request by copying four JSON arrays (employees,
 * branches, teams and titles) from the body's data object into the matching adapters of the
 * ActivitiesFilterFragment it was built with. Each array is deserialized with Gson through a
 * TypeToken subclass, so the element type survives erasure and each adapter receives typed
 * objects. A network failure, a parse failure, a 401 and any other status each end in a different
 * dialog on the fragment's host activity.
 */
package app.audit.filter;

import app.util.DialogHelper;

import java.util.List;
import java.util.Objects;

import okhttp3.Response;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;

public final class FilterResultsCallback implements Callback<JsonElement> {
    public final ActivitiesFilterFragment fragment;

    public FilterResultsCallback(ActivitiesFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<JsonElement> call, Throwable t) {
        t.getMessage();
        DialogHelper.showMessage(fragment.activityHost, t.getMessage());
    }

    @Override
    public final void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
        Objects.toString(response);
        Response raw = response.raw();
        Object body = response.body();
        ActivitiesFilterFragment activitiesFilterFragment = fragment;
        int code = raw.code();
        // Only a non-null body with status exactly 200 is parsed. Another 2xx passes isSuccessful
        // but still falls through to the final branch and shows the status warning.
        if (body != null && raw.isSuccessful() && code == 200) {
            Objects.toString(body);
            try {
                // A missing or non-object data member throws inside the try and reaches the catch.
                // Adapters already refilled before that point keep their new contents.
                JsonArray employees = ((JsonElement) body).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterEmployees");
                List list = (List) new Gson().fromJson(employees, new FilterEmployeesType().getType());
                // Clearing comes before the size check, so an empty or absent array leaves the
                // adapter empty instead of keeping stale options; Gson gives null for a missing
                // array.
                activitiesFilterFragment.employeeAdapter.clear();
                if (list != null && list.size() > 0) {
                    activitiesFilterFragment.employeeAdapter.addAll(list);
                }
                JsonArray branches = ((JsonElement) body).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterBranches");
                List list2 = (List) new Gson().fromJson(branches, new FilterBranchesType().getType());
                activitiesFilterFragment.branchAdapter.clear();
                if (list2 != null && list2.size() > 0) {
                    activitiesFilterFragment.branchAdapter.addAll(list2);
                }
                JsonArray teams = ((JsonElement) body).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterTeams");
                List list3 = (List) new Gson().fromJson(teams, new FilterTeamsType().getType());
                activitiesFilterFragment.teamAdapter.clear();
                if (list3 != null && list3.size() > 0) {
                    activitiesFilterFragment.teamAdapter.addAll(list3);
                }
                JsonArray titles = ((JsonElement) body).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterTitles");
                List list4 = (List) new Gson().fromJson(titles, new FilterTitlesType().getType());
                activitiesFilterFragment.titleAdapter.clear();
                if (list4 != null && list4.size() > 0) {
                    activitiesFilterFragment.titleAdapter.addAll(list4);
                }
            } catch (Exception e) {
                e.getMessage();
                DialogHelper.showMessage(activitiesFilterFragment.activityHost, "Error: " + e.getMessage());
            }
        } else if (code == 401) {
            // An unauthorized status gets its own warning dialog built from a fixed string
            // resource.
            DialogHelper.showWarningDialog(activitiesFilterFragment.activityHost, 2131821576);
        } else {
            // Any other status shows a formatted string resource with the numeric code substituted
            // in, for example 500.
            DialogHelper.showWarningMessage(activitiesFilterFragment.activityHost, activitiesFilterFragment.getString(2131821939, code));
        }
    }
}
