package task;

import app.audit.callbacks.TaskDetailFragment;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to sending the fail description of a task: the loading indicator goes away either way;
 * HTTP 200 confirms the change with a snackbar, anything else shows the code in a message.
 */
public final class FailDescriptionCallback implements Callback<ApiResponse<UUID>> {
    public final TaskDetailFragment owner;

    public FailDescriptionCallback(TaskDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<ApiResponse<UUID>> call, Throwable t) {
        ((MenuActivity) owner.activity).hideLoading();
        DialogHelper.showMessage(owner.activity, t.getMessage());
    }

    @Override
    public final void onResponse(Call<ApiResponse<UUID>> call, Response<ApiResponse<UUID>> response) {
        MenuActivity activity = (MenuActivity) owner.activity;
        activity.hideLoading();
        int code = response.code();
        if (code == 200) {
            DialogHelper.showSnackbar(activity, activity.binding.main, activity.getString(R.string.message_state_changed),
                    -1, false, 2131099786, true);
        } else {
            DialogHelper.showMessage(activity, owner.getString(R.string.wizard_state_change_failed, code));
        }
    }
}
