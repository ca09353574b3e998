/*
 * Hosts the calendar screen: initViews wires the shared progress views, shows the loading overlay,
 * fills the top toolbar and swaps a CalendarFragment into the container. Back presses from
 * onBackPressed and, on API 33 and up, from the dispatcher callback both go through handleBack, so
 * back is ignored while the progress layout shows.
 */
package com.bravofen.audit.activity.calendar;

import app.callbacks.BaseActivity;
import app.calendar.CalendarFragment;

import android.os.Build;
import android.view.View;
import android.window.OnBackInvokedDispatcher;

import com.bravofen.audit.R;
import com.bravofen.audit.databinding.ActivityCalendarBinding;

public class CalendarActivity extends BaseActivity<ActivityCalendarBinding> {
    public static final String TAG = CalendarActivity.class.getName();

    public CalendarActivity() {
        super(true);
    }

    @Override
    public final void setStatusIcon(int statusIcon) {
        binding.includeTopToolbar.ivConnectionType.setImageResource(statusIcon);
    }

    @Override
    public final void initViews() {
        // Set up progress views
        progressTxt = binding.progress.tvProgressTitle;
        lottieProgress = binding.progress.flLottie;
        progressLL = binding.progress.linProgress;

        // The screen starts with the overlay shown, and back stays blocked until something sets
        // linProgress to GONE.
        showDefaultLoading();


        binding.includeTopToolbar.tvHeaderName.setText(getString(R.string.calender));
        binding.includeTopToolbar.ivTopBarMenu.setVisibility(View.GONE);
        binding.includeTopToolbar.ibPasswordToPin.setVisibility(View.GONE);

        // Show the calendar fragment once the container is laid out
        binding.fragmentContainer.post(() -> getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), new CalendarFragment())
                .commitNow());
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    public final void handleBack() {
        // Only GONE lets back through, so INVISIBLE blocks it just as VISIBLE does.
        if (binding.progress.linProgress.getVisibility() == View.GONE)
            super.onBackPressed();
    }

    @Override
    public final void setupListeners() {
        // Below API 33 only the onBackPressed override routes back presses to handleBack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    this::handleBack);
        }
    }
}
