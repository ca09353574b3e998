/*
 * Handles the server's reply to a state change request for TaskDetailFragment. It holds the target
 * state that was chosen when the request was made. The loading indicator is hidden on every path.
 * A transport failure shows the throwable's message. A reply is judged by its HTTP code, and a
 * success calls applyStateChange with no DTO.
 */
package app.audit.callbacks;

import app.screen.ActionClickListener;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import java.util.Objects;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * state change response handler
 */
public final class StateChangeCallback implements Callback<ApiResponse<Boolean>> {
    public final TaskDetailFragment owner;
    public final AuditStateType type;

    public StateChangeCallback(TaskDetailFragment fragment, AuditStateType toState) {
        this.owner = fragment;
        this.type = toState;
    }

    @Override
    public final void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        ((MenuActivity) owner.activity).hideLoading();
        DialogHelper.showMessage(owner.activity, t.getMessage());
    }

    @Override
    public final void onResponse(Call<ApiResponse<Boolean>> call, retrofit2.Response<ApiResponse<Boolean>> response2) {
        // The body is read but plays no part; with the null DTO passed on success, a Fail target
        // opens the archive reason dialog without a DTO.
        ApiResponse<Boolean> body = response2.body();
        ((MenuActivity) owner.activity).hideLoading();
        Objects.toString(body);
        Response response = response2.raw();
        int responseCode = response.code();
        // Only HTTP 200 applies the stored target state on the screen. Any other code is shown in
        // the message, with an action.
        if (responseCode == 200)
            owner.applyStateChange(type, null);
        else
            DialogHelper.showMessageWithAction(owner.activity,
                    owner.getString(R.string.wizard_state_change_failed, responseCode),
                    new ActionClickListener(this, 2));

    }
}
