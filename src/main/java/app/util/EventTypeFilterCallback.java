package app.util;

import android.app.Activity;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.EventType;

import java.util.List;

import app.adapter.EventTypeAdapter;
import app.graphql.IntCodec;
import okhttp3.Response;
import s7.f_2;
import s7.i_2;
import s7.l_2;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Fills the event type adapter from the filterEventTypes field under data in the response body.
 */
public final class EventTypeFilterCallback implements Callback<l_2> {
    public final EventTypeAdapter adapter;
    public final Activity activity;

    public EventTypeFilterCallback(EventTypeAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<l_2> call, retrofit2.Response<l_2> response2) {
        Response rawResponse = response2.raw();
        l_2 json = response2.body();

        if (json != null && rawResponse.isSuccessful() && rawResponse.code() == 200) {
            json.toString();

            // A missing field or a parse failure throws before clear, so the previous event types
            // remain listed.
            try {
                i_2 body = json.a().h("data").a().j("filterEventTypes");

                f_2 gson = new f_2();
                List<EventType> eventTypes = gson.f(body, new EventTypeListToken().b);

                // Cleared first, so a null or empty list leaves the adapter empty.
                adapter.clear();

                if (eventTypes != null && eventTypes.size() > 0)
                    adapter.addAll(eventTypes);
            } catch (Exception e) {
                e.getMessage();
                DialogHelper.showMessage(activity, "Error: " + e.getMessage());
            }
        } else {
            if (rawResponse.code() == 401)
                DialogHelper.showWarningDialog(activity, R.string.session_expired_message);
            else
                DialogHelper.showWarningMessage(activity, activity.getString(R.string.error_with_code_format, rawResponse.code()));
        }
        IntCodec.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure(Call<l_2> call, Throwable throwable) {
        IntCodec.progressBar.setVisibility(View.INVISIBLE);
    }
}
