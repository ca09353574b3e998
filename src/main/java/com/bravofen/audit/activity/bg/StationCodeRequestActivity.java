/*
 * Fills two views from the static notificationRead when the screen is built, and leaves the OK
 * button to an ActionClickListener.
 */
package com.bravofen.audit.activity.bg;

import app.audit.handlers.ActionClickListener;
import app.callbacks.BaseActivity;

import com.bravofen.audit.data.res.notification.NotificationRead;
import com.bravofen.audit.databinding.ActivityStationCodeRequestBinding;

/** Shows a pushed request to read a station's tag: the tag kind and its code. */
public class StationCodeRequestActivity extends BaseActivity<ActivityStationCodeRequestBinding> {
    public static NotificationRead notificationRead;

    public StationCodeRequestActivity() {
        super(true);
    }

    @Override
    public void initViews() {
        // With no request, both views keep whatever text the layout gives them.
        if (notificationRead != null) {
            // A request without a type still shows its code, under the layout's own title.
            if (notificationRead.getType() != null) {
                binding.tvRequestTypeTitle.setText(notificationRead.getType().name);
            }
            binding.tvCode.setText(notificationRead.getContent());
        }
    }

    @Override
    public void setupListeners() {
        binding.btnOk.setOnClickListener(new ActionClickListener(this, 4));
    }
}
