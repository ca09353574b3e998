package app.mytask.ui;

import app.audit.archive.ArchiveDetailTab;
import app.callbacks.BaseActivity;
import app.host.BaseBindingFragment;
import app.util.DialogHelper;
import app.util.JsonUtils;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.audit.AuditData;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Result handler for the archive audit request. Every path first hides the loading indicator that
 * fetchAudit showed.
 */
public final class AuditCallback implements Callback<JsonElement> {
    public final ArchiveTaskFragment fragment;

    public AuditCallback(ArchiveTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<JsonElement> call, Throwable e) {
        Class<MenuActivity> activityClass = MenuActivity.class;
        BaseBindingFragment fragment = this.fragment;
        activityClass.cast(fragment.activity).hideLoading();
        DialogHelper.showMessage(fragment.activity, e.getMessage());
    }

    @Override
    public final void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        Class<MenuActivity> activityClass = MenuActivity.class;
        ArchiveTaskFragment fragment = this.fragment;
        activityClass.cast(fragment.activity).hideLoading();
        int code = response.raw().code();
        // Only 200 is parsed. Any other code is shown in a message whose dismissal navigates back.
        if (code == 200) {
            Object body = response.body();
            try {
                if (body != null) {
                    ((JsonElement) body).getAsJsonObject();
                    ((JsonElement) body).getAsJsonObject().toString();
                    // The audit is read from "data", then "audit". An exception while reading or
                    // converting it is shown by the catch below, with back navigation on
                    // dismissal.
                    JsonElement data = ((JsonElement) body).getAsJsonObject().getAsJsonObject("data").get("audit");
                    data.getClass();
                    // An JsonNull value gets a warning instead of the detail screen.
                    if (data instanceof JsonNull) {
                        DialogHelper.showWarningDialog(fragment.activity, 2131821689);
                    } else {
                        AuditData audit = JsonUtils.fromJsonElement(data, AuditData.class);
                        BaseActivity activity = (MenuActivity) ((MenuActivity) fragment.activity);
                        // The audit is handed over through a static field, set before the tab is
                        // created.
                        ArchiveDetailTab.currentAudit = audit;
                        activity.replaceFragmentWithBackStack(new ArchiveDetailTab());
                    }
                } else {
                    DialogHelper.showMessageWithAction(fragment.activity, "Response body is null.", new DialogBackListener(this, 0));
                }
            } catch (Exception e) {
                DialogHelper.showMessageWithAction(fragment.activity, e.getMessage(), new DialogBackListener(this, 1));
            }
        } else {
            DialogHelper.showMessageWithAction(fragment.activity, fragment.getString(2131821940, code), new DialogBackListener(this, 2));
        }
    }
}
