package app.screen;

import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.EventType;

import java.util.List;
import java.util.Objects;

import okhttp3.Response;


/**
 * Result handler for the event-type query; the loading overlay is hidden on both paths.
 */
public final class EventTypesCallback implements Callback<s7.l_2> {
    public final CreateIncidentFragment fragment;

    public EventTypesCallback(CreateIncidentFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * The failure path only hides the overlay; no message is shown and the list keeps its old
     * items.
     */
    @Override
    public final void onFailure(Call<s7.l_2> call, Throwable t) {
        ((MenuActivity) MenuActivity.class.cast(fragment.activity)).hideLoading();
    }

    @Override
    public final void onResponse(Call<s7.l_2> call, retrofit2.Response<s7.l_2> response) {
        ((MenuActivity) MenuActivity.class.cast(fragment.activity)).hideLoading();
        Objects.toString(response);
        Response rawResponse = response.raw();
        s7.l_2 data = response.body();
        int code = rawResponse.code();
        // Only status 200 with a non-null body is parsed. 401 asks the user to log in, and any
        // other code is reported in a server-error message.
        if (data != null && rawResponse.isSuccessful() && code == 200) {
            Objects.toString(data);
            try {
                s7.i_2 result = data.a().h("data").a().j("filterEventTypes");
                List<EventType> postArray = (List) new s7.f_2().f(result, new EventTypeListToken().b);
                // Cleared first, so a null or empty "filterEventTypes" list leaves the adapter
                // empty.
                fragment.eventTypeAdapter.clear();
                if ((postArray != null) && (!postArray.isEmpty())) {
                    fragment.eventTypeAdapter.addAll(postArray);
                }
            } catch (Exception e) {
                // A body without the expected data.filterEventTypes shape ends up here, and its
                // message is shown.
                e.getMessage();
                DialogHelper.showMessage(fragment.activity, e.getMessage());
            }
        } else {
            if (code == 401) {
                DialogHelper.showWarningDialog(fragment.activity, R.string.login_request);
            } else {
                DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.msg_server_error, code));
            }
        }
    }
}
