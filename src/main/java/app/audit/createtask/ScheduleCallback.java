/*
 * Retrofit callback that loads an audit's planned schedules into the list of a QuestionDetailTask
 * whose binding must be a FragmentCreateTaskPlannedBinding. On HTTP 200 it reads
 * data.auditWithGroup from the JSON body, converts it with JsonUtils and fills a
 * MultiTypeAuditAdapter with the plan's schedules. Every failure path shows a message whose
 * dismissal triggers a BackPressClickListener, so the user leaves a screen that has no data.
 */
package app.audit.createtask;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.databinding.FragmentCreateTaskPlannedBinding;
import com.bravofen.audit.R;

import app.adapter.MultiTypeAuditAdapter;
import app.util.DialogHelper;
import app.util.JsonUtils;
import app.audit.question.QuestionDetailTask;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public final class ScheduleCallback implements Callback<JsonElement> {
    public final QuestionDetailTask fragment;

    public ScheduleCallback(QuestionDetailTask fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        ((MenuActivity) fragment.activity).hideLoading();
        DialogHelper.showMessage(fragment.activity, t.getMessage());
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        ((MenuActivity) fragment.activity).hideLoading();
        // Only HTTP 200 is parsed; any other code goes straight to the error message with back
        // navigation.
        int code = response.raw().code();
        switch (code) {
            case 200:
                final JsonElement responseBody = response.body();
                try {
                    if (responseBody != null) {
                        responseBody.getAsJsonObject();
                        // A body that is not a JSON object or lacks a "data" object throws here
                        // and lands in the catch below.
                        JsonElement jsonElement = responseBody.getAsJsonObject().getAsJsonObject("data").get("auditWithGroup");
                        // An JsonNull element is handled like a missing one.
                        if (jsonElement != null && !(jsonElement instanceof JsonNull)) {
                            // The audit, its plan and its schedules are chained without null
                            // checks, so any missing level throws and is reported by the catch.
                            AuditWithGroup auditGroup = JsonUtils.fromJsonElement(jsonElement, AuditWithGroup.class);
                            final MultiTypeAuditAdapter mAdapter = new MultiTypeAuditAdapter(fragment.activity, 0);
                            mAdapter.addAll(auditGroup.getAudit().getPlan().getSchedules());
                            ((FragmentCreateTaskPlannedBinding) fragment.binding).lvList.setAdapter(mAdapter);
                        } else
                            DialogHelper.showMessageWithAction(fragment.activity, fragment.getString(R.string.message_file_invalid_format), new BackPressClickListener(this, 0));
                    } else
                        DialogHelper.showMessageWithAction(fragment.activity, fragment.getString(R.string.message_file_invalid), new BackPressClickListener(this, 1));
                } catch (Exception ex) {
                    // Any exception thrown while parsing or binding shows its message and still
                    // sends the user back on dismissal.
                    DialogHelper.showMessageWithAction(fragment.activity, ex.getMessage(), new BackPressClickListener(this, 2));
                }
                break;
            default:
                // The status code is formatted into the string resource so that the user sees
                // which code came back.
                DialogHelper.showMessageWithAction(fragment.activity, fragment.getString(2131821940, code), new BackPressClickListener(this, 3));
                break;
        }
    }
}
