/*
 * Hosts the answer section of a task and tracks Firebase Storage uploads. Setup follows the
 * comment screen: the Authorizations extra is read, the toolbar is prepared, loading is shown and
 * a TaskDispatcher built with this activity and 28 is queued. A back press, by button or by the
 * Android 13 callback, is ignored while progress shows. It asks for confirmation when an audit in
 * Progress has a changed answer that is not marked valid. uploadListener, created in
 * setupListeners, is attached to the active uploads under organization/<organizationId> on each
 * resume and detached on destroy, and pendingUploadCount records how many uploads were active.
 */
package com.bravofen.audit.activity.mytask;

import android.os.Build;
import android.view.View;

import androidx.annotation.DrawableRes;

import app.audit.archive.TaskDispatcher;

import app.callbacks.BackInvokeCallback;
import app.callbacks.BaseActivity;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.databinding.ActivityMyTaskQuestionAnswerBinding;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;

import android.window.OnBackInvokedDispatcher;

import app.audit.callbacks.TaskDetailFragment;

import app.audit.filter.DismissListener;

import java.util.Iterator;
import java.util.List;

import app.firebase.listeners.TaskResultHandler;

import app.common.ListUtils;

import app.audit.requests.AuditFormFragment;

import app.screen.ActionClickListener;

import app.prefs.FeatureFlags;

import app.util.DialogHelper;

public class MyTaskQuestionAnswerActivity extends BaseActivity<ActivityMyTaskQuestionAnswerBinding> {
    public static final String TAG = MyTaskQuestionAnswerActivity.class.getName();
    public Authorizations authorizations;
    /**
     * The same instance is added and removed, so removal matches. It must exist before onResume,
     * where a null value makes checkNotNull throw NullPointerException.
     */
    public TaskResultHandler uploadListener;
    public static final String EXTRA_AUTHORIZATIONS_KEY = MyTaskQuestionAnswerActivity.class.getName().concat("_EXTRA_AUTHORIZATIONS");
    /**
     * Within this class it is only written in onResume, as the size of the active-upload list read
     * there.
     */
    public int pendingUploadCount = 0;

    public MyTaskQuestionAnswerActivity() {
        super(true);
    }

    // Runs the default back handling, bypassing handleBackPress.
    public static void callSuperBackPressed(MyTaskQuestionAnswerActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void setStatusIcon(@DrawableRes final int status) {
        binding.includeTopToolbar.ivConnectionType.setImageResource(status);
    }

    @Override
    public final void initViews() {
        progressTxt = binding.progress.tvProgressTitle;
        lottieProgress = binding.progress.flLottie;
        progressLL = binding.progress.linProgress;
        showDefaultLoading();

        binding.includeTopToolbar.tvHeaderName.setText(getString(R.string.my_task_detail_grid_title_answer));
        binding.includeTopToolbar.ivTopBarMenu.setVisibility(View.GONE);
        binding.includeTopToolbar.ibPasswordToPin.setVisibility(View.GONE);
        binding.fragmentContainer.post(new TaskDispatcher(this, 28));
    }

    @Override
    public final void setupWindow() {
        authorizations = (Authorizations) getIntent().getSerializableExtra(EXTRA_AUTHORIZATIONS_KEY);
    }

    @Override
    public final void setupListeners() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackInvokeCallback(this, 5));
        }

        // Created here with this activity and 6; onResume and onDestroy both depend on it being
        // set.
        uploadListener = new TaskResultHandler(this, 6);
    }

    @Override
    public final void onBackPressed() {
        handleBackPress();
    }

    public final void handleBackPress() {
        if (binding.progress.linProgress.getVisibility() == View.GONE) {
            // Unsaved answers of an audit in progress need a discard confirmation.
            if (!ListUtils.isTrue(AuditFormFragment.currentQuestion.getValid()) && AuditFormFragment.answerChanged && TaskDetailFragment.auditData.getLastState() == AuditStateType.Progress) {
                // Needs all three conditions: the current question is not marked valid,
                // answerChanged is set, and the audit's last state is Progress. A changed but
                // invalid answer in any other state leaves at once. The static
                // AuditFormFragment.currentQuestion and TaskDetailFragment.auditData must be set
                // whenever back is pressed.
                DialogHelper.showTwoButtonDialog(this, R.drawable.ic_warning_round_orange, R.string.global_warning, R.string.global_discard_message, new ActionClickListener(this, 12), new DismissListener(8));
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Detach the listener from every active upload before attaching it again below.
        final Iterator<UploadTask> iterator = FirebaseStorage.getInstance().getReference().child("organization").child(FeatureFlags.getString("organizationId")).getActiveUploadTasks().iterator();
        // Without this pass, a second resume would add uploadListener again to uploads it already
        // listens to.
        while (iterator.hasNext()) {
            final UploadTask uploadTask = iterator.next();
            Preconditions.checkNotNull(uploadListener);
            uploadTask.removeOnCompleteListener(uploadListener);
        }

        // The list is read a second time, so the count and the attached uploads follow this read,
        // not the one used for removal.
        List<UploadTask> refList = FirebaseStorage.getInstance().getReference().child("organization").child(FeatureFlags.getString("organizationId")).getActiveUploadTasks();

        this.pendingUploadCount = refList.size();
        // This class only ever makes the icon visible; with a count of 0 its visibility is left as
        // it was.
        if (pendingUploadCount > 0) {
            binding.includeTopToolbar.ivUploadStatus.setVisibility(View.VISIBLE);
        }

        for (final UploadTask ref : refList) {
            Preconditions.checkNotNull(uploadListener);
            ref.addOnCompleteListener(uploadListener);
        }
    }

    @Override
    public void onDestroy() {
        // Detach the listener from every active upload so the uploads no longer hold this screen.
        for (final UploadTask ref : FirebaseStorage.getInstance().getReference().child("organization").child(FeatureFlags.getString("organizationId")).getActiveUploadTasks()) {
            Preconditions.checkNotNull(uploadListener);
            ref.removeOnCompleteListener(uploadListener);
        }
        super.onDestroy();
    }

    /**
     * Exists so the static callSuperBackPressed can reach super.onBackPressed, which a static
     * method cannot call directly.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
