/*
 * Runs as the Retrofit callback for a JsonElement request and writes directly into public fields
 * of the CreateTaskTabFragment it was built with: its filter lists and its auditData. Each list is
 * parsed first and only then cleared and refilled, so a response replaces earlier data rather than
 * adding to it. A parse exception stops the remaining steps, so the failing list and every list
 * after it keep their previous contents. All four exits (transport failure, bad status, exception
 * and success) call loadQuestionFormsAndAudits, and the first three also hide the activity's
 * loading indicator.
 */
package app.audit.createtask;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Customer;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.EventType;
import com.bravofen.audit.data.res.Place;
import com.bravofen.audit.data.res.Tag;
import com.bravofen.audit.data.res.Team;
import com.bravofen.audit.data.res.Title;
import app.util.DialogHelper;
import app.util.JsonUtils;
import app.common.ListUtils;
import app.prefs.FeatureFlags;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Loads the filter lists for task creation, replaces each list on the fragment, picks a default
 * customer and branch, then calls loadQuestionFormsAndAudits.
 */
public final class FilterLoadCallback implements Callback<JsonElement> {
    /**
     * Fragment whose lists, auditData, activity and string resources this callback reads and
     * writes, set once in the constructor.
     */
    public final CreateTaskTabFragment fragment;

    public FilterLoadCallback(CreateTaskTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Transport-level failure with no HTTP response, so no message is shown before moving on.
     */
    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        // A failed request still goes on to loadQuestionFormsAndAudits, so the next load runs without filter
        // data.
        CreateTaskTabFragment.loadQuestionFormsAndAudits(fragment);
        ((MenuActivity) fragment.activity).hideLoading();
    }

    @Override
    public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
        // Status is read from the raw OkHttp response so it is known even when the body is null.
        Response rawResponse = response.raw();
        JsonElement resBody = response.body();
        int status = rawResponse.code();
        // Only status 200 with a body counts as success. On any other status this shows a message,
        // then still fetches audits and hides loading before returning.
        if (resBody == null || !rawResponse.isSuccessful() || status != 200) {
            // A 401 shows a fixed text with the code, and any other code uses the localized
            // unknown-status string, e.g. 500 is formatted into message_http_status_unknown.
            if (status == 401) {
                DialogHelper.showMessage(fragment.activity,
                        "HTTP_UNAUTHORIZED: " + status);
            } else {
                DialogHelper.showMessage(fragment.activity,
                        fragment.getString(R.string.message_http_status_unknown, status));
            }
            CreateTaskTabFragment.loadQuestionFormsAndAudits(fragment);
            ((MenuActivity) fragment.activity).hideLoading();
            return;
        }

        try {
            // If "data" is absent, get returns null and getAsJsonObject throws, which lands in the
            // catch. If only "filterEmployees" is absent, getAsJsonArray returns null and
            // Gson.fromJson returns null, which the null check below covers.
            JsonArray employeeListNode = ((JsonElement) resBody).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterEmployees");
            List<Employee> employeeList = new Gson().fromJson(employeeListNode, new EmployeeListToken().getType());
            // Cleared only after parsing succeeds, so a parse error leaves the old employees in
            // place.
            fragment.employees.clear();
            if (employeeList != null && !employeeList.isEmpty()) {
                fragment.employees.addAll(employeeList);
            }

            JsonArray tagListNode = ((JsonElement) resBody).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterTags");
            List<Tag> tagList = new Gson().fromJson(tagListNode, new TagListToken().getType());
            fragment.tags.clear();
            if (tagList != null && !tagList.isEmpty()) {
                fragment.tags.addAll(tagList);
            }

            JsonArray placeListNode = ((JsonElement) resBody).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterPlaces");
            List<Place> placeList = new Gson().fromJson(placeListNode, new PlaceListToken().getType());
            fragment.places.clear();
            if (placeList != null && !placeList.isEmpty()) {
                fragment.places.addAll(placeList);
            }

            List<Customer> customerList = JsonUtils.fromJsonReaderList(((JsonElement) resBody).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterCustomers"), Customer.class);
            fragment.customers.clear();
            if (ListUtils.isNotEmpty(customerList)) {
                // An already chosen customer is kept. Otherwise the flag's customerId wins, e.g.
                // customerId "c2" with [c1, c2] picks c2; with no match the first customer, c1, is
                // used.
                if (fragment.auditData.getCustomer() == null) {
                    for (Customer customer : customerList) {
                        if (customer.getId() != null && customer.getId().equals(FeatureFlags.getString("customerId"))) {
                            fragment.auditData.setCustomer(customer);
                            break;
                        }
                    }
                    if (fragment.auditData.getCustomer() == null) {
                        fragment.auditData.setCustomer(customerList.get(0));
                    }
                }
                fragment.customers.addAll(customerList);
            } else {
                // No customers in the response also drops any previously chosen customer.
                fragment.auditData.setCustomer(null);
            }

            JsonArray branchNode = ((JsonElement) resBody).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterBranches");
            // Starts as an empty list so a missing "filterBranches" node leaves branches empty
            // instead of null.
            List<Branch> branchList = new ArrayList();
            if (branchNode != null) {
                branchList = JsonUtils.fromJsonReaderList(branchNode,
                        Branch.class);
            }
            fragment.branches.clear();
            if (branchList != null && !branchList.isEmpty()) {
                fragment.branches.addAll(branchList);
                // Select branch that matches default branch.
                if (ListUtils.isEmpty(fragment.auditData.getBranches())) {
                    for (Branch branch : branchList) {
                        if (branch.getId() != null && branch.getId().equals(FeatureFlags.getString("branchId"))) {
                            // Replaces the selection with a new list holding just the matching
                            // branch.
                            fragment.auditData.setBranches(new ArrayList<>());
                            fragment.auditData.getBranches().add(branch);
                            break;
                        }
                    }
                }
            }

            JsonArray teamListNode = ((JsonElement) resBody).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterTeams");
            List<Team> teamList = new Gson().fromJson(teamListNode, new TeamListToken().getType());
            fragment.teams.clear();
            if (teamList != null && !teamList.isEmpty()) {
                fragment.teams.addAll(teamList);
            }

            JsonArray titleListNode = ((JsonElement) resBody).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterTitles");
            List<Title> titleList = new Gson().fromJson(titleListNode, new TitleListToken().getType());
            fragment.titles.clear();
            if (titleList != null && !titleList.isEmpty()) {
                fragment.titles.addAll(titleList);
            }

            JsonArray eventTypeListNode = ((JsonElement) resBody).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterEventTypes");
            List<EventType> eventTypeList = new Gson().fromJson(eventTypeListNode, new EventTypeListToken().getType());
            fragment.eventTypes.clear();
            if (ListUtils.isNotEmpty(eventTypeList)) {
                fragment.eventTypes.addAll(eventTypeList);
            }

            // Reached only if every list parsed; on an exception the audit fetch runs from the catch.
            CreateTaskTabFragment.loadQuestionFormsAndAudits(fragment);
        } catch (Exception e) {
            // Shows the exception text, then runs the same follow-up as the transport failure
            // path.
            DialogHelper.showMessage(fragment.activity, e.getMessage());
            CreateTaskTabFragment.loadQuestionFormsAndAudits(fragment);
            ((MenuActivity) fragment.activity).hideLoading();
        }
    }
}
