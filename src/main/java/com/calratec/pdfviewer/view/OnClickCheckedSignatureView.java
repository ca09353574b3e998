/*
 * Shows a signature dialog when a signature field on a PDF page is clicked, and turns the result
 * into a TemplatePdfSignature kept in the shared signatures list. onClick saves the requested
 * screen orientation and the target field id. Click-to-sign fields get a generated image right
 * away; other fields open the dialog once the orientation check finishes, and the dialog is then
 * sized. The positive button calls handleSignature, which either sends the pad's ISO data to a
 * server when a matching "Control" edit field exists, or parses it locally and runs the configured
 * checkers. On success both paths call updateSignature, which replaces any earlier entry for the
 * same id, writes to the audit trail and refreshes the page view.
 */
package com.calratec.pdfviewer.view;

import core.SignatureException;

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
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calratec.pdfviewer.configuration.PdfViewerConfiguration;
import com.calratec.pdfviewer.configuration.SignAreaConfiguration;
import com.calratec.pdfviewer.listener.OnClickSignature;
import com.calratec.pdfviewer.task.AsyncTask;
import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.pdfviewer.util.TrackGPS;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.signing.R;
import com.calratec.signing.SignaturePad;
import com.calratec.signing.configuration.SignaturePadConfiguration;
import com.calratec.signing.control.SignatureChecker;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.StringUtils;

/**
 * The dialog and pad are built once in the constructor, and each onClick only swaps signatureId
 * and pageView. All fields therefore share one pad, and onClick clears it each time.
 */
public class OnClickCheckedSignatureView implements OnClickSignature {

    private AlertDialog.Builder alertDialogBuilder;
    private AlertDialog alertDialog;
    private Template template;
    private TrackGPS gps;
    private List<TemplatePdfSignature> signatures;
    private List<PdfEditTextDataModel> editTextFields;
    private AuditTrail auditTrail;
    /**
     * Keyed by signature id; updateSignature attaches the matching value as FACEBIOMETRIC
     * additional data.
     */
    private HashMap<String, String> biometricData;

    /**
     * Keyed by signature id; updateSignature attaches the matching value as IDENTITYCARD
     * additional data.
     */
    private HashMap<String, String> identityCardsImageData;
    /**
     * Passed to getTransparentSignatureBitmap when the stored PNG image is produced.
     */
    private boolean scaleSignature = false;
    /**
     * When true, each onClick calls SignAreaConfiguration.setHit(signatureId, false) for the
     * clicked field.
     */
    private boolean stopSigning = false;


    private View layout;
    /**
     * The requested orientation at the time of the last click. Every dialog button restores it,
     * and the background wait in onClick loops until it matches again.
     */
    private int lastScreenOrientation;

    private Context context;
    private String signatureId;
    private PdfPageView pageView;
    /**
     * Starts empty, so the local path accepts any parsable signature unless setCheckers supplies
     * rules.
     */
    private List<SignatureChecker> checkers = new ArrayList<SignatureChecker>();

    private SignaturePad signaturePad;
    protected View negativeButton;
    protected View positiveButton;
    protected View neutralButton;


    public OnClickCheckedSignatureView(Context context, Template template, List<TemplatePdfSignature> signatures, AuditTrail auditTrail, List<PdfEditTextDataModel> editTextFields, HashMap<String, String> biometricData,
                                       HashMap<String, String> identityCardsImageData) {
        SignaturePadConfiguration.setSignaturePadType(0);
        this.context = context;
        this.template = template;
        this.signatures = signatures;
        alertDialogBuilder = new AlertDialog.Builder(context);
        this.editTextFields = editTextFields;
        this.auditTrail = auditTrail;
        this.biometricData = biometricData;
        this.identityCardsImageData = identityCardsImageData;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // A custom layout must still provide the button ids and signature_pad, because they are
        // looked up and used with no null check. The title, header and container views are only
        // dereferenced for the default layout.
        if (!SignaturePadConfiguration.isCustomSignaturePad()) {
            layout = li.inflate(R.layout.signaturepad, null);
        } else {
            layout = li.inflate(SignaturePadConfiguration.getSignaturePad(), null);
        }

        TextView title = (TextView) layout.findViewById(R.id.signature_pad_title);
        View header = layout.findViewById(R.id.signature_pad_header);
        ImageView descrptionLine = (ImageView) layout.findViewById(R.id.signature_pad_description_line);
        TextView description = (TextView) layout.findViewById(R.id.signature_pad_description);
        ImageView headerLine = (ImageView) layout.findViewById(R.id.signature_pad_header_line);
        View buttonscontainer = layout.findViewById(R.id.signature_pad_buttons_container);

        if (!SignaturePadConfiguration.isCustomSignaturePad()) {
            title.setTextColor(PdfViewerConfiguration.getTitleColor());
            title.setText(R.string.signaturepad);
            header.setBackgroundColor(PdfViewerConfiguration.getTitleBGColor());
            headerLine.setBackgroundDrawable(PdfViewerConfiguration.getHeaderDrawable());
            buttonscontainer.setBackgroundColor(PdfViewerConfiguration.getButtonContainerColor());
        }


        // Moves the description views in front of their siblings, so the signing surface does not
        // cover them.
        if (SignaturePadConfiguration.getIsDescriptonOnFront()) {
            description.bringToFront();
            descrptionLine.bringToFront();
        }


        negativeButton = (View) layout.findViewById(R.id.signature_pad_negative_button);
        positiveButton = (View) layout.findViewById(R.id.signature_pad_positive_button);
        neutralButton = (View) layout.findViewById(R.id.signature_pad_neutral_button);
        signaturePad = (SignaturePad) layout.findViewById(R.id.signature_pad);


        // Not cancelable, so the back key does not close the dialog; only the negative or positive
        // button does.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(layout);

        alertDialog = alertDialogBuilder.create();


        // Colours and click listeners are applied each time the dialog is shown, after the buttons
        // are attached to a window.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialog) {

                if (!SignaturePadConfiguration.isCustomSignaturePad()) {
                    neutralButton.setBackgroundColor(PdfViewerConfiguration.getNeutralButtonBGColor());
                    positiveButton.setBackgroundColor(PdfViewerConfiguration.getPositiveButtonBGColor());
                    negativeButton.setBackgroundColor(PdfViewerConfiguration.getNegativeButtonBGColor());
                    ((Button) neutralButton).setTextColor(PdfViewerConfiguration.getNeutralButtonColor());
                    ((Button) positiveButton).setTextColor(PdfViewerConfiguration.getPositiveButtonColor());
                    ((Button) negativeButton).setTextColor(PdfViewerConfiguration.getNegativeButtonColor());
                }

                // Clears the pad but leaves the dialog open for a new attempt.
                neutralButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        requestOrientation(lastScreenOrientation);
                        signaturePad.clear();
                    }
                });

                // The dialog closes only when handleSignature returns true. A false result keeps
                // it open with the strokes intact so the user can retry.
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        requestOrientation(lastScreenOrientation);
                        if (handleSignature()) {
                            alertDialog.dismiss();
                        }

                    }
                });

                // Closes without storing anything and sets the field's hit flag to true.
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        requestOrientation(lastScreenOrientation);
                        alertDialog.dismiss();

                        SignAreaConfiguration.setHit(signatureId, true);

                    }



                });
            }
        });
    }

    /**
     * Takes a dp value and multiplies it by the display density; for example, 48 dp at density 2.0
     * gives 96 px.
     */
    private int convertDpToPx(float px) {
        return Math.round(px
                * (context.getResources().getDisplayMetrics().density));
    }

    /**
     * TypedValue converts millimetres with the display's xdpi, as mm * xdpi / 25.4; for example,
     * 50 mm at 254 xdpi gives 500 px.
     */
    private float convertMmToPx(float px) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, px, context.getResources().getDisplayMetrics());
    }


    /**
     * Created lazily, so the click-to-sign path creates the tracker the first time it needs
     * coordinates.
     */
    private TrackGPS getGPS() {
        if (gps == null) {
            gps = new TrackGPS(context);
        }
        return gps;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Matches keys case-insensitively and returns the first match. It returns null when the field
     * has no properties or no key matches.
     */
    public String getKeyPropertyValue(String key, PdfSignatureFieldModel sig) {
        if (sig.getProperties() == null)
            return null;
        for (PdfKeyValuePair a : sig.getProperties()) {
            if (a.getKey().equalsIgnoreCase(key)) {
                return a.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the requested orientation, not the current physical one. For a non-Activity context
     * it returns -1, which the wait loop in onClick treats as nothing to wait for.
     */
    public int getOrientation() {
        if (context instanceof Activity) {
            return ((Activity) context).getRequestedOrientation();
        }
        return -1;
    }

    /**
     * A field whose id equals StringUtils.concat("Control", signatureId) marks the signature for
     * server verification. The first such field wins, and null means local checking.
     */
    public PdfEditTextDataModel getSignatureControlField(String signatureId) {

        for (PdfEditTextDataModel pdfEditTextDataModel : this.editTextFields) {
            if (StringUtils.concat("Control", signatureId).equals(pdfEditTextDataModel.getId())) {
                return pdfEditTextDataModel;
            }
        }
        return null;
    }

    /**
     * Uses an exact, case-sensitive id match and returns the first matching template field. A null
     * id returns null.
     */
    public PdfSignatureFieldModel getSignatureFromId(String signatureFieldModel) {
        if (signatureFieldModel == null)
            return null;
        for (PdfSignatureFieldModel pdfSignatureFieldModel : template.getSignatures()) {
            String signatureXmlID = signatureFieldModel;
            String xmlElementID = pdfSignatureFieldModel.getId();

            if (signatureXmlID.equals(xmlElementID)) {
                return pdfSignatureFieldModel;
            }
        }
        return null;
    }

    public String getSignatureId() {
        return signatureId;
    }

    public SignaturePad getSignaturePad() {
        return signaturePad;
    }


    /**
     * Returns true when the signature was stored or a verification request was sent. It returns
     * false for a missing id, an empty pad, a failed checker or any exception, which is logged.
     */
    public boolean handleSignature() {
        try {


            if (this.signatureId == null || this.signatureId.isEmpty()) {
                return false;
            }


            if (signaturePad.isEmpty()) {
                return false;
            }


            // Whether this field exists decides between server verification and local checking;
            // its value becomes the first argument of the VerificationModel.
            PdfEditTextDataModel signatureControlField = getSignatureControlField(this.signatureId);

            if (signatureControlField != null) {
                final ProgressDialog dialog = new ProgressDialog(context);
                dialog.setCancelable(false);
                dialog.setMessage(context.getString(R.string.controlling_signature_please_wait));
                // The ISO 2014 stroke data is Base64-encoded before it is sent.
                String data = Base64.encodeToString(signaturePad.getISOData(IsoType.ISO2014), Base64.DEFAULT);
                dialog.show();
                ServerCall.verify(new VerificationModel(signatureControlField.getValue(), data), new CalratecServiceListener<VerificationResultModel>() {
                    @Override
                    public void onFailure(Exception e) {
                        dialog.dismiss();
                        // Network or service failure: only a toast, and nothing is stored.
                        SessionEventEncoder.showToast(context, R.string.verification_problem_please_check_your_internet, context, Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onSuccess(VerificationResultModel verificationResultModel) {
                        dialog.dismiss();
                        // A null result gets the same message as a failure.
                        if (verificationResultModel == null) {
                            SessionEventEncoder.showToast(context, R.string.verification_problem_please_check_your_internet, context, Toast.LENGTH_SHORT);
                            return;
                        }
                        // Only "VERIFIED" stores the signature. "DECLINED" shows a declined toast,
                        // and any other result is reported as a user who is not enrolled.
                        if ("VERIFIED".equals(verificationResultModel.getResult())) {
                            SessionEventEncoder.showToast(context, R.string.signature_accepted, context, Toast.LENGTH_SHORT);
                            try {

                                // This runs inside the callback, outside the outer try, so the pen
                                // and multi-touch exceptions are caught here and reported with a
                                // "use pen" toast.
                                updateSignature();
                            } catch (SignaturePointerIsNotPenException  | SignatureMultipleTouchException  e) {
                                Toast.makeText(context, context.getString(R.string.please_use_pen), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();

                            }


                        } else if ("DECLINED".equals(verificationResultModel.getResult())) {
                            SessionEventEncoder.showToast(context, R.string.signature_declined, context, Toast.LENGTH_SHORT);
                        } else {
                            SessionEventEncoder.showToast(context, R.string.user_not_enrolled, context, Toast.LENGTH_SHORT);

                        }
                    }
                });
                // Returns before the server answers, so the positive button dismisses the dialog
                // at once. A signature that is later declined leaves nothing stored.
                return true;


            } else {
                // Local path: the pad's ISO 2014 data is parsed back into point lists for the
                // checkers.
                byte[] isoData = signaturePad.getISOData(IsoType.ISO2014);
                if (isoData == null) {
                    // This exception and the parse failure below both end in the outer catch,
                    // which logs them and returns false, so the dialog stays open.
                    throw new NullPointerException("EMPTY ISO DATA");
                }
                SignatureDocument document = new SignatureDocument(0);
                document.bytes = isoData;
                try {
                    document.parse();

                } catch (Exception e) {
                    throw new SignatureException("Iso Signature Can Not Be Parsed", e);

                }
                // Only the first point list from the parsed document is handed to the checkers.
                List points = (List) document.pointLists.get(0);

                // Every checker must pass. The first one that fails shows a toast and keeps the
                // dialog open.
                for (SignatureChecker check : checkers) {
                    if (!check.check(points)) {
                        Toast.makeText(context, context.getString(R.string.signature_force_valid), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }


                // Unlike the server path, a pen or multi-touch exception from here reaches the
                // outer catch and returns false without a toast.
                updateSignature();
                return true;
            }
        } catch (Exception e) {
            Log.e("SignaturePad", String.valueOf(e.getMessage()), e);
            return false;
        }


    }


    public boolean isScaleSignature() {
        return scaleSignature;
    }

    public boolean isStopSigning() {
        return stopSigning;
    }

    public void onClick(PdfPageView pageView, String signatureId, String extension) {
        // Saved before anything else, so the buttons and the wait loop below can compare against
        // it.
        lastScreenOrientation = getOrientation();
        signaturePad.clear();
        this.pageView = pageView;
        this.signatureId = signatureId;
        getSignatureFromId(signatureId);


        // Scans all fields without breaking, so the last field with this id wins. The id is
        // expected to match a template field, because the result is dereferenced below.
        PdfSignatureFieldModel signatureFieldModel = null;
        for (PdfSignatureFieldModel sig : template.getSignatures()) {
            if (signatureId.equals(sig.getId())) {
                signatureFieldModel = sig;
            }
        }


        if (stopSigning) {
            SignAreaConfiguration.setHit(signatureId, false);
        }

        // getClickToSign is a nullable Boolean, and null counts as false, which opens the
        // signature dialog.
        if (signatureFieldModel.getClickToSign() != null && signatureFieldModel.getClickToSign()) {

            // The field rectangle is scaled by 5 on both sides. For example, a 100 x 40 rectangle
            // gives a 500 x 200 bitmap and a ratio of 2.5. A zero side makes Bitmap.createBitmap
            // throw, and onClick does not catch that.
            float width = 0;
            float height = 0;
            float ratio = 1;
            for (PdfSignatureFieldModel elem : template.getSignatures()) {
                if (signatureId.equals(elem.getId())) {
                    width = elem.getRectangle().getRightBottom().getX() - elem.getRectangle().getLeftTop().getX();
                    height = elem.getRectangle().getRightBottom().getY() - elem.getRectangle().getLeftTop().getY();
                    width = width * 5;
                    height = height * 5;
                    ratio = width / height;
                    break;
                }
            }

            Log.i("Ratio", "" + ratio);

            TemplatePdfSignature sign = new TemplatePdfSignature();

            Bitmap bitmap = Bitmap.createBitmap((int) Math.round(width), (int) Math.round(height), Bitmap.Config.ARGB_8888);

            String onClickToSignText = PdfViewerConfiguration.getClickedToSignText();

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawPaint(paint);
            // Black text on a white background; with Align.CENTER, x is the text's horizontal
            // centre while y is the baseline.
            paint.setColor(Color.BLACK);

            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            PageView.setTextSizeForWidth(paint, width, height, onClickToSignText);

            canvas.drawText(onClickToSignText, width / 2, height / 2, paint);


            // The new width is the height times the ratio, so the width comes back to about the
            // original; for example, 200 * 2.5 = 500. Only rounding changes it.
            Bitmap resized = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getHeight() * ratio), bitmap.getHeight(), false);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG has no alpha channel, so this image keeps its white background, unlike the
            // transparent PNG made in updateSignature.
            resized.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            String signatureImageString = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

            sign.setId(signatureId);
            // No stroke data exists for a click-to-sign field, so the biometric value is empty.
            sign.setBiometric("");
            sign.setImage(signatureImageString);
            sign.setLocation(PdfViewerConfiguration.getLocation());
            sign.setReason(PdfViewerConfiguration.getReason());
            sign.setSignerName(PdfViewerConfiguration.getSignatureName());
            // GPS coordinates are only attached on this click-to-sign path; updateSignature does
            // not set them.
            TrackGPS gps = getGPS();
            sign.setGpsCoordinates(new GPSCoordinate(gps.getLatitude(), gps.getLongitude()));


            // Stops right after the removal, so the for-each iterator is not advanced over a
            // modified list, which would throw ConcurrentModificationException. At most one
            // earlier entry per id is replaced.
            for (TemplatePdfSignature existing : signatures) {
                if (signatureId.equals(existing.getId())) {
                    signatures.remove(existing);
                    break;
                }
            }
            signatures.add(sign);
            Log.d(this.getClass().toString(), sign.getId() + " signed");
            // The audit key is "CONTINUE" plus the current audit size; for example, a size of 3
            // gives "CONTINUE3".
            auditTrail.add("CONTINUE" + auditTrail.getAuditSize(), sign.getId() + " " + getContext().getResources().getString(R.string.signed));
            this.pageView.update();
        } else {

            // Polls every 50 ms until the requested orientation equals the saved one or the
            // context is not an Activity. Interrupts are ignored and the loop keeps polling.
            new AsyncTask<Void, Void, Void>() {

                @Override
                public Void doInBackground(Void... arg0) {
                    int orientation;
                    while (true) {
                        orientation = getOrientation();
                        if ((orientation == -1) || (orientation == lastScreenOrientation)) {
                            break;
                        } else {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                            }
                        }
                    }


                    return null;
                }


                @Override
                public void onPostExecute(Void c) {
                    // The window is shown first and then sized, and the cast below requires the
                    // context to be an Activity.
                    alertDialog.show();
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int screenWidth = metrics.widthPixels;
                    int screenHeight = metrics.heightPixels;

                    // The configured ratios cap the pad to a fraction of the screen's pixel width
                    // and height.
                    int maxPadWidth = (int) (SignaturePadConfiguration.getMaxWidthRatioOfScreen() * screenWidth);
                    int maxPadHeight = (int) (SignaturePadConfiguration.getMaxHeightRatioOfScreen() * screenHeight);

                    int signaturePadWidth = (int) convertMmToPx(SignaturePadConfiguration.getSignaturePadWidthInMm());
                    int signaturePadHeight = (int) convertMmToPx(SignaturePadConfiguration.getSignaturePadHeightInMm());


                    // The width is checked first, so if both limits are exceeded only the width
                    // rule applies. Both capped cases keep a 5:3 pad and add the header and footer
                    // height. For example, maxPadWidth 972 gives 972 / 5 * 3 = 582 px (integer
                    // division) plus the header. Within both limits, the millimetre size is set on
                    // the layout instead of the window.
                    if (signaturePadWidth > maxPadWidth) {
                        alertDialog.getWindow().setLayout(maxPadWidth, convertDpToPx(SignaturePadConfiguration.getSignaturePadHeaderAndFooterHeightInDp()) + maxPadWidth / 5 * 3);
                    } else if (signaturePadHeight > maxPadHeight) {
                        alertDialog.getWindow().setLayout(maxPadHeight * 5 / 3, convertDpToPx(SignaturePadConfiguration.getSignaturePadHeaderAndFooterHeightInDp()) + maxPadHeight);
                    } else {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(signaturePadWidth, convertDpToPx(SignaturePadConfiguration.getSignaturePadHeaderAndFooterHeightInDp()) + signaturePadHeight);
                        layout.setLayoutParams(params);
                    }
                }
            }.execute();

        }


    }

    /**
     * Does nothing for a non-Activity context.
     */
    public void requestOrientation(int orientation) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(orientation);
        }
    }

    public void setCheckers(List<SignatureChecker> checkers) {
        this.checkers = checkers;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void setScaleSignature(boolean scaleSignature) {
        this.scaleSignature = scaleSignature;
    }

    public void setSignatureId(String signatureId) {
        this.signatureId = signatureId;
    }

    public void setSignaturePad(SignaturePad signaturePad) {
        this.signaturePad = signaturePad;
    }

    public void setStopSigning(boolean stopSigning) {
        this.stopSigning = stopSigning;
    }


    /**
     * Builds the stored signature from the pad's current strokes. The pen-only and single-touch
     * exceptions come from the pad calls below. It relies on signatureId and pageView having been
     * set by onClick.
     */
    public void updateSignature() throws SignaturePointerIsNotPenException, SignatureMultipleTouchException {
        TemplatePdfSignature sign = new TemplatePdfSignature();
        // PNG keeps the transparent background, so only the strokes cover the page.
        Bitmap signatureBitmap = signaturePad.getTransparentSignatureBitmap(scaleSignature);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        String signatureImageString = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

        String biometricISO = Base64.encodeToString(signaturePad.getISOData(IsoType.ISO2014), Base64.DEFAULT);

        sign.setId(signatureId);

        // If no field matches, the biometric is left unset. When drawToSign is true, a newly built
        // document holding X and Y features is serialized instead of the captured ISO data, using
        // the 2014 or 2007 encoder according to its version.
        for (PdfSignatureFieldModel sig : template.getSignatures()) {
            if (signatureId.equals(sig.getId())) {
                if (!sig.getDrawToSign()) {
                    sign.setBiometric(biometricISO);
                } else {
                    SignatureDocument document = new SignatureDocument();
                    document.addFeature(new ChannelValues(FeatureType.X));
                    document.addFeature(new ChannelValues(FeatureType.Y));
                    byte[] bytes;
                    if ("2014".equals(document.file.version)) {
                        bytes = document.toBytes2014();
                    } else {
                        bytes = document.toBytes2007();
                    }
                    sign.setBiometric(Base64.encodeToString(bytes, Base64.DEFAULT));
                }
            }
        }


        sign.setImage(signatureImageString);
        sign.setLocation(PdfViewerConfiguration.getLocation());
        sign.setReason(PdfViewerConfiguration.getReason());
        sign.setSignerName(PdfViewerConfiguration.getSignatureName());

        // Both maps must be non-null. The additional-data list is set only when at least one entry
        // exists; otherwise the signature has none.
        String faceBiometricData = biometricData.get(signatureId);
        String identityCardImage = identityCardsImageData.get(signatureId);

        ArrayList<PdfSignatureAdditionalDataModel> additionalDatas = new ArrayList<PdfSignatureAdditionalDataModel>();
        if (faceBiometricData != null) {
            additionalDatas.add(new PdfSignatureAdditionalDataModel("FACEBIOMETRIC", "image/png", faceBiometricData));
        }

        if (identityCardImage != null) {
            additionalDatas.add(new PdfSignatureAdditionalDataModel("IDENTITYCARD", "image/png", identityCardImage));
        }
        if (additionalDatas.size() > 0) {
            sign.setAdditionalData(additionalDatas);
        }
        // Replaces at most one earlier entry with the same id, breaking at once to avoid iterating
        // a modified list.
        for (TemplatePdfSignature existing : signatures) {
            if (signatureId.equals(existing.getId())) {
                signatures.remove(existing);
                break;
            }
        }
        signatures.add(sign);


        Log.d(this.getClass().toString(), sign.getId() + " signed");
        auditTrail.add("CONTINUE" + auditTrail.getAuditSize(), sign.getId() + " " + getContext().getResources().getString(R.string.signed));
        // Redraws the page view from the most recent onClick so the new signature appears.
        pageView.update();


    }

}
