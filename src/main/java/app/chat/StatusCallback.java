/*
 * Retrofit callback that reports delivery status for one group message. Both outcomes first hide
 * the activity's loading overlay. Errors become a warning, and a good body becomes one message
 * dialog.
 */
package app.chat;

import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.chat.ChatGroupActivity;
import com.bravofen.audit.data.res.chat.ChatGroupMessageStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows who has received and who has read one of the user's own group messages, from the
 * filterChatGroupMessageStatuses field under data in the response body.
 */
public final class StatusCallback implements Callback<JsonElement> {
    /**
     * Supplies the loading overlay, the string resources and the host for every dialog shown here.
     */
    public final ChatGroupActivity activity;

    public StatusCallback(ChatGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        activity.hideLoading();
        JsonElement json = response.body();
        // A 2xx response with no body also lands here and shows the numbered error, for example
        // with code 200.
        if (json == null || !response.isSuccessful()) {
            if (response.code() == 401)
                DialogHelper.showWarningDialog(activity, R.string.session_expired_message);
            else
                DialogHelper.showWarningMessage(activity, activity.getString(R.string.error_with_code_format, response.code()));
            return;
        }
        // Any missing data object or array, or any wrong JSON shape, throws in here and is caught
        // below.
        try {
            JsonArray body = json.getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterChatGroupMessageStatuses");
            // The trailing Z is quoted, so it is matched as a literal character and not read as a
            // zone.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create();
            List<ChatGroupMessageStatus> statuses = gson.fromJson(body, new TypeToken<List<ChatGroupMessageStatus>>() {}.getType());
            // One line per attendee: read, received, or only sent to them.
            StringBuilder text = new StringBuilder();
            for (ChatGroupMessageStatus status : statuses) {
                // An attendee that is not set gives an empty name instead of skipping the line.
                String name = status.getAttendee() == null ? "" : status.getAttendee().getFirstName() + " " + status.getAttendee().getLastName();
                // Seen is checked before delivered, so an attendee who is both shows as seen.
                int line = status.isSeen() ? R.string.chat_message_status_seen
                        : status.isDelivered() ? R.string.chat_message_status_delivered
                        : R.string.chat_message_status_sent;
                // A newline goes only between lines: two attendees give "A\nB", and an empty list
                // gives an empty message.
                if (text.length() > 0)
                    text.append('\n');
                text.append(activity.getString(line, name));
            }
            DialogHelper.showMessage(activity, text.toString());
        } catch (Exception e) {
            DialogHelper.showMessage(activity, "Error: " + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        activity.hideLoading();
        DialogHelper.showMessage(activity, t.getMessage());
    }
}
