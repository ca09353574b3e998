/*
 * Handles the JSON response of a request made for a TaskDetailFragment, hiding the loading
 * indicator first on both success and failure. A 200 response has its data.audit object parsed,
 * and three signing fields are copied onto the fragment's shared static audit before the state
 * menu is shown. Each error path shows a message whose button is a BackPressListener that sends
 * the activity back.
 */
package app.audit.callbacks;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.audit.AuditData;

import java.util.Objects;

import app.host.BaseBindingFragment;
import app.util.DialogHelper;
import app.util.JsonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.JsonElement;

public final class AuditSignatureCallback implements Callback<JsonElement> {
    public final TaskDetailFragment owner;

    public AuditSignatureCallback(TaskDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<JsonElement> call, Throwable e) {
        Class<MenuActivity> menuClass = MenuActivity.class;
        BaseBindingFragment fragment = owner;
        // Class.cast throws ClassCastException if the fragment's activity is not a MenuActivity.
        menuClass.cast(fragment.activity).hideLoading();
        DialogHelper.showMessage(fragment.activity, e.getMessage());
    }

    @Override
    public final void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        Class<MenuActivity> menuClass = MenuActivity.class;
        TaskDetailFragment fragment = owner;
        menuClass.cast(fragment.activity).hideLoading();
        Object body = response.body();
        Objects.toString(body);
        // Success is judged only by the raw HTTP status, so only exactly 200 counts. A 201 or 204
        // shows the failure message with that code filled in.
        int code = response.raw().code();
        if (code == 200) {
            try {
                if (body != null) {
                    ((JsonElement) body).getAsJsonObject();
                    // Copies the signing details of the returned audit onto the current one
                    AuditData data = JsonUtils.fromJsonElement(((JsonElement) body).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("audit"), AuditData.class);
                    TaskDetailFragment.auditData.setSignaturePositions(data.getSignaturePositions());
                    TaskDetailFragment.auditData.setDocumentToken(data.getDocumentToken());
                    TaskDetailFragment.auditData.setReportLink(data.getReportLink());
                    fragment.showStateMenu();
                } else {
                    DialogHelper.showMessageWithAction(fragment.activity, "Response body is null.", new BackPressListener(this, 0));
                }
            } catch (Exception e) {
                DialogHelper.showMessageWithAction(fragment.activity, e.getMessage(), new BackPressListener(this, 1));
            }
        } else {
            DialogHelper.showMessageWithAction(fragment.activity, fragment.getString(R.string.request_failure_refresh, code), new BackPressListener(this, 2));
        }
    }
}
