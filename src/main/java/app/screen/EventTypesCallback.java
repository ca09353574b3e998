/*
 * Handles the reply to CreateIncidentFragment's event type query, hiding the loading overlay first
 * on both paths and then either refilling eventTypeAdapter or showing an error.
 */
package app.screen;

import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.EventType;

import java.util.List;
import java.util.Objects;

import okhttp3.Response;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;


public final class EventTypesCallback implements Callback<JsonElement> {
    public final CreateIncidentFragment fragment;

    public EventTypesCallback(CreateIncidentFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * The failure path hides the overlay and shows the error message; the list keeps its old
     * items.
     */
    @Override
    public final void onFailure(Call<JsonElement> call, Throwable t) {
        ((MenuActivity) fragment.activity).hideLoading();
        DialogHelper.showMessage(fragment.activity, t.getMessage() != null ? t.getMessage() : t.toString());
    }

    @Override
    public final void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
        ((MenuActivity) fragment.activity).hideLoading();
        Objects.toString(response);
        Response rawResponse = response.raw();
        JsonElement data = response.body();
        int code = rawResponse.code();
        // Only a non-null body with HTTP 200 counts; another success code, such as 204, falls
        // through to the server error message with that code.
        if (data != null && rawResponse.isSuccessful() && code == 200) {
            Objects.toString(data);
            try {
                // Expects a data object holding a filterEventTypes array; a missing key or a wrong
                // shape throws, and the message is shown.
                JsonArray result = data.getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterEventTypes");
                List<EventType> postArray = (List) new Gson().fromJson(result, new EventTypeListToken().getType());
                // Cleared before adding, so a null or empty result leaves the list empty rather
                // than showing old items.
                fragment.eventTypeAdapter.clear();
                if ((postArray != null) && (!postArray.isEmpty())) {
                    fragment.eventTypeAdapter.addAll(postArray);
                }
            } catch (Exception e) {
                e.getMessage();
                DialogHelper.showMessage(fragment.activity, e.getMessage());
            }
        } else {
            // 401 asks the user to log in again; any other code, such as 500, is shown in the
            // server error message.
            if (code == 401) {
                DialogHelper.showWarningDialog(fragment.activity, R.string.login_request);
            } else {
                DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.msg_server_error, code));
            }
        }
    }
}
