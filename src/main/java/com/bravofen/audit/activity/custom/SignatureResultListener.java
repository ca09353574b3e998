/*
 * Handles the result of a signing-service call for SignaturePaperActivity. Success only hides the
 * progress overlay; failure hides it and shows a message dialog built from the exception text,
 * with an action button.
 */
package com.bravofen.audit.activity.custom;

import android.view.View;

import app.screen.ActionClickListener;

import app.util.DialogHelper;

import com.calratec.server.services.CalratecServiceListener;

public final class SignatureResultListener implements CalratecServiceListener {

    public final SignaturePaperActivity activity;

    public SignatureResultListener(SignaturePaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        Void signing = (Void) result;

        this.activity.binding.flProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.activity.binding.flProgress.setVisibility(View.GONE);

        // The resource string is formatted with the exception message as its argument.
        DialogHelper.showMessageWithAction(
                this.activity,
                this.activity.getString(2131821742, exception.getMessage()),
                new ActionClickListener(this, 11)
        );
    }
}
