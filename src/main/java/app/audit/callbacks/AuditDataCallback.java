/*
 * Handles the reply to a request for an audit's data. The loading indicator is hidden on every
 * path. On HTTP 200 with a body, it reads data.audit from the JSON, copies three fields into the
 * shared TaskDetailFragment.auditData, and then builds the tabs. A transport failure shows the
 * throwable's message. A null body, a parsing exception or a non-200 code shows a message with a
 * BackPressListener2, whose mode 0, 1 or 2 marks the path.
 */
package app.audit.callbacks;

import app.util.DialogHelper;
import app.util.JsonUtils;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.audit.AuditData;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.JsonElement;

/**
 * Reads the signature data of the current audit from the api response
 * and sets up the detail tabs.
 */
public final class AuditDataCallback implements Callback<JsonElement> {
    public final TaskDetailFragment fragment;

    public AuditDataCallback(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<JsonElement> call, Throwable t) {
        ((MenuActivity) fragment.activity).hideLoading();
        DialogHelper.showMessage(fragment.activity, t.getMessage());
    }

    @Override
    public final void onResponse(Call<JsonElement> call, Response<JsonElement> response2) {
        JsonElement body = response2.body();
        ((MenuActivity) fragment.activity).hideLoading();
        Objects.toString(body);
        int responseCode = response2.raw().code();
        if (responseCode == 200) {
            try {
                if (body != null) {
                    body.getAsJsonObject();
                    // If data or audit is missing or is not an object, this line throws, and the
                    // catch below shows that exception's message.
                    AuditData updater = JsonUtils.fromJsonElement(body.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("audit"), AuditData.class);
                    // Only these three fields are replaced; the rest of the shared audit keeps its
                    // earlier values.
                    TaskDetailFragment.auditData.setSignaturePositions(updater.getSignaturePositions());
                    TaskDetailFragment.auditData.setDocumentToken(updater.getDocumentToken());
                    TaskDetailFragment.auditData.setReportLink(updater.getReportLink());

                    // Tabs are built after the copy so that they read the updated report link and
                    // token.
                    fragment.setupTabs();
                } else
                    DialogHelper.showMessageWithAction(fragment.activity, "Response body is null.", new BackPressListener2(this, 0));
            } catch (Exception e) {
                DialogHelper.showMessageWithAction(fragment.activity, e.getMessage(), new BackPressListener2(this, 1));
            }
        } else
            DialogHelper.showMessageWithAction(fragment.activity, fragment.getString(R.string.wizard_state_change_failed, responseCode),
                    new BackPressListener2(this, 2));
    }
}
