package app.mytask.ui;

import app.audit.archive.ArchiveDetailTab;
import app.callbacks.BaseActivity;
import app.host.BaseBindingFragment;
import app.util.DialogHelper;
import app.util.JsonUtils;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.audit.AuditData;

import s7.l_2;
import s7.n_2;

import retrofit2.Response;

/**
 * Result handler for the archive audit request. Every path first hides the loading indicator that
 * fetchAudit showed.
 */
public final class AuditCallback implements Callback<l_2> {
    public final ArchiveTaskFragment fragment;

    public AuditCallback(ArchiveTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<l_2> call, Throwable e) {
        Class<MenuActivity> activityClass = MenuActivity.class;
        BaseBindingFragment fragment = this.fragment;
        activityClass.cast(fragment.activity).hideLoading();
        DialogHelper.showMessage(fragment.activity, e.getMessage());
    }

    @Override
    public final void onResponse(Call<l_2> call, Response<l_2> response) {
        Class<MenuActivity> activityClass = MenuActivity.class;
        ArchiveTaskFragment fragment = this.fragment;
        activityClass.cast(fragment.activity).hideLoading();
        int code = response.raw().code();
        // Only 200 is parsed. Any other code is shown in a message whose dismissal navigates back.
        if (code == 200) {
            Object body = response.body();
            try {
                if (body != null) {
                    ((l_2) body).a();
                    ((l_2) body).a().toString();
                    // The audit is read from "data", then "audit". An exception while reading or
                    // converting it is shown by the catch below, with back navigation on
                    // dismissal.
                    l_2 data = ((l_2) body).a().l("data").h("audit");
                    data.getClass();
                    // An n_2 value gets a warning instead of the detail screen.
                    if (data instanceof n_2) {
                        DialogHelper.showWarningDialog(fragment.activity, 2131821689);
                    } else {
                        AuditData audit = JsonUtils.fromJsonElement(data, AuditData.class);
                        BaseActivity activity = (MenuActivity) MenuActivity.class.cast(fragment.activity);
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
