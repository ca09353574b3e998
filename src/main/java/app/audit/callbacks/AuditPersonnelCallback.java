/*
 * Handles the reply to the personnel query that MyTaskPersonalFragment.loadPersonnel sends. It
 * hides the loading indicator first, then on HTTP 200 reads data.audit from the JSON body, stores
 * its personnel in the shared TaskDetailFragment.auditData and rebinds the fragment's list. A null
 * body, an exception while reading, or a non-200 code each show a dialog whose button is a
 * DialogBackClickListener with mode 0, 1 or 2. A transport failure shows the throwable's message
 * with no button action.
 */
package app.audit.callbacks;

import app.adapter.MixedRowAdapter;
import app.util.DialogHelper;
import app.util.JsonUtils;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.audit.AuditData;

import retrofit2.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import retrofit2.Call;
import retrofit2.Callback;

public final class AuditPersonnelCallback implements Callback<JsonElement> {
    /**
     * Also read by DialogBackClickListener through callback.fragment to reach the activity it
     * sends back.
     */
    public final MyTaskPersonalFragment fragment;

    public AuditPersonnelCallback(MyTaskPersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<JsonElement> call, Throwable t) {
        ((MenuActivity) fragment.activity).hideLoading();
        DialogHelper.showMessage(fragment.activity, t.getMessage());
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        ((MenuActivity) fragment.activity).hideLoading();
        // Only exactly 200 counts as success; for example, 201 or 204 show the transaction_failed
        // text with that code filled in.
        int code = response.raw().code();
        if (code == 200) {
            JsonElement body = response.body();
            try {
                if (body != null) {
                    body.getAsJsonObject();
                    body.getAsJsonObject().toString();
                    // An audit value of type JsonNull shows the unknown-user message and leaves the
                    // list as it is. Anything else is read as AuditData.
                    JsonElement audit = body.getAsJsonObject().getAsJsonObject("data").get("audit");
                    if (audit instanceof JsonNull) {
                        DialogHelper.showMessage(fragment.activity,
                                fragment.getString(R.string.unknown_user,
                                        fragment.getString(R.string.tag)));
                    } else {
                        AuditData auditData = JsonUtils.fromJsonElement(audit, AuditData.class);
                        // Only the personnel of the shared audit is replaced; its other fields
                        // keep their values.
                        TaskDetailFragment.auditData.setPersonnel(auditData.getPersonnel());
                        // Adapter mode 2 over the shared list, matching what bindData and
                        // onActivityResult build.
                        MixedRowAdapter adapter = new MixedRowAdapter(2, fragment.activity,
                                TaskDetailFragment.auditData.getPersonnel());
                        fragment.binding.lvPersonal.setAdapter(adapter);
                        // Re-evaluates the list and empty-text visibility now that the personnel
                        // may have changed.
                        fragment.updateVisibility();
                    }
                } else {
                    DialogHelper.showMessageWithAction(fragment.activity, "Response body is null.", new DialogBackClickListener(this, 0));
                }
            } catch (Exception e) {
                // Any exception thrown inside the try, including from parsing or rebinding, ends
                // here with mode 1.
                DialogHelper.showMessageWithAction(fragment.activity, e.getMessage(), new DialogBackClickListener(this, 1));
            }
        } else {
            DialogHelper.showMessageWithAction(fragment.activity, fragment.getString(R.string.transaction_failed, code), new DialogBackClickListener(this, 2));
        }
    }
}
