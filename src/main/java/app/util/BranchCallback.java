/*
 * Handles the Retrofit reply to a branch filter request. A 200 response with a body is read as
 * data.filterBranches, decoded by Gson into Branch objects and loaded into the branch adapter. A
 * 401 or any other status raises a warning dialog instead. Both onResponse and onFailure finish by
 * hiding the progress bar held in the static IntCodec.progressBar, so that field must be set
 * before the request is enqueued.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import app.adapter.BranchAdapter;
import app.graphql.IntCodec;

import com.bravofen.audit.data.res.Branch;

import java.util.List;

import okhttp3.Response;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;

public final class BranchCallback implements Callback<JsonElement> {
    public final BranchAdapter adapter;
    public final Activity activity;

    public BranchCallback(BranchAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
        ArrayAdapter<Branch> adapter = this.adapter;
        Response rawResponse = response.raw();
        JsonElement body = response.body();
        Activity activity = this.activity;
        int code = rawResponse.code();
        // Decoding runs only when there is a body and the status is exactly 200. Other 2xx codes,
        // such as 204, fall to the last branch and show the warning with the status code.
        if (body != null && rawResponse.isSuccessful() && code == 200) {
            body.toString();

            try {
                var root = body.getAsJsonObject();
                var data = root.get("data").getAsJsonObject();
                JsonArray elements = data.getAsJsonArray("filterBranches");
                List<Branch> branches = (List<Branch>) new Gson().fromJson(elements, new BranchListType().getType());
                // The adapter is cleared before the new rows are added, so a null or empty result
                // leaves the list empty rather than showing the previous search.
                adapter.clear();
                if (branches != null && !branches.isEmpty()) {
                    adapter.addAll(branches);
                }
            } catch (Exception e) {
                e.getMessage();
                DialogHelper.showMessage(activity, "Error: " + e.getMessage());
            }
        } else if (code == 401) {
            DialogHelper.showWarningDialog(activity, 2131821576);
        } else {
            DialogHelper.showWarningMessage(activity, activity.getString(2131821939, code));
        }

        IntCodec.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable throwable) {
        // This path hides the bar and shows the failure message.
        IntCodec.progressBar.setVisibility(View.INVISIBLE);
        DialogHelper.showMessage(this.activity, "Error: " + throwable.getMessage());
    }
}
