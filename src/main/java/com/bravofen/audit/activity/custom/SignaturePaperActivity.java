/*
 * Shows a document for signing and submits the signatures with a token from the launching intent.
 * setupWindow reads the token and sets the signing endpoint and authentication storage. initViews
 * styles the viewer and configures a full-screen, borderless custom signature pad that also
 * accepts non-pen input. setupData posts a task to the viewer. Each time a pad closes with Done,
 * closedByDone checks whether every signature slot of the template is filled and only then signs.
 * The activity then finishes with RESULT_OK on success, or with result code 1041 and a MESSAGE
 * extra on failure.
 */
package com.bravofen.audit.activity.custom;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.audit.archive.TaskDispatcher;
import app.callbacks.BaseActivity;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.databinding.ActivityPaperSignatureBinding;
import com.calratec.pdfviewer.configuration.PdfViewerConfiguration;
import com.calratec.pdfviewer.event.SignaturePadListener;
import com.calratec.server.Authentication;
import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.signing.configuration.SignaturePadConfiguration;

public class SignaturePaperActivity
        extends BaseActivity<ActivityPaperSignatureBinding>
        implements SignaturePadListener {
    public static final String TAG = SignaturePaperActivity.class.getName();

    public static final String EXTRA_DOCUMENT_TOKEN =
            SignaturePaperActivity.class.getName() + "_EXTRA_DOCUMENT_TOKEN";

    public String documentToken;

    public SignaturePaperActivity() {
        super(true);
    }

    @Override
    public final void initViews() {
        PdfViewerConfiguration.setNegativeButtonColor(Color.RED);
        PdfViewerConfiguration.setPositiveButtonColor(Color.WHITE);
        PdfViewerConfiguration.setNeutralButtonColor(ContextCompat.getColor(AppConfig.instance, 2131099695));
        PdfViewerConfiguration.setNeutralButtonBGColor(Color.WHITE);
        PdfViewerConfiguration.setNegativeButtonBGColor(ContextCompat.getColor(AppConfig.instance, 2131099740));
        PdfViewerConfiguration.setPositiveButtonBGColor(ContextCompat.getColor(AppConfig.instance, 2131099739));


        PdfViewerConfiguration.setTitleColor(Color.WHITE);
        PdfViewerConfiguration.setHeaderDrawable(ContextCompat.getDrawable(AppConfig.instance, 2131099781));
        PdfViewerConfiguration.setTitleBGColor(ContextCompat.getColor(AppConfig.instance, 2131099736));
        PdfViewerConfiguration.setButtonContainerColor(ContextCompat.getColor(AppConfig.instance, 2131099737));

        PdfViewerConfiguration.setSignatureClickHereText(getString(2131820699));

        SignaturePadConfiguration.isAllowNonPenPointer();
        // Finger touches and other non-pen pointers are accepted as well as pen strokes.
        SignaturePadConfiguration.setAllowNonPenPointer(true);

        SignaturePadConfiguration.setIsCustomSignaturePad(true);
        SignaturePadConfiguration.setSignaturePad(2131558475);
        SignaturePadConfiguration.setBorderless(true);
        // Ratios of 1.0 let the pad grow to the full screen width and height.
        SignaturePadConfiguration.setMaxWidthRatioOfScreen(1.0f);
        SignaturePadConfiguration.setMaxHeightRatioOfScreen(1.0f);
    }

    @Override
    public final void setupData() {
        // Posting to the viewer defers the task until the view is attached and the current UI work
        // is done, instead of running it during setup.
        binding.pdfViewer.post(new TaskDispatcher(this, 24));
    }

    @Override
    public final void setupWindow() {
        documentToken = getIntent().getStringExtra(EXTRA_DOCUMENT_TOKEN);

        // Initialize endpoint server url
        EndpointManager.setServerUrl("https://api.techsigndoc.com");

        // Set shared preferences for authentication
        Authentication.setSharedPreferences(this);
    }

    @Override
    public final void setupListeners() {
        // Registering this activity is what makes opened, closedByDone and closedByBack fire.
        binding.pdfViewer.setSignaturePadListener(this);
    }

    @Override
    public final void opened(String signatureId) {
    }

    @Override
    public final void closedByDone(String signatureId) {
        // Signing starts only when the number of placed signatures equals the number the template
        // holds. For example, with 3 template slots and 2 placed, Done does nothing further, and
        // the Done after the third signature submits.
        if (binding.pdfViewer.getTemplate().getSignatures().size() ==
                binding.pdfViewer.getSignatures().size()
        ) {
            // The progress overlay and spinner stay up until the signing callback finishes the
            // screen or hides them.
            binding.flProgress.setVisibility(View.VISIBLE);
            binding.pbLoading.setVisibility(View.VISIBLE);

            binding.pdfViewer.signDocumentWithToken(
                    documentToken,
                    new CalratecServiceListener<byte[]>() {

                        @Override
                        public final void onSuccess(byte[] result) {
                            // Success returns RESULT_OK with no data; the signed bytes in result
                            // are not passed on.
                            SignaturePaperActivity.this.setResult(Activity.RESULT_OK);
                            SignaturePaperActivity.this.finish();
                        }

                        @Override
                        public final void onFailure(Exception exception) {
                            exception.getMessage();

                            binding.flProgress.setVisibility(View.GONE);
                            binding.pbLoading.setVisibility(View.GONE);

                            Intent intent = new Intent();
                            intent.putExtra("MESSAGE", exception.getMessage());
                            // Failure uses result code 1041 and puts the exception message under
                            // "MESSAGE" for the caller.
                            SignaturePaperActivity.this.setResult(1041, intent);

                            SignaturePaperActivity.this.finish();
                        }
                    }
            );
        } else {
            binding.pdfViewer.getSignatures().size();
            binding.pdfViewer.getTemplate().getSignatures().size();
        }
    }

    @Override
    public final void closedByBack(String signatureId) {
    }
}
