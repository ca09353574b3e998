/*
 * Shows a signature pad dialog for a PDF signature field and turns the signer's input into a
 * TemplatePdfSignature entry in a shared list. onClick either stores a generated text image at
 * once for click-to-sign fields, or opens the dialog once the requested orientation settles. The
 * dialog's buttons clear the pad, cancel, or call handleSignature, which may first verify the pen
 * data with the server. updateSignature then builds image, biometric and extra data, replaces any
 * entry with the same id, writes an audit entry and redraws the page. onClick sets the id and page
 * view that later steps read.
 */
package com.calratec.pdfviewer.view;

import util.SessionEventEncoder;

import glyphdata.ChannelValues;
import glyphdata.FeatureType;
import glyphdata.SignatureDocument;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calratec.pdfviewer.PdfViewer;
import com.calratec.pdfviewer.configuration.PdfViewerConfiguration;
import com.calratec.pdfviewer.listener.OnClickSignature;
import com.calratec.pdfviewer.task.AsyncTask;
import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.pdfviewer.util.TrackGPS;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.signing.R;
import com.calratec.signing.SignaturePad;
import com.calratec.signing.configuration.SignaturePadConfiguration;
import com.calratec.signing.exception.SignatureMultipleTouchException;
import com.calratec.signing.exception.SignaturePointerIsNotPenException;
import com.calratec.signing.model.GPSCoordinate;
import com.calratec.signing.model.PdfEditTextDataModel;
import com.calratec.signing.model.PdfKeyValuePair;
import com.calratec.signing.model.PdfSignatureAdditionalDataModel;
import com.calratec.signing.model.PdfSignatureFieldModel;
import com.calratec.signing.model.Template;
import com.calratec.signing.model.TemplatePdfSignature;
import com.calratec.signing.model.VerificationModel;
import com.calratec.signing.model.VerificationResultModel;
import com.calratec.signing.utils.IsoType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.StringUtils;

/**
 * One instance keeps one dialog and one pad for its whole life; each onClick reuses them for a new
 * field id and clears the pad first.
 */
public class OnClickSignatureView implements OnClickSignature, SurfaceHolder.Callback {

    private Context context;
    private boolean isSignatureClicked;

    /**
     * Field definitions that onClick, getSignatureFromId and updateSignature search by id.
     */
    private Template template;

    private View layout;
    private SignaturePad signaturePad;
    /**
     * List shared with the caller; each save removes the first entry with the same id before
     * appending the new one.
     */
    private List<TemplatePdfSignature> signatures;

    protected AlertDialog alertDialog;
    private AlertDialog.Builder alertDialogBuilder;
    protected View negativeButton;
    protected View positiveButton;
    protected View neutralButton;

    /**
     * Requested orientation saved when the pad opens, or -1 when the context is not an Activity;
     * every dialog button requests it again.
     */
    protected int lastScreenOrientation;
    private List<PdfEditTextDataModel> editTextFields;
    private AuditTrail auditTrail;

    /**
     * Face images keyed by signature field id, attached to a saved signature when one exists for
     * its id.
     */
    private HashMap<String, String> biometricData;
    private HashMap<String, String> identityCardsImageData;

    /**
     * Field being signed, set by onClick or setSignatureId and read by handleSignature and
     * updateSignature.
     */
    private String signatureId;
    /**
     * Page that opened the pad: its listener gets open and close events, and update() redraws it
     * after a save.
     */
    private PdfPageView pageView;
    private MediaRecorder mediaRecorder;
    private Camera camera;

    /**
     * Created on first use by getGPS, so no tracker exists until a click-to-sign field is saved.
     */
    private TrackGPS gps;

    /**
     * Scales by display density and rounds, e.g. 48 dp at density 2.0 gives 96 px.
     */
    private int convertDpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    /**
     * applyDimension with millimetres converts through the display's horizontal dpi, e.g. 10 mm at
     * 254 dpi gives 100 px.
     */
    private float convertMmToPx(float mm) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, dm);
    }

    private TrackGPS getGPS() {
        if (gps == null)
            gps = new TrackGPS(context);

        return gps;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Case-insensitive key match; the first matching property wins, and null comes back when there
     * are no properties or no match.
     */
    public String getKeyPropertyValue(String key, PdfSignatureFieldModel addition) {
        if (addition.getProperties() == null)
            return null;
        for (PdfKeyValuePair property : addition.getProperties()) {
            if (property.getKey().equalsIgnoreCase(key))
                return property.getValue();
        }
        return null;
    }

    /**
     * Returns the Activity's requested orientation, or -1 for any other context, which lets the
     * orientation wait in onClick end at once.
     */
    public int getOrientation() {
        if (context instanceof Activity)
            return ((Activity) context).getRequestedOrientation();
        else return -1;
    }

    /**
     * Finds the edit-text field whose id equals StringUtils.concat of "Control" and the signature
     * id; when one exists, handleSignature verifies before saving.
     */
    public PdfEditTextDataModel getSignatureControlField(String id) {
        for (PdfEditTextDataModel field : editTextFields) {
            if (StringUtils.concat("Control", id).equals(field.getId())) {
                return field;
            }
        }
        return null;
    }

    /**
     * Null id or no match returns null; on duplicate ids the first field in template order is
     * returned.
     */
    public PdfSignatureFieldModel getSignatureFromId(String id) {
        if (id == null)
            return null;
        for (PdfSignatureFieldModel signature : template.getSignatures())
            if (id.equals(signature.getId()))
                return signature;
        return null;
    }

    public String getSignatureId() {
        return signatureId;
    }

    public SignaturePad getSignaturePad() {
        return signaturePad;
    }

    /**
     * Pulls every collaborator from the viewer, so the lists and maps stay shared with it rather
     * than owned here.
     */
    public OnClickSignatureView(PdfViewer pdfViewer) {
        this(pdfViewer.getContext(), pdfViewer.getTemplate(), pdfViewer.getSignatures(), pdfViewer.getTrail(), pdfViewer.getPdfData().getEditTextFields(), pdfViewer.getBiometrics(), pdfViewer.getIdentityCards());
    }

    public OnClickSignatureView(Context context, Template template, List<TemplatePdfSignature> templatePdfSignatures, AuditTrail auditTrail, List<PdfEditTextDataModel> editTextFields, HashMap<String, String> biometrics, HashMap<String, String> identityCards) {
        // Static pad configuration is set before inflating, because the layout choice below reads
        // the same configuration.
        SignaturePadConfiguration.setSignaturePadType(0);
        this.context = context;
        this.template = template;
        this.signatures = templatePdfSignatures;
        this.alertDialogBuilder = new AlertDialog.Builder(context);

        this.editTextFields = editTextFields;
        this.auditTrail = auditTrail;

        biometricData = biometrics;
        identityCardsImageData = identityCards;

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The built-in layout is used unless a custom one is configured; both must contain the ids
        // looked up next.
        if (!SignaturePadConfiguration.isCustomSignaturePad())
            this.layout = li.inflate(R.layout.signaturepad, null);
        else
            this.layout = li.inflate(SignaturePadConfiguration.getSignaturePad(), null);

        TextView textView1 = (TextView) layout.findViewById(R.id.signature_pad_title);
        View header = (View) layout.findViewById(R.id.signature_pad_header);
        View line1 = (ImageView) layout.findViewById(R.id.signature_pad_description_line);
        TextView description = (TextView) layout.findViewById(R.id.signature_pad_description);
        View line2 = (ImageView) layout.findViewById(R.id.signature_pad_header_line);
        View buttonContainer = (View) layout.findViewById(R.id.signature_pad_buttons_container);

        // Colors are applied only to the built-in layout; a custom layout keeps its own styling.
        if (!SignaturePadConfiguration.isCustomSignaturePad()) {
            textView1.setTextColor(PdfViewerConfiguration.getTitleColor());
            textView1.setText(R.string.signaturepad);
            header.setBackgroundColor(PdfViewerConfiguration.getTitleBGColor());
            line2.setBackgroundDrawable(PdfViewerConfiguration.getHeaderDrawable());
            buttonContainer.setBackgroundColor(PdfViewerConfiguration.getButtonContainerColor());
        }
        if (SignaturePadConfiguration.getIsDescriptonOnFront()) {
            description.bringToFront();
            line1.bringToFront();
        }
        this.signaturePad = (SignaturePad) layout.findViewById(R.id.signature_pad);
        this.negativeButton = (View) layout.findViewById(R.id.signature_pad_negative_button);
        this.positiveButton = (View) layout.findViewById(R.id.signature_pad_positive_button);
        this.neutralButton = (View) layout.findViewById(R.id.signature_pad_neutral_button);


        // Not cancelable, so the dialog closes only through the button handlers or
        // handleSignature.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(layout);
        alertDialog = alertDialogBuilder.create();

        // Button colors and listeners are applied on every show; the Button casts hold only for
        // the built-in layout, which is why they sit inside the same check.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                if (!SignaturePadConfiguration.isCustomSignaturePad()) {
                    neutralButton.setBackgroundColor(PdfViewerConfiguration.getNeutralButtonBGColor());
                    positiveButton.setBackgroundColor(PdfViewerConfiguration.getPositiveButtonBGColor());
                    negativeButton.setBackgroundColor(PdfViewerConfiguration.getNegativeButtonBGColor());

                    ((Button) neutralButton).setTextColor(PdfViewerConfiguration.getNeutralButtonColor());
                    ((Button) positiveButton).setTextColor(PdfViewerConfiguration.getPositiveButtonColor());
                    ((Button) negativeButton).setTextColor(PdfViewerConfiguration.getNegativeButtonColor());
                }
                setSignaturePadButtonListeners();
            }
        });
    }

    /**
     * Called by the positive button. An empty pad or missing id returns early and leaves the
     * dialog open; otherwise it closes the dialog and either saves directly or saves only after
     * server verification succeeds.
     */
    public void handleSignature() {
        try {
            if (this.signatureId == null || this.signatureId.isEmpty()) return;

            if (this.signaturePad.isEmpty()) {
                return;
            }

            // The dialog is dismissed before any save or network call, so a later failure shows a
            // message with the pad already closed.
            this.alertDialog.dismiss();

            final PdfEditTextDataModel controlField = getSignatureControlField(this.signatureId);
            if (controlField != null) {
                // Non-cancelable progress dialog blocks the page until the verification callback
                // dismisses it on success or failure.
                ProgressDialog dialog = new ProgressDialog(this.context);
                dialog.setCancelable(false);
                dialog.setMessage(this.context.getString(R.string.controlling_signature_please_wait));
                // The verification path reports pen and multi-touch errors from updateSignature
                // with a toast. On the direct path they fall through to the outer catch, which
                // also shows a toast.
                String data = Base64.encodeToString(this.signaturePad.getISOData(IsoType.ISO2014), Base64.DEFAULT);
                dialog.show();
                // The control field's value is sent together with the base64 ISO 2014 pen data;
                // the answer arrives later in one of the two callbacks below.
                ServerCall.verify(new VerificationModel(controlField.getValue(), data), new CalratecServiceListener<VerificationResultModel>() {
                    @Override
                    public void onSuccess(VerificationResultModel model) {
                        dialog.dismiss();
                        if (model == null) {
                            SessionEventEncoder.showMessage(context, R.string.verification_problem_please_check_your_internet, context, 0);
                            return;
                        }
                        // Only a "VERIFIED" result saves the signature; "DECLINED" and any other
                        // result, such as a non-enrolled user, only show a message.
                        if ("VERIFIED".equals(model.getResult())) {
                            SessionEventEncoder.showMessage(context, R.string.signature_accepted, context, 0);
                            try {
                                updateSignature();
                            } catch (SignaturePointerIsNotPenException | SignatureMultipleTouchException e) {
                                Toast.makeText(context, context.getString(R.string.please_use_pen), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        } else if ("DECLINED".equals(model.getResult())) {
                            SessionEventEncoder.showMessage(context, R.string.signature_declined, context, 0);
                        } else {
                            SessionEventEncoder.showMessage(context, R.string.user_not_enrolled, context, 0);
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        dialog.dismiss();
                        SessionEventEncoder.showMessage(context, R.string.verification_problem_please_check_your_internet, context, 0);
                    }
                });
            } else {
                updateSignature();
            }

            // On the verification path this runs as soon as the request is sent, before its
            // callback; on the direct path it runs after updateSignature returns.
            if (pageView.getSignaturePadListener() != null)
                pageView.getSignaturePadListener().closedByDone(this.signatureId);
        } catch (SignaturePointerIsNotPenException | SignatureMultipleTouchException e) {
            Toast.makeText(context, context.getString(R.string.please_use_pen), Toast.LENGTH_SHORT).show();
            Log.e("SignaturePad", String.valueOf(e.getMessage()));
        } catch (Exception e) {
            Log.e("SignaturePad", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Entry point from a page view when a signature field is tapped; the listener is told the pad
     * opened before any state is reset.
     */
    @Override
    public void onClick(PdfPageView view, String signatureId, String reason) {
        if (view.getSignaturePadListener() != null)
            view.getSignaturePadListener().opened(signatureId);

        // Saved before the pad is shown so every button can later restore the same orientation.
        this.lastScreenOrientation = getOrientation();
        this.signaturePad.clear();
        pageView = view;
        this.signatureId = signatureId;
        getSignatureFromId(signatureId);

        // Takes the last field in template order whose id matches.
        PdfSignatureFieldModel signature = null;
        for (PdfSignatureFieldModel sig : template.getSignatures())
            if (signatureId.equals(sig.getId()))
                signature = sig;

        // A Boolean that is null counts as false, so only an explicit true takes the click-to-sign
        // path.
        if (signature.getClickToSign() != null && signature.getClickToSign()) {
            float ratio = 1;
            float width = 0;
            float height = 0;

            for (PdfSignatureFieldModel sig : template.getSignatures())
                if (signatureId.equals(sig.getId())) {
                    // The field rectangle is scaled by 5, e.g. a rectangle 100 wide and 40 high
                    // gives a 500 x 200 bitmap and a ratio of 2.5.
                    width = (sig.getRectangle().getRightBottom().getX() - sig.getRectangle().getLeftTop().getX()) * 5F;
                    height = (sig.getRectangle().getRightBottom().getY() - sig.getRectangle().getLeftTop().getY()) * 5F;
                    ratio = width / height;
                    break;
                }

            Log.i("Ratio", ratio + "");

            TemplatePdfSignature m = new TemplatePdfSignature();

            Bitmap signatureImage = Bitmap.createBitmap(Math.round(width), Math.round(height), Bitmap.Config.ARGB_8888);
            String text = PdfViewerConfiguration.getClickedToSignText();

            Canvas canvas = new Canvas(signatureImage);
            Paint paint = new Paint();

            // The background is filled white because JPEG below keeps no transparency.
            paint.setColor(Color.WHITE);
            canvas.drawPaint(paint);

            paint.setColor(Color.BLACK);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);

            // Text size is chosen to fit the bitmap, and the text is centered on its middle point.
            PageView.setTextSizeForWidth(paint, width, height, text);
            canvas.drawText(text, width / 2, height / 2, paint);

            // Width is height times ratio; with the example above, round(200 x 2.5) = 500, so the
            // size stays 500 x 200.
            signatureImage = Bitmap.createScaledBitmap(signatureImage, Math.round(signatureImage.getHeight() * ratio), signatureImage.getHeight(), false);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Stored as a JPEG image with an empty biometric string, unlike the PNG and pen data
            // saved by updateSignature.
            signatureImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            String b64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

            m.setId(signatureId);
            m.setBiometric("");
            m.setImage(b64);

            m.setLocation(PdfViewerConfiguration.getLocation());
            m.setReason(PdfViewerConfiguration.getReason());
            m.setSignerName(PdfViewerConfiguration.getSignatureName());

            // GPS coordinates are stored only on this path; updateSignature sets none.
            TrackGPS gps = getGPS();
            m.setGpsCoordinates(new GPSCoordinate(gps.getLatitude(), gps.getLongitude()));

            // The loop breaks right after the removal, so the iterator is never advanced over a
            // modified list.
            for (TemplatePdfSignature tps : this.signatures) {
                if (signatureId.equals(tps.getId())) {
                    this.signatures.remove(tps);
                    break;
                }
            }
            this.signatures.add(m);

            Log.d(this.getClass().toString(), m.getId() + " signed");
            // The key is "CONTINUE" followed by the current audit size, e.g. "CONTINUE3" when
            // three entries exist.
            auditTrail.add("CONTINUE" + auditTrail.getAuditSize(), m.getId() + " " + getContext().getResources().getString(R.string.signed));
            this.pageView.update();

            // The dialog is never shown for click-to-sign fields.
            return;
        }

        // Waits off the main thread, then shows and sizes the dialog on the main thread in
        // onPostExecute.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // Wait until the requested orientation is back to the one saved when the pad was opened
                int orientation = getOrientation();

                // Polls every 50 ms until the requested orientation equals the saved one; an
                // interrupt only skips that one sleep.
                while (orientation != -1 && orientation != lastScreenOrientation) {
                    try {
                        Thread.sleep(50L);
                    } catch (InterruptedException ie) {
                    }
                    orientation = getOrientation();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                // The dialog is shown before resizing, since its window layout is set here after
                // show.
                alertDialog.show();

                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int screenHeight = metrics.heightPixels;
                int screenWidth = metrics.widthPixels;

                // Screen limits come from configured ratios, e.g. a 0.9 width ratio on a 1000 px
                // wide screen allows 900 px.
                int maxWidth = (int) (screenWidth * SignaturePadConfiguration.getMaxWidthRatioOfScreen());
                int maxHeight = (int) (screenHeight * SignaturePadConfiguration.getMaxHeightRatioOfScreen());

                int signWidth = (int) OnClickSignatureView.this.convertMmToPx(SignaturePadConfiguration.getSignaturePadWidthInMm());
                int signHeight = (int) OnClickSignatureView.this.convertMmToPx(SignaturePadConfiguration.getSignaturePadHeightInMm());

                // An oversized width is checked first; only if the width fits is the height limit
                // tested.
                if (signWidth > maxWidth) {

                    Window window = alertDialog.getWindow();
                    // Uses a 5:3 pad with integer division, e.g. maxWidth 1001 gives 1001 / 5 * 3
                    // = 600 px, plus the header and footer height.
                    window.setLayout(maxWidth, maxWidth / 5 * 3 + convertDpToPx(SignaturePadConfiguration.getSignaturePadHeaderAndFooterHeightInDp()));
                } else if (signHeight > maxHeight) {

                    Window window = alertDialog.getWindow();
                    // Keeps the same 5:3 shape from the height, e.g. maxHeight 600 gives a width
                    // of 1000 px.
                    window.setLayout(maxHeight * 5 / 3, maxHeight + convertDpToPx(SignaturePadConfiguration.getSignaturePadHeaderAndFooterHeightInDp()));
                } else {
                    // When both sizes fit, the content view gets the configured millimetre size
                    // instead of the window being resized.
                    layout.setLayoutParams(new FrameLayout.LayoutParams(signWidth, convertDpToPx(SignaturePadConfiguration.getSignaturePadHeaderAndFooterHeightInDp()) + signHeight));
                }
            }
        };
        task.execute();
    }

    public void requestOrientation(int orientation) {
        if (context instanceof Activity)
            ((Activity) context).setRequestedOrientation(orientation);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSignatureId(String signatureId) {
        this.signatureId = signatureId;
    }

    public void setSignaturePad(SignaturePad signaturePad) {
        this.signaturePad = signaturePad;
    }

    /**
     * Each handler first requests the saved orientation again, so every way out of the pad
     * restores it.
     */
    public void setSignaturePadButtonListeners() {
        this.neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestOrientation(lastScreenOrientation);
                // Clearing keeps the dialog open for a new attempt.
                signaturePad.clear();
            }
        });
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestOrientation(lastScreenOrientation);
                handleSignature();
            }
        });
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestOrientation(lastScreenOrientation);
                // Dismisses without saving and tells the page listener it closed by back, using
                // the current signature id.
                OnClickSignatureView.this.alertDialog.dismiss();
                if (pageView.getSignaturePadListener() != null)
                    pageView.getSignaturePadListener().closedByBack(OnClickSignatureView.this.signatureId);
            }
        });
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null)
            camera.startPreview();
    }

    /**
     * A preview is attached only when a camera is present; the recorder is created lazily and
     * shares the same surface.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                if (mediaRecorder == null)
                    mediaRecorder = new MediaRecorder();
                mediaRecorder.setPreviewDisplay(holder.getSurface());
            }
        } catch (IOException exception) {
            Log.e("OnClickSignatureView", "IOException caused by setPreviewDisplay()", exception);
        }
    }

    /**
     * The recorder is released and the field nulled, so the next surfaceCreated builds a new one.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null)
            camera.stopPreview();
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Builds and stores the entry for the current signature id, replacing any older one; the pen
     * and multi-touch exceptions propagate to the caller unchanged.
     */
    public void updateSignature() throws SignaturePointerIsNotPenException, SignatureMultipleTouchException {
        final TemplatePdfSignature m = new TemplatePdfSignature();
        // PNG keeps the transparent background of this bitmap, unlike the JPEG used on the
        // click-to-sign path.
        Bitmap bitmap = signaturePad.getTransparentSignatureBitmap(false);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        String dataBase64 = Base64.encodeToString(this.signaturePad.getISOData(IsoType.ISO2014),
                Base64.DEFAULT);

        m.setId(signatureId);
        for (PdfSignatureFieldModel sig : template.getSignatures()) {
            if (signatureId.equals(sig.getId())) {
                // Fields that are not draw-to-sign store the ISO 2014 pen data; draw-to-sign
                // fields store a SignatureDocument with X and Y channels instead.
                if (!sig.getDrawToSign()) {
                    m.setBiometric(dataBase64);
                } else {
                    SignatureDocument signatureFile = new SignatureDocument();

                    signatureFile.addFeature(new ChannelValues(FeatureType.X));
                    signatureFile.addFeature(new ChannelValues(FeatureType.Y));

                    // Write out
                    byte[] bytes = null;
                    // The byte format follows the document's version: "2014" uses the 2014 writer,
                    // and any other value uses the 2007 writer.
                    if ("2014".equals(signatureFile.file.version)) {
                        bytes = signatureFile.toBytes2014();
                    } else {
                        bytes = signatureFile.toBytes2007();
                    }

                    String sbioze = Base64.encodeToString(bytes, Base64.DEFAULT);
                    m.setBiometric(sbioze);
                }
            }
        }

        m.setImage(imageBase64);

        m.setLocation(PdfViewerConfiguration.getLocation());
        m.setReason(PdfViewerConfiguration.getReason());
        m.setSignerName(PdfViewerConfiguration.getSignatureName());

        // Both lookups use the signature id, so extra images apply only to the field they were
        // captured for.
        final String fb = this.biometricData.get(this.signatureId);
        final String ic = this.identityCardsImageData.get(this.signatureId);

        ArrayList<PdfSignatureAdditionalDataModel> datas = new ArrayList<>();
        if (fb != null)
            datas.add(new PdfSignatureAdditionalDataModel("FACEBIOMETRIC", "image/png", fb));
        if (ic != null)
            datas.add(new PdfSignatureAdditionalDataModel("IDENTITYCARD", "image/png", ic));
        // Additional data is set only when at least one image exists; otherwise it is left
        // untouched.
        if (datas.size() > 0)
            m.setAdditionalData(datas);

        // Same replacement as on the click-to-sign path: the first entry with this id is dropped
        // and the loop breaks before iterating further.
        for (TemplatePdfSignature tps : this.signatures) {
            if (signatureId.equals(tps.getId())) {
                this.signatures.remove(tps);
                break;
            }
        }
        this.signatures.add(m);

        Log.d(this.getClass().toString(), m.getId() + " signed");
        auditTrail.add("CONTINUE" + auditTrail.getAuditSize(), m.getId() + " " + getContext().getResources().getString(R.string.signed));
        // Redraws the page after the list and audit trail are updated, so the new image shows at
        // once.
        this.pageView.update();
    }
}
