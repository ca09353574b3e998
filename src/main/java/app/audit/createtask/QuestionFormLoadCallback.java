/*
 * Retrofit callback that fills the fragment's question forms and audit list from one response,
 * then reveals the view pager. Loading is hidden first in both onFailure and onResponse. A bad
 * status or missing body shows a warning and returns before the pager is shown. Otherwise it reads
 * "filterQuestionForms" and "paginateAudits.content" under "data", defaults the form and name, and
 * omits the audit being edited. A parse exception is shown as a message but still reaches the step
 * that makes vpContainer visible and posts an IndexedRunnable.
 */
package app.audit.createtask;

import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.questionform.QuestionForm;
import app.util.DialogHelper;
import app.common.ListUtils;
import app.ui.IndexedRunnable;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public final class QuestionFormLoadCallback implements Callback<JsonElement> {
    public final CreateTaskTabFragment fragment;

    public QuestionFormLoadCallback(CreateTaskTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        ((MenuActivity) fragment.activity).hideLoading();
        DialogHelper.showMessage(fragment.activity, t.getMessage());
    }

    @Override
    public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response2) {
        ((MenuActivity) fragment.activity).hideLoading();
        Response response = response2.raw();
        JsonElement resBody = response2.body();
        int status = response.code();
        if (resBody == null || !response.isSuccessful() || status != 200) {
            if (status == 401) {
                DialogHelper.showWarningDialog(fragment.activity,
                        R.string.message_authentication_failed);
            } else {
                DialogHelper.showWarningMessage(fragment.activity,
                        fragment.getString(R.string.message_http_status_unknown, status));
            }
            return;
        }

        try {
            JsonArray questionFormListNode = ((JsonElement) resBody).getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterQuestionForms");
            List<QuestionForm> questionFormList = new Gson().fromJson(questionFormListNode, new QuestionFormListToken().getType());
            fragment.questionForms.clear();
            if (ListUtils.isNotEmpty(questionFormList)) {
                fragment.questionForms.addAll(questionFormList);
                // Only fills an empty choice, e.g. forms [F1 named "Daily", F2] set F1 and the
                // name "Daily"; an existing form is kept.
                if (fragment.auditData.getQuestionForm() == null) {
                    fragment.auditData.setQuestionForm(questionFormList.get(0));
                    fragment.auditData.setName(questionFormList.get(0).getName());
                }
            }

            JsonArray auditListNode = ((JsonElement) resBody).getAsJsonObject().get("data").getAsJsonObject().get("paginateAudits").getAsJsonObject().getAsJsonArray("content");
            List<AuditData> auditDataList = new Gson().fromJson(auditListNode, new AuditDataListToken().getType());
            fragment.audits.clear();
            List<AuditData> auditDataList1 = new ArrayList<>();
            // Drops the audit whose id equals the fragment's own, e.g. ids [1, 2, 3] with current
            // id 2 keep [1, 3]. A null current id keeps all.
            for (AuditData auditData : auditDataList) {
                if (fragment.auditData.getId() == null || !auditData.getId().equals(fragment.auditData.getId())) {
                    auditDataList1.add(auditData);
                }
            }
            fragment.audits.addAll(auditDataList1);
        } catch (Exception e) {
            DialogHelper.showMessage(fragment.activity, e.getMessage());
        }
        // Reached after a successful parse or a caught exception, but not after a bad status.
        fragment.binding.vpContainer.setVisibility(View.VISIBLE);
        fragment.binding.vpContainer.post(new IndexedRunnable(fragment, 11));
    }
}
