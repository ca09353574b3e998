/*
 * Retrofit callback that fills a TagAdapter from the data.filterTags array of a JSON reply. Gson
 * parses it through TagListToken, and the adapter's contents are then replaced. A 401 shows the
 * session-expired dialog, and any other failing status shows a warning with the code. A transport
 * failure shows its message. The shared static IntCodec.progressBar is hidden on every path.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Tag;

import java.util.List;

import app.adapter.TagAdapter;
import app.graphql.IntCodec;
import okhttp3.Response;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;

public final class TagFilterCallback implements Callback<JsonElement> {
    public final TagAdapter adapter;
    public final Activity activity;

    public TagFilterCallback(TagAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
        Response rawResponse = response.raw();
        JsonElement json = response.body();

        // A 200 with an empty body, or a 2xx status other than 200, takes the else branch and is
        // reported with that code.
        if (json != null && rawResponse.isSuccessful() && rawResponse.code() == 200) {
            json.toString();

            try {
                // A missing filterTags key gives null, and then a null list. A missing data
                // object, or a value that is not an array, throws into the catch below.
                JsonArray body = json.getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterTags");

                Gson gson = new Gson();
                List<Tag> tags = gson.fromJson(body, new TagListToken().getType());

                // Cleared only after a successful parse, so malformed replies keep the previous
                // tags. An empty array leaves the adapter empty.
                adapter.clear();

                if (tags != null && tags.size() > 0)
                    adapter.addAll(tags);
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
    public void onFailure(Call<JsonElement> call, Throwable throwable) {
        IntCodec.progressBar.setVisibility(View.INVISIBLE);
        DialogHelper.showMessage(activity, "Error: " + throwable.getMessage());
    }
}
