/*
 * Hosts the comment section of a task. The Authorizations object arrives as a serializable intent
 * extra, and the toolbar gets its title with the menu and PIN buttons hidden. The default loading
 * view is shown, and a TaskDispatcher built with this activity and 27 is queued on the fragment
 * container. Back navigation is blocked while the progress layout is showing, through
 * onBackPressed and, on Android 13 and later, a registered back callback.
 */
package com.bravofen.audit.activity.mytask;

import android.os.Build;
import android.view.View;

import androidx.annotation.DrawableRes;

import app.audit.archive.TaskDispatcher;

import app.callbacks.BackInvokeCallback;
import app.callbacks.BaseActivity;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.databinding.ActivityMyTaskCommentBinding;

import android.window.OnBackInvokedDispatcher;

public class MyTaskCommentActivity extends BaseActivity<ActivityMyTaskCommentBinding> {
    public static final String TAG = MyTaskCommentActivity.class.getName();
    /**
     * Null when the intent carries no extra under EXTRA_AUTHORIZATIONS_KEY.
     */
    public Authorizations authorizations;

    /**
     * For example: "com.bravofen.audit.activity.mytask.MyTaskCommentActivity_EXTRA_AUTHORIZATIONS".
     * Senders must use this constant, since renaming the class changes the key.
     */
    public static final String EXTRA_AUTHORIZATIONS_KEY = MyTaskCommentActivity.class.getName().concat("_EXTRA_AUTHORIZATIONS");

    public MyTaskCommentActivity() {
        super(true);
    }

    @Override
    public final void setupWindow() {
        authorizations = (Authorizations) getIntent().getSerializableExtra(EXTRA_AUTHORIZATIONS_KEY);
    }

    @Override
    public final void setStatusIcon(@DrawableRes final int status) {
        binding.includeTopToolbar.ivConnectionType.setImageResource(status);
    }

    @Override
    public final void initViews() {
        // Points the inherited progress fields at this screen's progress layout before
        // showDefaultLoading runs.
        progressTxt = binding.progress.tvProgressTitle;
        lottieProgress = binding.progress.flLottie;
        progressLL = binding.progress.linProgress;
        showDefaultLoading();

        binding.includeTopToolbar.tvHeaderName.setText(getString(R.string.my_task_detail_comment_section_title));
        binding.includeTopToolbar.ivTopBarMenu.setVisibility(View.GONE);
        binding.includeTopToolbar.ibPasswordToPin.setVisibility(View.GONE);

        // View.post queues the dispatcher on the UI thread, so it runs after initViews returns
        // rather than inside it.
        binding.fragmentContainer.post(new TaskDispatcher(this, 27));
    }

    @Override
    public final void setupListeners() {
        // The callback API exists only from API 33; on older versions back presses reach
        // handleBackPress through onBackPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackInvokeCallback(this, 4));
        }
    }

    @Override
    public final void onBackPressed() {
        handleBackPress();
    }

    public final void handleBackPress() {
        // Only GONE lets back through; a VISIBLE or INVISIBLE progress layout makes the press do
        // nothing.
        if (binding.progress.linProgress.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }
}
