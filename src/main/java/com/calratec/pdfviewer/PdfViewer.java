/*
 * Android view that shows a PDF page by page on top of ReaderView and drives form filling, signing
 * and saving against a signing server. Each load overload fetches or receives PDF bytes and a
 * template. It then replaces the PDFCore, starts an audit trail and calls setup(), which builds
 * the page adapter, the field click handlers and the alert loop. The collected signatures,
 * biometrics, OCR results and identity cards live in collections that setup() recreates on every
 * load; save, signWithTemplate and signDocument send the signatures and data to the server. When a
 * template signature field has the remote type, saving also runs a chain that waits for a hardware
 * token per field, and the gesture overrides can switch scrolling off and turn edge taps into page
 * moves.
 */
package com.calratec.pdfviewer;

import util.SessionEventEncoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.calratec.pdfviewer.base.Hit;
import com.calratec.pdfviewer.base.LinkInfoVisitor;
import com.calratec.pdfviewer.base.SearchTaskResult;
import com.calratec.pdfviewer.cache.PdfCacheManager;
import com.calratec.pdfviewer.configuration.PdfViewerConfiguration;
import com.calratec.pdfviewer.core.LinkInfo;
import com.calratec.pdfviewer.core.LinkInfoExternal;
import com.calratec.pdfviewer.core.LinkInfoInternal;
import com.calratec.pdfviewer.core.LinkInfoRemote;
import com.calratec.pdfviewer.core.PDFAlert;
import com.calratec.pdfviewer.core.PDFCore;
import com.calratec.pdfviewer.event.PdfEventListener;
import com.calratec.pdfviewer.event.SignaturePadListener;
import com.calratec.pdfviewer.exception.IncompletedRequiredFieldsException;
import com.calratec.pdfviewer.exception.PdfViewerCreationException;
import com.calratec.pdfviewer.listener.ButtonClickEventListener;
import com.calratec.pdfviewer.listener.OnClickBiometric;
import com.calratec.pdfviewer.listener.OnClickImageField;
import com.calratec.pdfviewer.listener.OnClickOcr;
import com.calratec.pdfviewer.listener.OnClickSignature;
import com.calratec.pdfviewer.security.DefaultPdfRemoteSignerSelector;
import com.calratec.pdfviewer.security.PdfRemoteSigner;
import com.calratec.pdfviewer.security.PdfRemoteSignerSelector;
import com.calratec.pdfviewer.security.PdfViewerRemoteSigner;
import com.calratec.pdfviewer.security.util.IDCardServiceSetup;
import com.calratec.pdfviewer.security.util.RemoteKeyPairSigningUtil;
import com.calratec.pdfviewer.task.AsyncTask;
import com.calratec.pdfviewer.task.ThreadPerTaskExecutor;
import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.pdfviewer.util.PdfUtil;
import com.calratec.pdfviewer.util.RequiredFieldsUtil;
import com.calratec.pdfviewer.view.OnClickBiometricView;
import com.calratec.pdfviewer.view.OnClickImageFieldView;
import com.calratec.pdfviewer.view.OnClickOCRView;
import com.calratec.pdfviewer.view.OnClickSignatureFactory;
import com.calratec.pdfviewer.view.OnClickSignatureView;
import com.calratec.pdfviewer.view.PageView;
import com.calratec.pdfviewer.view.PdfPageAdapter;
import com.calratec.pdfviewer.view.PdfView;
import com.calratec.pdfviewer.view.ReaderView;
import com.calratec.server.Authentication;
import com.calratec.server.EndpointManager;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.oldTasks.GetDocumentPdfTask;
import com.calratec.signing.R;
import com.calratec.signing.model.AuditResultModel;
import com.calratec.signing.model.DocumentShowPdfModel;
import com.calratec.signing.model.PdfBiometricFieldModel;
import com.calratec.signing.model.PdfCheckBoxDataModel;
import com.calratec.signing.model.PdfCheckBoxFieldModel;
import com.calratec.signing.model.PdfDataModel;
import com.calratec.signing.model.PdfDateDataModel;
import com.calratec.signing.model.PdfDateFieldModel;
import com.calratec.signing.model.PdfDropDownDataModel;
import com.calratec.signing.model.PdfDropDownFieldModel;
import com.calratec.signing.model.PdfEditTextDataModel;
import com.calratec.signing.model.PdfEditTextFieldModel;
import com.calratec.signing.model.PdfFillModel;
import com.calratec.signing.model.PdfImageFieldModel;
import com.calratec.signing.model.PdfOcrFieldModel;
import com.calratec.signing.model.PdfRadioButtonDataModel;
import com.calratec.signing.model.PdfRadioButtonFieldModel;
import com.calratec.signing.model.PdfRadioButtonOptionModel;
import com.calratec.signing.model.PdfSignatureFieldModel;
import com.calratec.signing.model.PdfTemplateModel;
import com.calratec.signing.model.PdfTextFieldModel;
import com.calratec.signing.model.SignWithTemplateModel;
import com.calratec.signing.model.SimpleMessageModel;
import com.calratec.signing.model.Template;
import com.calratec.signing.model.TemplatePdfSignature;
import com.calratec.signing.model.TemplateSignModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import javax.smartcardio.CardNotPresentException;

import com.google.gson.JsonObject;

/**
 * Subclasses get three empty hooks, onDocMotion, onHit and onTapMainDocArea, which the gesture
 * overrides below call. All other work reaches the page views through the PdfPageAdapter that
 * setup() installs.
 */
public class PdfViewer extends ReaderView {
    private static final String TAG = "SignLibrary.PdfViewer";

    private static final float TOUCH_TOLERANCE = 2;
    private final Context mContext;
    private float mX,mY;

    /**
     * Created in setup() from mContext and used by createAlertWaiter to build each core alert
     * dialog.
     */
    private AlertDialog.Builder mAlertBuilder;
    private boolean mLinksEnabled = false;
    /**
     * Width in pixels of the edge bands that turn a single tap into a page move; computed in
     * setup() and read in onSingleTapUp.
     */
    private int tapPageMargin;
    /**
     * The background task that is blocked in core.waitForAlert, and the dialog it shows on the
     * next line. At most one of each exists, because createAlertWaiter cancels both before it
     * makes new ones.
     */
    private AsyncTask<Void, Void, PDFAlert> mAlertTask;
    private AlertDialog mAlertDialog;
    private PDFCore core;
    private PdfTemplateModel pdfTemplateModel;
    /**
     * Base64 text of the last byte-array load, sent with the template by
     * signWithTemplate(listener). Loading from a File leaves it unchanged.
     */
    private String fileData;
    private AuditTrail trail;
    /**
     * Id used for the audit trail. It is the server document id when loadDocument supplies one,
     * otherwise "DID-" plus a random UUID made on each load.
     */
    private String docId;
    /**
     * Set when a pinch starts and cleared on the next ACTION_DOWN, so the scroll and tap callbacks
     * that end a pinch do not count as document motion or page taps.
     */
    private boolean tapDisabled = false;
    /**
     * Gate for the alert loop. When false, the waiter returns without waiting, and the dialog
     * callbacks neither reply to the core nor restart the loop.
     */
    private boolean mAlertsActive= false;
    private OnClickSignature onClickSignature;
    private OnClickImageField onClickImage;
    private OnClickOcr onClickOcr;
    private OnClickBiometric onClickBiometric;
    private ButtonClickEventListener buttonClickEventListener;
    private Template template;
    private PdfDataModel pdfData;
    /**
     * Signatures collected while the document is open. setup() replaces the list with a new empty
     * one on every load and passes that same list to the adapter and the click handlers.
     */
    private List<TemplatePdfSignature> signatures;
    /**
     * Shared by save(listener), signWithTemplate and the remote token chain; whichever step calls
     * setMessage and show last decides what the user sees.
     */
    ProgressDialog progressDialog;
    private PdfEventListener pdfEventListener;
    private SignaturePadListener signaturePadListener;
    /**
     * Read from the platform's secure settings when the view is constructed. It is sent as the
     * device id in the requests built by signWithTemplate and save.
     */
    private String deviceId = Settings.Secure.getString(getContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);
    private PdfCacheManager pdfCacheManager = PdfCacheManager.getInstance();
    /**
     * When true, onDown, onFling, onScroll and onScaleBegin return false without calling the
     * superclass, and taps in the edge bands no longer move pages.
     */
    private boolean disableScrolling = false;
    /**
     * Optional. When set before a load, setup() uses it instead of OnClickSignatureView to build
     * the signature click handler.
     */
    private OnClickSignatureFactory onClickSignatureFactory;
    private HashMap<String,String> biometrics;
    private HashMap<String,Boolean> ocrResults;
    private HashMap<String,String> identityCards;
    /**
     * Picks the PdfRemoteSigner for a remote signature field. setup() installs a
     * DefaultPdfRemoteSignerSelector on every load, so a custom selector only sticks if it is set
     * after loading.
     */
    PdfRemoteSignerSelector remoteSignerSelector;
    /**
     * Stays unset when the ID card signer class cannot be found; checkForRemoteSigning then
     * rejects remote signing.
     */
    private IDCardServiceSetup serviceSetup;

    private String documentName;
    /**
     * Extra JSON sent with the sign and save requests. The load overloads that take optionalData
     * pass it only to PDF generation and do not store it here.
     */
    private JsonObject optionalData;

    /**
     * Code-only constructor that records the context. Nothing is displayed until a load overload
     * runs.
     */
    public PdfViewer(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Guard run before a save or sign that involves remote fields. Each check reports its own
     * exception to listener and returns false, so the caller only has to stop. The last check
     * needs exactly as many collected signatures as the template has signature fields: with 3
     * fields and 2 collected signatures, the listener gets an IllegalArgumentException. Only the
     * counts are compared here; matching by id happens in createTransactionalSignatures.
     */
    private boolean checkForRemoteSigning(CalratecServiceListener<byte[]> listener) {
        if(pdfTemplateModel == null || pdfTemplateModel.getTemplate() == null ||
                pdfTemplateModel.getTemplate().getSignatures() == null ||
                pdfTemplateModel.getTemplate().getSignatures().isEmpty()) {
            listener.onFailure(new NullPointerException("pdfTemplateModel and signatures" +
                    " can not be null or empty"));
            return false;
        }
        if(signatures == null || signatures.isEmpty()) {
            listener.onFailure(new NullPointerException("signatures can not be null or empty"));
            return false;
        }
        if(remoteSignerSelector == null) {
            listener.onFailure(new NullPointerException("remoteSignerSelector can not be null"));
            return false;
        }
        // Both the setup object and the static signer service must be present; the first is null
        // when setupIDCardReader could not find the library class.
        if(serviceSetup == null ||
                IDCardServiceSetup.getIdCardSignerService() == null) {
            listener.onFailure(new NullPointerException("IDCardSignerService is null, there " +
                    "might be a problem with Signer library loading or Card Reader connection"));
            return false;
        }
        if(signatures.size() !=
                pdfTemplateModel.getTemplate().getSignatures().size()) {
            listener.onFailure(new IllegalArgumentException("There are signatures "+
                    "which are not signed yet"));
            return false;
        }
        return true;
    }

    /**
     * Makes sure pdfData exists before setup() hands its field lists to the click handlers.
     * PdfUtil.nonNullArrays runs on the template first. A missing model is replaced by a new one,
     * and PdfUtil.populatePdfData then fills it against the template.
     */
    private void checkPdfData() {
        PdfUtil.nonNullArrays(template);
        if(getPdfData() == null) {
            pdfData = new PdfDataModel();
        }
        PdfUtil.populatePdfData(pdfData, template);
    }

    /**
     * Rebuilds the collected signatures in template field order, which processRemoteSignature
     * needs to pair each signature with its field. A collected signature whose id equals a field
     * id gets a new transaction id and is added once per matching field; signatures that match no
     * field are dropped. Example: fields [A, B] and collected [B, A] give [A, B]. The same
     * TemplatePdfSignature objects are changed and reused, not copied.
     */
    private List<TemplatePdfSignature> createTransactionalSignatures(
            List<TemplatePdfSignature> signatures) {
        List<TemplatePdfSignature> sigs = new ArrayList<>();
        for (PdfSignatureFieldModel s : pdfTemplateModel.getTemplate().getSignatures()) {
            for (TemplatePdfSignature sign : signatures) {
                if(s.getId().equals(sign.getId())) {
                    sign.setTransactionId(RemoteKeyPairSigningUtil.generateTransactionId());
                    sigs.add(sign);
                }
            }
        }
        return sigs;
    }

    /**
     * Asks the server to generate the template's PDF with the rendering settings from
     * PdfViewerConfiguration. The request carries a new empty PdfDataModel rather than the
     * viewer's data; optionalData is the only caller-supplied input besides the template id.
     */
    private void fetchPdf(String templateId,
                          JsonObject optionalData,
                          CalratecServiceListener<byte[]> calratecServiceListener) {

        PdfDataModel pdfDataModel = new PdfDataModel();

        PdfFillModel pdfFillModel = new PdfFillModel();
        pdfFillModel.setTiff(PdfViewerConfiguration.isOptimized());
        pdfFillModel.setImageType(PdfViewerConfiguration.getImageType());
        pdfFillModel.setDpi(PdfViewerConfiguration.getDPI());
        pdfFillModel.setScaling(PdfViewerConfiguration.getScaling());
        pdfFillModel.setWidth(PdfViewerConfiguration.getWidth());
        pdfFillModel.setPdfData(pdfDataModel);
        pdfFillModel.setOptionalData(optionalData);

        ServerCall.generatePdf(templateId, pdfFillModel, calratecServiceListener);
    }

    /**
     * Decides how other users' fields appear. When isAuth is false they are removed. When isAuth
     * is true and clickable is false they stay visible but are disabled. When both are true, the
     * template is returned unchanged. loadDocument(docId) passes true, true;
     * loadDocumentWithToken(token, listener) passes false, true, so its foreign fields are
     * disabled rather than removed.
     */
    private Template filterTemplate(Template template, String username, boolean clickable, boolean isAuth) {
        if (!isAuth) {
            template = filterTemplateByOwner(template, username);
        } else if (!clickable) {
            template = disableClickablesForNonOwner(template, username);
        }

        return template;
    }

    /**
     * Returns the "pdfs" folder under the app's getFilesDir(), calling mkdirs when it does not
     * exist yet.
     */
    private File getParentFolder(Activity dummyActivity) {
        File parent = new File(dummyActivity.getFilesDir(), "pdfs");

        if (!parent.exists()) {
            parent.mkdirs();
        }

        return parent;
    }

    /**
     * Returns true as soon as one signature field of the current template has the signing type
     * "remote", in any letter case; fields with no type count as not remote. It reads the
     * signature list of pdfTemplateModel, so a template with a signature list must be loaded.
     */
    private boolean isRemoteSigningPossible() {
        for(PdfSignatureFieldModel psm : pdfTemplateModel.getTemplate().getSignatures()) {
            if (psm.getSigningType() != null &&
                    psm.getSigningType().toLowerCase().equals("remote")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns checkbox field definitions into data entries that carry only the id and the selected
     * state. A null list gives an empty list, and null entries are skipped; the sibling helpers
     * below follow the same pattern.
     */
    private List<PdfCheckBoxDataModel> populateCheckBoxDataModel(List<PdfCheckBoxFieldModel> checkBoxFields) {
        List<PdfCheckBoxDataModel> fields = new ArrayList<>();
        if (checkBoxFields == null) {
            return fields;
        }

        for (PdfCheckBoxFieldModel checkBoxField : checkBoxFields) {
            if (checkBoxField == null) {
                continue;
            }

            PdfCheckBoxDataModel model = new PdfCheckBoxDataModel();
            model.setId(checkBoxField.getId());
            model.setSelected(checkBoxField.getSelected());

            fields.add(model);
        }

        return fields;
    }

    /**
     * Same pattern as the checkbox helper; each entry starts with the field's default value.
     */
    private List<PdfDateDataModel> populateDateDataModel(List<PdfDateFieldModel> dateFields) {
        List<PdfDateDataModel> fields = new ArrayList<>();
        if (dateFields == null) {
            return fields;
        }

        for (PdfDateFieldModel dateField : dateFields) {
            if (dateField == null) {
                continue;
            }

            PdfDateDataModel model = new PdfDateDataModel();
            model.setId(dateField.getId());
            model.setValue(dateField.getDefaultValue());

            fields.add(model);
        }

        return fields;
    }

    /**
     * Same pattern; each entry takes the field's current selection as its value.
     */
    private List<PdfDropDownDataModel> populateDropDownDataModel(List<PdfDropDownFieldModel> dropDownFields) {
        List<PdfDropDownDataModel> fields = new ArrayList<>();
        if (dropDownFields == null) {
            return fields;
        }

        for (PdfDropDownFieldModel dropDownField : dropDownFields) {
            if (dropDownField == null) {
                continue;
            }

            PdfDropDownDataModel model = new PdfDropDownDataModel();
            model.setId(dropDownField.getId());
            model.setValue(dropDownField.getSelected());

            fields.add(model);
        }

        return fields;
    }

    /**
     * Same pattern; each entry starts with the field's default text.
     */
    private List<PdfEditTextDataModel> populateEditTextDataModel(List<PdfEditTextFieldModel> editTextFields) {
        List<PdfEditTextDataModel> fields = new ArrayList<>();
        if (editTextFields == null) {
            return fields;
        }

        for (PdfEditTextFieldModel editTextField : editTextFields) {
            if (editTextField == null) {
                continue;
            }

            PdfEditTextDataModel model = new PdfEditTextDataModel();
            model.setId(editTextField.getId());
            model.setValue(editTextField.getDefaultText());

            fields.add(model);
        }

        return fields;
    }

    /**
     * Builds a data model from the template's own defaults; setup() uses it when no model is
     * present. Only edit-text, date, drop-down, radio and checkbox entries are filled; the other
     * lists stay as a new PdfDataModel has them. A null template gives null.
     */
    private PdfDataModel populatePdfDataModel(Template template) {
        if (template == null) {
            return null;
        }

        PdfDataModel pdfDataModel = new PdfDataModel();

        List<PdfEditTextDataModel> editTextFields = populateEditTextDataModel(template.getEditTextFields());
        pdfDataModel.setEditTextFields(editTextFields);

        List<PdfDateDataModel> dateFields = populateDateDataModel(template.getDateFields());
        pdfDataModel.setDateFields(dateFields);

        List<PdfDropDownDataModel> dropDownFields = populateDropDownDataModel(template.getDropDownFields());
        pdfDataModel.setDropDownFields(dropDownFields);

        List<PdfRadioButtonDataModel> radioButtonFields = populateRadioButtonDataModel(template.getRadioButtonFields());
        pdfDataModel.setRadioButtonFields(radioButtonFields);

        List<PdfCheckBoxDataModel> checkBoxFields = populateCheckBoxDataModel(template.getCheckBoxFields());
        pdfDataModel.setCheckBoxFields(checkBoxFields);

        return pdfDataModel;
    }

    /**
     * Same pattern; each entry takes the radio group's current selection as its value.
     */
    private List<PdfRadioButtonDataModel> populateRadioButtonDataModel(List<PdfRadioButtonFieldModel> radioButtonFields) {
        List<PdfRadioButtonDataModel> fields = new ArrayList<>();
        if (radioButtonFields == null) {
            return fields;
        }

        for (PdfRadioButtonFieldModel radioButtonField : radioButtonFields) {
            if (radioButtonField == null) {
                continue;
            }

            PdfRadioButtonDataModel model = new PdfRadioButtonDataModel();
            model.setId(radioButtonField.getId());
            model.setValue(radioButtonField.getSelected());

            fields.add(model);
        }

        return fields;
    }

    /**
     * Walks the collected signatures and the template's signature fields in lockstep, one pair per
     * call, and stops as soon as either iterator runs out. The two lists must be in the same
     * order; createTransactionalSignatures produces that order. The step runs in onPostExecute
     * after an empty background step. A field that is not "remote" (any case) is skipped by
     * calling this method again. For a remote field, the next pair is reached only through the
     * token handler's tokenRemoved callback. Removing the token is therefore what moves the chain
     * forward, both after a finished signature and when the user pulls the token while being asked
     * to insert it. The progressDialog used here is the one assigned in save(listener) or
     * signWithTemplate.
     */
    final void processRemoteSignature(final Iterator<TemplatePdfSignature> signatureIterator,
                                             final Iterator<PdfSignatureFieldModel> signatureFieldIterator,
                                             final CalratecServiceListener<byte[]> listener) {
        new AsyncTask<Void, Void, Void>(){

            @Override
            public Void doInBackground(Void... params) {
                return null;
            }

            @Override
            public void onPostExecute(Void nothing) {
                // When either iterator runs out, the chain simply ends; no callback here reports
                // completion.
                if(signatureIterator.hasNext() && signatureFieldIterator.hasNext()) {
                    final TemplatePdfSignature ps = signatureIterator.next();
                    final PdfSignatureFieldModel psf = signatureFieldIterator.next();

                    if (psf.getSigningType() != null &&
                            psf.getSigningType().toLowerCase().equals("remote")) {
                        final PdfRemoteSigner remoteSigner = remoteSignerSelector.select(psf);
                        // A token that is already inserted must be removed first. The outer
                        // handler ignores insertion and, on removal, installs the handler that
                        // waits for a new insertion. So signing for this field can start only from
                        // an insertion made after this prompt.
                        if(remoteSigner.isTokenAvailable()) {
                            progressDialog.setMessage(getResources().getString(R.string.remove_token));
                            progressDialog.show();

                            remoteSigner.clearTokenHandler();
                            remoteSigner.setTokenHandler(new PdfRemoteSigner.RemoteSignerTokenHandler() {
                                @Override
                                public void tokenInserted() {

                                }

                                @Override
                                public void tokenRemoved() {

                                    progressDialog.setMessage(String.format(getContext().getString(R.string.insert_token), psf.getName()));
                                    progressDialog.show();

                                    remoteSigner.clearTokenHandler();
                                    remoteSigner.setTokenHandler(new PdfRemoteSigner.RemoteSignerTokenHandler() {
                                        @Override
                                        public void tokenInserted() {
                                            // Insertion starts the four-step server exchange for
                                            // this pair. On success, that exchange leaves this
                                            // handler in place, so the user's later removal lands
                                            // in tokenRemoved below.
                                            startRemoteSigningCommunicationWithServer(ps, psf, remoteSigner, listener);
                                        }

                                        @Override
                                        public void tokenRemoved() {
                                            // Removal moves on to the next pair, whether it
                                            // follows a finished signature or the user pulled the
                                            // token before signing.
                                            processRemoteSignature(signatureIterator, signatureFieldIterator, listener);
                                        }
                                    });

                                }
                            });
                        } else {
                            // No token is present, so the user is asked right away to insert one
                            // for the named field.
                            progressDialog.setMessage(String.format(getContext().getString(R.string.insert_token), psf.getName()));
                            progressDialog.show();

                            remoteSigner.setTokenHandler(new PdfRemoteSigner.RemoteSignerTokenHandler() {
                                @Override
                                public void tokenInserted() {
                                    startRemoteSigningCommunicationWithServer(ps, psf, remoteSigner, listener);
                                }

                                @Override
                                public void tokenRemoved() {
                                    processRemoteSignature(signatureIterator, signatureFieldIterator, listener);
                                }
                            });
                        }
                    } else {
                        // Fields that are not remote need no token, so the chain moves on at once;
                        // every step creates a new task.
                        processRemoteSignature(signatureIterator, signatureFieldIterator, listener);
                    }

                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Destroys the previous PDFCore before a load replaces it. The caller assigns the new core
     * right afterwards.
     */
    private void releasePreviousResources() {
        if(core != null) {
            core.onDestroy();
        }
    }

    /**
     * Rebuilds everything that depends on the loaded document: the edge margin, the alert builder,
     * new shared collections, a new page adapter bound to core and trail, the click handlers, the
     * alert loop and the ID card probe. It must run after core, trail, template and pdfData are
     * assigned, which both load paths do first. The adapter is installed before the template
     * check, so a null template throws with the new adapter already set.
     */
    private void setup() throws PdfViewerCreationException {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // The margin starts at the horizontal dpi, is raised to at least 100 px, then capped at a
        // fifth of the screen width, so the cap wins on narrow screens. Example: xdpi 320 on a
        // 1080 px wide screen gives min(320, 216) = 216. Xdpi 80 on a 400 px wide screen gives 100
        // and then 80.
        tapPageMargin = (int)dm.xdpi;
        if (tapPageMargin < 100)
            tapPageMargin = 100; // make it at least 100px
        int more = dm.widthPixels / 5;
        if (tapPageMargin > more)
            tapPageMargin = more;

        mAlertBuilder = new AlertDialog.Builder(mContext);

        // These are new instances on every load: values gathered for the previous document, and
        // maps set through setBiometrics or setOcrResults before loading, are discarded.
        signatures = new ArrayList<>();
        biometrics = new HashMap<>();
        ocrResults = new HashMap<>();
        identityCards = new HashMap<>();

        PdfPageAdapter pageAdapter = new PdfPageAdapter(mContext, core, trail);
        setAdapter(pageAdapter);
        if(template == null) {
            throw new PdfViewerCreationException("Template can not be null");
        }
        checkPdfData();
        pageAdapter.setTemplate(template);
        pageAdapter.setSignatures(signatures);
        pageAdapter.setOnClickOcr(onClickOcr);
        pageAdapter.setOnClickBiometric(onClickBiometric);
        pageAdapter.setButtonClickEventListener(buttonClickEventListener);
        pageAdapter.setPdfEventListener(pdfEventListener);
        pageAdapter.setSignaturePadListener(signaturePadListener);

        // Uses the viewer's model when there is one, otherwise one built from the template's
        // defaults.
        if(pdfData == null) {
            pageAdapter.setPdfData(populatePdfDataModel(template));
        } else {
            pageAdapter.setPdfData(pdfData);
        }

        // The signature handler receives the edit-text entries of pdfData, so checkPdfData above
        // must have left pdfData non-null.
        if(onClickSignatureFactory != null) {
            setOnClickSignature(onClickSignatureFactory.create(mContext,
                    template, signatures, trail, pdfData.getEditTextFields(), biometrics,
                    identityCards));
        } else {
            setOnClickSignature(new OnClickSignatureView(mContext,
                    template, signatures, trail, pdfData.getEditTextFields(),
                    biometrics, identityCards));
        }

        setOnClickImageField( new OnClickImageFieldView(mContext, template, pdfData.getImageFields(), trail));
        // The OCR handler's dependencies may be missing at run time. A NoClassDefFoundError turns
        // the feature off by installing null on the viewer and the adapter.
        try {
        setOnClickOcr(new OnClickOCRView(mContext, template, signatures, trail, ocrResults, identityCards));
        } catch(NoClassDefFoundError e) {
            setOnClickOcr(null);
        }

        // Same fallback for the biometric handler: if its classes are missing, null is installed.
        try {
        setOnClickBiometric(new OnClickBiometricView(mContext, template, signatures, trail, biometrics));
        } catch(NoClassDefFoundError e) {
            setOnClickBiometric(null);
        }

        // Installed on every load, replacing any selector set earlier.
        setRemoteSignerSelector(new DefaultPdfRemoteSignerSelector(mContext));

        // Restarts the alert loop against the new core.
        createAlertWaiter();

        setupIDCardReader();
    }

    /**
     * Looks up the ID card signer class by name before creating IDCardServiceSetup. When the class
     * is missing, serviceSetup keeps its previous value, which is null on the first load.
     */
    private void setupIDCardReader() {

        //Check Library is loaded
        try {
            Class.forName("com.calratec.tckkreaderlib.idcardsigner.IDCardSignerService");
            serviceSetup = new IDCardServiceSetup(getContext().
                    getApplicationContext());
        } catch (ClassNotFoundException e) {
            //Library does not exist or not loaded
        }

    }

    /**
     * Creates a new audit trail for the current user and docId and records the START entry. It has
     * to run after docId is assigned, as both load paths do.
     */
    private void startAuditTrail() {
        trail = new AuditTrail(Authentication.getUsername(), docId, "SIGNING", mContext);
        trail.add("START", getResources().getString(R.string.pdf_signing_started));
    }

    /**
     * Runs the server side of one remote signature as four chained calls: initialize, sign,
     * waitForFinishStatus and finalize. Each call starts only from the previous one's onSuccess.
     * Every failure logs the field name, dismisses the progress dialog, calls clearTokenHandler
     * and passes the exception to listener. This method only ever reports failures to listener,
     * never success.
     */
    final void startRemoteSigningCommunicationWithServer(final TemplatePdfSignature ps,
                                                                final PdfSignatureFieldModel psf,
                                                                final PdfRemoteSigner remoteSigner,
                                                                final CalratecServiceListener<byte[]> listener) {
        final PdfViewerRemoteSigner pdfViewerRemoteSigner =
                new PdfViewerRemoteSigner(ps.getTransactionId(), remoteSigner);

        progressDialog.setMessage(getResources().
                getString(R.string.please_do_not_remove_token_and_enter_pin));
        progressDialog.show();
        pdfViewerRemoteSigner.initialize(new CalratecServiceListener<SimpleMessageModel>() {
            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                Log.e(TAG, "initialize error for: " + psf.getName());
                remoteSigner.clearTokenHandler();
                listener.onFailure(e);
            }

            @Override
            public void onSuccess(SimpleMessageModel simpleMessageModel) {
                // The token is checked again after initialize. If it was removed in the meantime,
                // the exchange stops with CardNotPresentException instead of signing.
                if(!remoteSigner.isTokenAvailable()) {
                    progressDialog.dismiss();
                    remoteSigner.clearTokenHandler();
                    listener.onFailure(new CardNotPresentException("Token is not available"));
                    return;
                }
                pdfViewerRemoteSigner.sign(new CalratecServiceListener<SimpleMessageModel>() {
                    @Override
                    public void onFailure(Exception e) {
                        progressDialog.dismiss();
                        Log.e(TAG, "sign error for: " + psf.getName());
                        remoteSigner.clearTokenHandler();
                        listener.onFailure(e);
                    }

                    @Override
                    public void onSuccess(SimpleMessageModel simpleMessageModel) {
                        pdfViewerRemoteSigner.waitForFinishStatus(new CalratecServiceListener<Void>() {
                            @Override
                            public void onFailure(Exception e) {
                                progressDialog.dismiss();
                                Log.e(TAG, "wait for finish error for: " + psf.getName());
                                remoteSigner.clearTokenHandler();
                                listener.onFailure(e);
                            }

                            @Override
                            public void onSuccess(Void aVoid) {
                                pdfViewerRemoteSigner.finalize(new CalratecServiceListener<Void>() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        progressDialog.dismiss();
                                        Log.e(TAG, "finalize error for: " + psf.getName());
                                        remoteSigner.clearTokenHandler();
                                        listener.onFailure(e);
                                    }

                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // On success the token handler is left installed and the
                                        // user is told to remove the token; that removal triggers
                                        // the next field in processRemoteSignature.
                                        Toast.makeText(mContext,
                                                getResources().getString(R.string.remove_token),
                                                Toast.LENGTH_LONG).show();

                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    // Waits for alerts from the core and shows them as Android AlertDialogs
    public void createAlertWaiter() {
        // Set first so that the new waiter's background step does not return early.
        mAlertsActive= true;
        // Only one waiter and one dialog may exist, so the older ones are cancelled before being
        // replaced.
        if (mAlertTask != null) {
            mAlertTask.cancel(true);
            mAlertTask = null;
        }

        if (mAlertDialog != null) {
            mAlertDialog.cancel();
            mAlertDialog = null;
        }

        mAlertTask =  new AsyncTask<Void,Void,PDFAlert>() {

            @Override
            public PDFAlert doInBackground(Void... arg0) {
                if (!mAlertsActive)
                    return null;
                // Blocks this background thread until the core raises an alert.
                return core.waitForAlert();
            }

            @Override
            public void onPostExecute(final PDFAlert result) {
                // Nothing to show
                if (result == null) return;
                // Map each dialog button position to a PDFAlert.ButtonPressed
                // value; positions without a button stay None.
                final PDFAlert.ButtonPressed[] buttonPositions
                        = new PDFAlert.ButtonPressed[3];
                for (int i = 0; i < buttonPositions.length; i++)
                    buttonPositions[i]=PDFAlert.ButtonPressed.None;

                DialogInterface.OnClickListener listener =
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Cleared before replying, so that createAlertWaiter below does
                                // not cancel this already answered dialog.
                                mAlertDialog = null;
                                if (mAlertsActive)
                                {
                                    int index=0;
                                    // The three button constants map to positions 0, 1 and 2; any
                                    // other value falls back to position 0.
                                    switch (which)
                                    {
                                        case AlertDialog.BUTTON1: index=0; break;
                                        case AlertDialog.BUTTON2: index=1; break;
                                        case AlertDialog.BUTTON3: index=2; break;
                                    }
                                    result.buttonPressed = buttonPositions[index];
                                    // Send the pressed button back to the core
                                    core.replyToAlert(result);

                                    // Create another alert dialog
                                    createAlertWaiter();
                                }
                            }
                        };
                mAlertDialog = mAlertBuilder.create();
                mAlertDialog.setTitle(result.title);
                mAlertDialog.setMessage(result.message);
                switch (result.iconType)
                {
                    case Error:
                        break;
                    case Warning:
                        break;
                    case Question:
                        break;
                    case Status:
                        break;
                }
                switch (result.buttonGroupType)
                {
                    // OkCancel falls through into Ok, so it gets Cancel on BUTTON2 and Ok on
                    // BUTTON1. YesNoCancel falls through into YesNo, so it gets Cancel on BUTTON3
                    // plus Yes and No. Example: YesNoCancel yields positions [Yes, No, Cancel],
                    // while Ok yields [Ok, None, None].
                    case OkCancel:
                        mAlertDialog.setButton(AlertDialog.BUTTON2,mContext.getString(R.string.cancel),listener);
                        buttonPositions[1]=PDFAlert.ButtonPressed.Cancel;
                    case Ok:
                        mAlertDialog.setButton(AlertDialog.BUTTON1,mContext.getString(R.string.okay),listener);
                        buttonPositions[0]=PDFAlert.ButtonPressed.Ok;
                        break;
                    case YesNoCancel:
                        mAlertDialog.setButton(AlertDialog.BUTTON3,mContext.getString(R.string.cancel),listener);
                        buttonPositions[2]=PDFAlert.ButtonPressed.Cancel;
                    case YesNo:
                        mAlertDialog.setButton(AlertDialog.BUTTON1,mContext.getString(R.string.yes),listener);
                        buttonPositions[0]=PDFAlert.ButtonPressed.Yes;
                        mAlertDialog.setButton(AlertDialog.BUTTON2,mContext.getString(R.string.no),listener);
                        buttonPositions[1]=PDFAlert.ButtonPressed.No;
                        break;
                }
                // Dismissing with back or outside the dialog replies None and restarts the loop,
                // just as a button press does.
                mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        mAlertDialog = null;
                        if (mAlertsActive)
                        {
                            result.buttonPressed = PDFAlert.ButtonPressed.None;
                            core.replyToAlert(result);
                            createAlertWaiter();
                        }
                    }});
                mAlertDialog.show();
            }
        };

        // Runs on its own ThreadPerTaskExecutor instance rather than THREAD_POOL_EXECUTOR, which
        // the remote signing steps use.
        mAlertTask.executeOnExecutor(new ThreadPerTaskExecutor());
    }

    /**
     * Clears mAlertsActive before cancelling the dialog, so that its cancel listener sends no
     * reply and starts no new waiter.
     */
    public void destroyAlertWaiter() {
        mAlertsActive = false;
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
            mAlertDialog = null;
        }
        if (mAlertTask != null) {
            mAlertTask.cancel(true);
            mAlertTask = null;
        }
    }

    /**
     * Changes the given template in place and returns it. Fields owned by someone other than
     * username stay in place but get clickable false; for radio groups, each option is disabled.
     * OCR and biometric fields have no owner check of their own: they follow the first signature
     * field whose id equals their signatureId, and stay as they were if none matches. Every list
     * and owner must be non-null, since the loops and equals calls use them directly.
     */
    public Template disableClickablesForNonOwner(Template template, String username) {
        List<PdfTextFieldModel> textFieldModels = template.getTextFields();
        for (PdfTextFieldModel textFieldModel : textFieldModels) {
            if (!textFieldModel.getOwner().equals(username)) {
                textFieldModel.setClickable(false);
            }
        }

        List<PdfEditTextFieldModel> editTextFieldModels = template.getEditTextFields();
        for (PdfEditTextFieldModel editTextFieldModel : editTextFieldModels) {
            if (!editTextFieldModel.getOwner().equals(username)) {
                editTextFieldModel.setClickable(false);
            }
        }

        List<PdfSignatureFieldModel> signatureFieldModels = template.getSignatures();
        for (PdfSignatureFieldModel signatureFieldModel : signatureFieldModels) {
            if (!signatureFieldModel.getOwner().equals(username)) {
                signatureFieldModel.setClickable(false);
            }
        }

        List<PdfDropDownFieldModel> dropDownFieldModels = template.getDropDownFields();
        for (PdfDropDownFieldModel dropDownFieldModel : dropDownFieldModels) {
            if (!dropDownFieldModel.getOwner().equals(username)) {
                dropDownFieldModel.setClickable(false);
            }
        }

        List<PdfRadioButtonFieldModel> radioButtonFieldModels = template.getRadioButtonFields();
        for (PdfRadioButtonFieldModel radioButtonFieldModel : radioButtonFieldModels) {
            if (!radioButtonFieldModel.getOwner().equals(username)) {
                List<PdfRadioButtonOptionModel> radioButtonOptionModels = radioButtonFieldModel.getRadioList();
                for (PdfRadioButtonOptionModel radioButtonOptionModel : radioButtonOptionModels) {
                    radioButtonOptionModel.setClickable(false);
                }
            }
        }

        List<PdfCheckBoxFieldModel> checkBoxFieldModels = template.getCheckBoxFields();
        for (PdfCheckBoxFieldModel checkBoxFieldModel : checkBoxFieldModels) {
            if (!checkBoxFieldModel.getOwner().equals(username)) {
                checkBoxFieldModel.setClickable(false);
            }
        }

        List<PdfDateFieldModel> dateFieldModels = template.getDateFields();
        for (PdfDateFieldModel dateFieldModel : dateFieldModels) {
            if (!dateFieldModel.getOwner().equals(username)) {
                dateFieldModel.setClickable(false);
            }
        }

        List<PdfImageFieldModel> imageFieldModels = template.getImageFields();
        for (PdfImageFieldModel imageFieldModel : imageFieldModels) {
            if (!imageFieldModel.getOwner().equals(username)) {
                imageFieldModel.setClickable(false);
            }
        }

        List<PdfOcrFieldModel> ocrFieldModels = template.getOcrFields();
        for (PdfOcrFieldModel ocrFieldModel : ocrFieldModels) {
            for (PdfSignatureFieldModel signatureFieldModel : signatureFieldModels) {
                if (ocrFieldModel.getSignatureId().equals(signatureFieldModel.getId())) {
                    if (!signatureFieldModel.getOwner().equals(username)) {
                        ocrFieldModel.setClickable(false);
                    }

                    break;
                }
            }
        }

        List<PdfBiometricFieldModel> biometricFieldModels = template.getBiometricFields();
        for (PdfBiometricFieldModel biometricFieldModel : biometricFieldModels) {
            for (PdfSignatureFieldModel signatureFieldModel : signatureFieldModels) {
                if (biometricFieldModel.getSignatureId().equals(signatureFieldModel.getId())) {
                    if (!signatureFieldModel.getOwner().equals(username)) {
                        biometricFieldModel.setClickable(false);
                    }

                    break;
                }
            }
        }

        return template;
    }

    /**
     * Downloads the stored document PDF without callbacks: the task is started and then waited on
     * with get(), and the inner get() unwraps the task's result into bytes.
     */
    public byte[] fetchDocument(String docId) throws ServerErrorException, InterruptedException, ExecutionException {
        GetDocumentPdfTask calratecServiceCall = new GetDocumentPdfTask();
        calratecServiceCall.setContext(mContext);
        calratecServiceCall.execute(EndpointManager.getDocumentPdfUrl(docId));

        return calratecServiceCall.get().get();
    }

    /**
     * Keeps only the fields whose owner equals username. It replaces each list of the given
     * template in place and returns the same object. OCR and biometric entries are kept only when
     * their signatureId matches one of the kept signatures. Example: signature S1 is owned by the
     * user and S2 by someone else, with an OCR field tied to S2; the result keeps S1 and drops
     * that OCR field.
     */
    public Template filterTemplateByOwner(Template template, String username) {
        List<PdfTextFieldModel> textFieldModels = new ArrayList<>();
        List<PdfTextFieldModel> textFieldModelList = template.getTextFields();
        for (PdfTextFieldModel textFieldModel : textFieldModelList) {
            if (textFieldModel.getOwner().equals(username)) {
                textFieldModels.add(textFieldModel);
            }
        }

        List<PdfEditTextFieldModel> editTextFieldModels = new ArrayList<>();
        List<PdfEditTextFieldModel> editTextFieldModelList = template.getEditTextFields();
        for (PdfEditTextFieldModel editTextFieldModel : editTextFieldModelList) {
            if (editTextFieldModel.getOwner().equals(username)) {
                editTextFieldModels.add(editTextFieldModel);
            }
        }

        List<PdfSignatureFieldModel> signatureFieldModels = new ArrayList<>();
        List<PdfSignatureFieldModel> signatureFieldModelList = template.getSignatures();
        for (PdfSignatureFieldModel signatureFieldModel : signatureFieldModelList) {
            if (signatureFieldModel.getOwner().equals(username)) {
                signatureFieldModels.add(signatureFieldModel);
            }
        }

        List<PdfDropDownFieldModel> dropDownFieldModels = new ArrayList<>();
        List<PdfDropDownFieldModel> dropDownFieldModelList = template.getDropDownFields();
        for (PdfDropDownFieldModel dropDownFieldModel : dropDownFieldModelList) {
            if (dropDownFieldModel.getOwner().equals(username)) {
                dropDownFieldModels.add(dropDownFieldModel);
            }
        }

        List<PdfRadioButtonFieldModel> radioButtonFieldModels = new ArrayList<>();
        List<PdfRadioButtonFieldModel> radioButtonFieldModelList = template.getRadioButtonFields();
        for (PdfRadioButtonFieldModel radioButtonFieldModel : radioButtonFieldModelList) {
            if (radioButtonFieldModel.getOwner().equals(username)) {
                radioButtonFieldModels.add(radioButtonFieldModel);
            }
        }

        List<PdfCheckBoxFieldModel> checkBoxFieldModels = new ArrayList<>();
        List<PdfCheckBoxFieldModel> checkBoxFieldModelList = template.getCheckBoxFields();
        for (PdfCheckBoxFieldModel checkBoxFieldModel : checkBoxFieldModelList) {
            if (checkBoxFieldModel.getOwner().equals(username)) {
                checkBoxFieldModels.add(checkBoxFieldModel);
            }
        }

        List<PdfDateFieldModel> dateFieldModels = new ArrayList<>();
        List<PdfDateFieldModel> dateFieldModelList = template.getDateFields();
        for (PdfDateFieldModel dateFieldModel : dateFieldModelList) {
            if (dateFieldModel.getOwner().equals(username)) {
                dateFieldModels.add(dateFieldModel);
            }
        }

        List<PdfImageFieldModel> imageFieldModels = new ArrayList<>();
        List<PdfImageFieldModel> imageFieldModelList = template.getImageFields();
        for (PdfImageFieldModel imageFieldModel : imageFieldModelList) {
            if (imageFieldModel.getOwner().equals(username)) {
                imageFieldModels.add(imageFieldModel);
            }
        }

        List<PdfOcrFieldModel> ocrFieldModels = new ArrayList<>();
        List<PdfOcrFieldModel> ocrFieldModelList = template.getOcrFields();
        for (PdfOcrFieldModel ocrFieldModel : ocrFieldModelList) {
            for (PdfSignatureFieldModel signatureFieldModel : signatureFieldModels) {
                if (ocrFieldModel.getSignatureId().equals(signatureFieldModel.getId())) {
                    ocrFieldModels.add(ocrFieldModel);
                    break;
                }
            }
        }

        List<PdfBiometricFieldModel> biometricFieldModels = new ArrayList<>();
        List<PdfBiometricFieldModel> biometricFieldModelList = template.getBiometricFields();
        for (PdfBiometricFieldModel biometricFieldModel : biometricFieldModelList) {
            for (PdfSignatureFieldModel signatureFieldModel : signatureFieldModels) {
                if (biometricFieldModel.getSignatureId().equals(signatureFieldModel.getId())) {
                    biometricFieldModels.add(biometricFieldModel);
                    break;
                }
            }
        }

        template.setTextFields(textFieldModels);
        template.setSignatures(signatureFieldModels);
        template.setEditTextFields(editTextFieldModels);
        template.setDropDownFields(dropDownFieldModels);
        template.setRadioButtonFields(radioButtonFieldModels);
        template.setCheckBoxFields(checkBoxFieldModels);
        template.setDateFields(dateFieldModels);
        template.setImageFields(imageFieldModels);
        template.setOcrFields(ocrFieldModels);
        template.setBiometricFields(biometricFieldModels);

        return template;
    }

    public HashMap<String,String> getBiometrics() {
        return biometrics;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getFileData() {
        return fileData;
    }

    public HashMap<String,String> getIdentityCards() {
        return identityCards;
    }

    /**
     * Delegates to RequiredFieldsUtil with this viewer and the current template. The result
     * becomes the payload of the exception that signWithTemplate and save report for incomplete
     * forms.
     */
    public Template getIncompletedRequiredFields() {
        return RequiredFieldsUtil.getMissingRequiredFields(this, template);
    }

    public HashMap<String,Boolean> getOcrResults() {
        return ocrResults;
    }

    public OnClickBiometric getOnClickBiometric() {
        return onClickBiometric;
    }

    public OnClickImageField getOnClickImage() {
        return onClickImage;
    }

    public OnClickOcr getOnClickOcr() {
        return onClickOcr;
    }

    public OnClickSignature getOnClickSignature() {
        return onClickSignature;
    }

    public JsonObject getOptionalData() {
        return optionalData;
    }

    public PdfDataModel getPdfData() {
        return pdfData;
    }

    public PdfEventListener getPdfEventListener() {
        return pdfEventListener;
    }

    public PdfTemplateModel getPdfTemplateModel() {
        return pdfTemplateModel;
    }

    public PdfRemoteSignerSelector getRemoteSignerSelector() {
        return remoteSignerSelector;
    }

    public SignaturePadListener getSignaturePadListener() {
        return signaturePadListener;
    }

    public List<TemplatePdfSignature> getSignatures() {
        return signatures;
    }

    public Template getTemplate() {
        return template;
    }

    public AuditTrail getTrail() {
        return trail;
    }


    public boolean isDisableScrolling() {
        return disableScrolling;
    }

    /**
     * Same delegation; signWithTemplate and save refuse to send when this returns false.
     */
    public boolean isRequiredFieldsCompleted() {
        return RequiredFieldsUtil.isRequiredFieldsCompleted(this, template);
    }

    /**
     * Shows a plain PDF with an empty template and no data model; setup() then creates the model
     * through checkPdfData.
     */
    public void load(File file) throws PdfViewerCreationException {
        PdfTemplateModel pdfTemplateModel = new PdfTemplateModel();
        pdfTemplateModel.setTemplate(new Template());
        load(file, pdfTemplateModel, null);
    }

    /**
     * Shortcut that leaves other users' fields unchanged, because filterTemplate returns the
     * template as is for true, true.
     */
    public void loadDocument(String docId) {
        loadDocument(docId, true, true);
    }

    /**
     * Token variant that keeps other users' fields visible but not clickable.
     */
    public void loadDocumentWithToken(String token, CalratecServiceListener<Void> listener) {
        loadDocumentWithToken(token, false, true , listener);
    }

    /**
     * Downloads the stored PDF on the calling thread and shows it with an empty template. Network
     * and task errors are only printed, leaving the view as it was; only a failure to build the
     * viewer reaches the caller.
     */
    public void loadSignedDocument(String docId) throws PdfViewerCreationException {
        try {
            load(fetchDocument(docId));
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ServerErrorException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up a page view when it is laid out. Search boxes go only to the page the current
     * SearchTaskResult points at, and link highlighting follows mLinksEnabled. A change reporter
     * makes every child update itself whenever one page reports a change.
     */
    @Override
    public void onChildSetup(int i, View v) {
        if (SearchTaskResult.get() != null && SearchTaskResult.get().pageNumber == i)
            ((PdfView)v).setSearchBoxes(SearchTaskResult.get().searchBoxes);
        else
            ((PdfView)v).setSearchBoxes(null);

        ((PdfView)v).setLinkHighlighting(mLinksEnabled);

        ((PdfView)v).setChangeReporter(new Runnable() {
            public void run() {
                applyToChildren(new ViewMapper() {
                    public void applyToView(View view) {
                        ((PdfView)view).update();
                    }
                });
            }
        });
    }

    /**
     * Delays teardown: a background step waits two seconds, stops the alert loop, destroys the
     * core and sets it to null. Only after that are page bitmaps released and the superclass
     * detach run, so code that runs after detach has to expect a null core.
     */
    @Override
    public void onDetachedFromWindow() {
        // Release resources gracefully
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                // Wait before releasing
                try {
                    Thread.sleep(2000);
                }
                catch (InterruptedException ignore) {}
                destroyAlertWaiter();
                if (mAlertTask != null) {
                    mAlertTask.cancel(true);
                    mAlertTask = null;
                }
                if (core != null) {
                    core.onDestroy();
                }
                core = null;
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                applyToChildren(new ViewMapper() {
                    public void applyToView(View view) {
                        ((PdfView)view).releaseBitmaps();
                    }
                });
                // Now Call the superclass function
                PdfViewer.super.onDetachedFromWindow();
            }
        }.execute();
    }

    /**
     * With scrolling disabled, the touch-down is not passed on and false is returned.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        if(!disableScrolling) {
            return super.onDown(motionEvent);
        }

        return false;
    }

    /**
     * Same rule for flings: a disabled viewer ignores them.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        if(!disableScrolling) {
            return super.onFling(motionEvent, motionEvent1, v, v1);
        }

        return false;
    }

    /**
     * Leaving a page drops any annotation selection on it.
     */
    @Override
    public void onMoveOffChild(int i) {
        View v = getView(i);
        if (v != null)
            ((PdfView)v).deselectAnnotation();
    }

    /**
     * A search result belongs to one page. Moving to another page clears it and calls
     * resetupChildren, so the pages are set up again without the old boxes.
     */
    @Override
    public void onMoveToChild(int i) {
        if (SearchTaskResult.get() != null && SearchTaskResult.get().pageNumber != i) {
            SearchTaskResult.set(null);
            resetupChildren();
        }
    }

    /**
     * Pages that go out of use release their resources.
     */
    @Override
    public void onNotInUse(View view) {
        ((PdfView)view).releaseResources();
    }

    /**
     * Marks the gesture as a pinch so that its ending does not count as a tap; with scrolling
     * disabled, the pinch is ignored altogether.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if(!disableScrolling) {
            tapDisabled = true;
            return super.onScaleBegin(detector);
        }

        return false;
    }

    @Override
    public void onScaleChild(View v, Float scale) {
        ((PdfView)v).setScale(scale);
    }

    /**
     * onDocMotion fires only for drags that have not been part of a pinch since the last
     * touch-down.
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        if(!disableScrolling) {
            PdfView pageView = (PdfView) getDisplayedView();
            if (!tapDisabled) onDocMotion();
            return super.onScroll(motionEvent, motionEvent1, v, v1);
        }

        return false;
    }

    /**
     * Reports 1-based page numbers, so page index 0 is sent as page 1. It then calls
     * updateHq(false) on the settled page; onUnsettle undoes this with removeHq.
     */
    @Override
    public void onSettle(View view) {
        if(pdfEventListener != null) {
            pdfEventListener.pageChanged(((PageView)view).getPage() + 1);
        }
        ((PdfView)view).updateHq(false);
    }

    /**
     * Taps are handled in order. The page view gets the click first, and onHit sees the result.
     * Only when nothing was hit do links (if enabled) and then the edge bands act; otherwise
     * onTapMainDocArea runs. Example with width 1080 and margin 216: x 100 moves back, x 900 moves
     * forward (900 > 864), and x 500 falls through to the vertical checks. The superclass result
     * is returned in every case.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (!tapDisabled) {
            PdfView pageView = (PdfView) getDisplayedView();
            Hit item = pageView.passClickEvent(motionEvent.getX(), motionEvent.getY());
            onHit(item);
            if (item == Hit.Nothing) {
                LinkInfo link = null;
                if (mLinksEnabled
                        && (link = pageView.hitLink(motionEvent.getX(), motionEvent.getY()))
                        != null) {
                    link.acceptVisitor(new LinkInfoVisitor() {
                        @Override
                        public void visitInternal(LinkInfoInternal li) {
                            // An internal link jumps to its target page index.
                            setDisplayedViewIndex(li.pageNumber);
                        }

                        @Override
                        public void visitExternal(LinkInfoExternal li) {
                            // An external link opens its URL through an ACTION_VIEW intent; remote
                            // links do nothing.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(li.url));
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void visitRemote(LinkInfoRemote li) {

                        }
                    });
                }
                else if (motionEvent.getX() < tapPageMargin && !disableScrolling) {
                    super.smartMoveBackwards();
                }
                else if (motionEvent.getX() > super.getWidth() - tapPageMargin && !disableScrolling) {
                    super.smartMoveForwards();
                }
                else if (motionEvent.getY() < tapPageMargin && !disableScrolling) {
                    super.smartMoveBackwards();
                }
                else if (motionEvent.getY() > super.getHeight() - tapPageMargin && !disableScrolling) {
                    super.smartMoveForwards();
                } else {
                    onTapMainDocArea();
                }
            }
        }
        return super.onSingleTapUp(motionEvent);
    }

    /**
     * Every new touch-down clears tapDisabled, so a pinch blocks taps only until the finger next
     * goes down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        int action = event.getAction() & event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            tapDisabled = false;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Hook for subclasses, called from onScroll; empty here.
     */
    public void onDocMotion() {

    }

    /**
     * Hook called with the hit result of every tap that gets past tapDisabled, including
     * Hit.Nothing.
     */
    public void onHit(Hit item) {

    }

    /**
     * Hook for taps that hit no field, no followed link and no edge band.
     */
    public void onTapMainDocArea() {

    }

    @Override
    public void onUnsettle(View view) {
        ((PdfView)view).removeHq();
    }

    /**
     * Same waited-on download as fetchDocument, but from the fill PDF endpoint; loadDocument calls
     * it on the caller's thread.
     */
    public byte[] onlyFillPdf(String docId) throws ServerErrorException, InterruptedException, ExecutionException {
        GetDocumentPdfTask calratecServiceCall = new GetDocumentPdfTask();
        calratecServiceCall.setContext(mContext);
        calratecServiceCall.execute(EndpointManager.getFillPdfUrl(docId));

        return calratecServiceCall.get().get();
    }

    /**
     * Full save flow with a progress dialog. save(id, ...) sends the data; on success, a COMPLETE
     * entry is added to the audit trail and the trail is sent. The PDF reaches listener only after
     * the trail has gone out. If sending the trail fails, the user sees a connection message and
     * listener gets the failure even though the PDF was produced. The dialog created here is also
     * the one the remote token chain uses.
     */
    public void save(final CalratecServiceListener<byte[]> listener) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.saving_document));
        progressDialog.show();
        save(pdfTemplateModel.getId(), getPdfData(), getSignatures(), new CalratecServiceListener<byte[]>() {
            @Override
            public void onSuccess(final byte[] pdf) {
                trail.add("COMPLETE", getResources().getString(R.string.pdf_signing_completed));

                trail.send(new CalratecServiceListener<AuditResultModel>() {
                    @Override
                    public void onFailure(Exception e) {
                        progressDialog.dismiss();
                        Context context = getContext();
                        SessionEventEncoder.showMessage(getContext(), R.string.check_internet_connection, context, 0);
                        listener.onFailure(e);
                    }

                    @Override
                    public void onSuccess(AuditResultModel auditResultModel) {
                        progressDialog.dismiss();
                        listener.onSuccess(pdf);
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                listener.onFailure(e);
            }
        });
    }

    /**
     * Replaces the field only; setup() overwrites it with a new empty map on the next load.
     */
    public void setBiometrics(HashMap<String,String> biometrics) {
        this.biometrics = biometrics;
    }

    /**
     * Stored, and pushed to the adapter at once if one exists; setup() also hands the stored value
     * to each new adapter.
     */
    public void setButtonClickEventListener(ButtonClickEventListener buttonClickEventListener) {
        this.buttonClickEventListener = buttonClickEventListener;
        if(getAdapter() != null && getAdapter() instanceof PdfPageAdapter) {
            ((PdfPageAdapter) getAdapter()).setButtonClickEventListener(buttonClickEventListener);
        }
    }

    public void setDisableScrolling(boolean disableScrolling) {
        this.disableScrolling = disableScrolling;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    /**
     * resetupChildren lets onChildSetup apply the new highlighting setting to the pages already
     * laid out.
     */
    public void setLinksEnabled(boolean b) {
        mLinksEnabled = b;
        resetupChildren();
    }

    public void setOcrResults(HashMap<String,Boolean> ocrResults) {
        this.ocrResults = ocrResults;
    }

    /**
     * Pushed to the current adapter right away. setup() installs its own handler on each load, so
     * a custom one has to be set after loading; the same holds for the image, OCR and signature
     * setters below.
     */
    public void setOnClickBiometric(OnClickBiometric onClickBiometric) {
        this.onClickBiometric = onClickBiometric;
        if(getAdapter() != null && getAdapter() instanceof PdfPageAdapter) {
            ((PdfPageAdapter) getAdapter()).setOnClickBiometric(onClickBiometric);
        }
    }

    public void setOnClickImageField(OnClickImageField onClickImage) {
        this.onClickImage = onClickImage;
        if (getAdapter() != null && getAdapter() instanceof PdfPageAdapter) {
            ((PdfPageAdapter) getAdapter()).setOnClickImage(onClickImage);
        }
    }

    public void setOnClickOcr(OnClickOcr onClickOcr) {
        this.onClickOcr = onClickOcr;
        if (getAdapter() != null && getAdapter() instanceof PdfPageAdapter) {
            ((PdfPageAdapter) getAdapter()).setOnClickOcr(onClickOcr);
        }
    }

    public void setOnClickSignature(OnClickSignature onClickSignature) {
        this.onClickSignature = onClickSignature;
        if(getAdapter() != null && getAdapter() instanceof PdfPageAdapter) {
            ((PdfPageAdapter) getAdapter()).setOnClickSignature(onClickSignature);
        }
    }

    /**
     * Read only by setup(), so it has to be set before a load to take effect.
     */
    public void setOnClickSignatureFactory(OnClickSignatureFactory onClickSignatureFactory) {
        this.onClickSignatureFactory = onClickSignatureFactory;
    }

    public void setOptionalData(JsonObject optionalData) {
        this.optionalData = optionalData;
    }

    /**
     * setup() passes this to the adapter, so it has to be set before loading for the pages to
     * receive it; onSettle reads the field directly.
     */
    public void setPdfEventListener(PdfEventListener pdfEventListener) {
        this.pdfEventListener = pdfEventListener;
    }

    public void setRemoteSignerSelector(PdfRemoteSignerSelector remoteSignerSelector) {
        this.remoteSignerSelector = remoteSignerSelector;
    }

    /**
     * This setter does not update an existing adapter; setup() hands the value over on the next
     * load.
     */
    public void setSignaturePadListener(SignaturePadListener signaturePadListener) {
        this.signaturePadListener = signaturePadListener;
    }

    /**
     * Signs the stored document identified by docId with the current data and signatures. On
     * success, the viewer reloads itself from the returned bytes with an empty template, which
     * also creates a new random docId and audit trail. A failed reload is only printed, and
     * refresh(false) and listener.onSuccess run anyway.
     */
    public void signDocument(final CalratecServiceListener<byte[]> listener) {
        TemplateSignModel templateSignModel = new TemplateSignModel();
        templateSignModel.setPdfData(getPdfData());
        templateSignModel.setSignatures(getSignatures());

        ServerCall.signToBeSignedDocumentTask(docId, templateSignModel, new CalratecServiceListener<byte[]>() {
            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }

            @Override
            public void onSuccess(byte[] pdf) {
                try {
                    load(pdf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                refresh(false);
                listener.onSuccess(pdf);
            }
        });
    }

    /**
     * Same as signDocument, but the document is addressed by an access token instead of docId.
     */
    public void signDocumentWithToken(String token, final CalratecServiceListener<byte[]> listener) {
        TemplateSignModel templateSignModel = new TemplateSignModel();
        templateSignModel.setPdfData(getPdfData());
        templateSignModel.setSignatures(getSignatures());

        ServerCall.signDocumentOpen(token, templateSignModel, new CalratecServiceListener<byte[]>() {
            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }

            @Override
            public void onSuccess(byte[] pdf) {
                try {
                    load(pdf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                refresh(false);
                listener.onSuccess(pdf);
            }
        });
    }

    /**
     * Signs using the template model and the Base64 fileData of the last byte-array load, then
     * records COMPLETE and sends the audit trail before reporting the PDF. Unlike save(listener),
     * it creates no dialog itself; the full overload creates one only when remote signing is
     * involved and none exists yet.
     */
    public void signWithTemplate(final CalratecServiceListener<byte[]> listener) {
        signWithTemplate(pdfTemplateModel, fileData, getPdfData(), getSignatures(), new CalratecServiceListener<byte[]>() {
            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }

            @Override
            public void onSuccess(final byte[] pdf) {
                trail.add("COMPLETE", getResources().getString(R.string.pdf_signing_completed));

                trail.send(new CalratecServiceListener<AuditResultModel>() {
                    @Override
                    public void onFailure(Exception e) {
                        Context context = getContext();
                        SessionEventEncoder.showMessage(getContext(), R.string.check_internet_connection, context, 0);
                        listener.onFailure(e);
                    }

                    @Override
                    public void onSuccess(AuditResultModel auditResultModel) {
                        listener.onSuccess(pdf);
                    }
                });
            }
        });
    }

    /**
     * Loads an existing document in two steps. onlyFillPdf fetches the filled PDF on the calling
     * thread, then the document record is requested asynchronously and its template filtered for
     * the user from Authentication. The document id is passed on, so the audit trail uses it
     * instead of a random id. There is no listener here, and every failure is only printed.
     */
    public void loadDocument(String docId, boolean clickable, boolean isAuth) {
        try {
            final byte[] pdf = onlyFillPdf(docId);
            final PdfTemplateModel templateModel = new PdfTemplateModel();
            ServerCall.getDocument(docId, new CalratecServiceListener<DocumentShowPdfModel>() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void onSuccess(DocumentShowPdfModel documentShowPdfModel) {
                    Template template = documentShowPdfModel.getPdfTemplate();

                    template = filterTemplate(template, Authentication.getUsername(), clickable, isAuth);
                    templateModel.setTemplate(template);
                    templateModel.setId(documentShowPdfModel.getId());
                    try {
                        load(pdf, templateModel, new PdfDataModel(), docId);
                    } catch (PdfViewerCreationException e) {
                        onFailure(e);
                    }
                }
            });
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ServerErrorException e) {
            e.printStackTrace();
        }
    }

    /**
     * Token variant of loadDocument. Both requests are asynchronous and chained, filtering uses
     * the current user named in the server response, and the viewer gets a random docId. Failures,
     * including viewer creation errors, go to listener.
     */
    public void loadDocumentWithToken(String token, boolean clickable, boolean isAuth, final CalratecServiceListener<Void> listener) {
        ServerCall.fillDocumentPdfOpen(token, new CalratecServiceListener<byte[]>() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                listener.onFailure(e);
            }

            @Override
            public void onSuccess(final byte[] pdf) {
                final PdfTemplateModel templateModel = new PdfTemplateModel();
                ServerCall.getDocumentOpen(token, new CalratecServiceListener<DocumentShowPdfModel>() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        listener.onFailure(e);
                    }

                    @Override
                    public void onSuccess(DocumentShowPdfModel documentShowPdfModel) {
                        Template template = documentShowPdfModel.getPdfTemplate();

                        template = filterTemplate(template, documentShowPdfModel.getCurrentUser(), clickable, isAuth);
                        templateModel.setTemplate(template);
                        templateModel.setId(documentShowPdfModel.getId());
                        try {
                            load(pdf, templateModel, new PdfDataModel());
                            listener.onSuccess(null);
                        } catch (PdfViewerCreationException e) {
                            onFailure(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Refuses to sign when required fields are missing; this check and the remote checks use the
     * viewer's own template, not pdfTemplate. When any field is remote, the remote checks must
     * pass and the signatures are reordered with transaction ids before the request is built. The
     * request carries settings from PdfViewerConfiguration, the audit trail id, the device id and
     * optionalData, so a load must already have created trail.
     */
    public void signWithTemplate(PdfTemplateModel pdfTemplate, String fileData, PdfDataModel pdfData, List<TemplatePdfSignature> signatures, final CalratecServiceListener<byte[]> listener) {
        if(!isRequiredFieldsCompleted()) {
            listener.onFailure(new IncompletedRequiredFieldsException(getIncompletedRequiredFields()));
            return;
        }

        if(isRemoteSigningPossible()) {
            if(!checkForRemoteSigning(listener)) {
                return;
            }
            signatures = createTransactionalSignatures(signatures);
        }

        TemplateSignModel templateSignModel = new TemplateSignModel();
        templateSignModel.setId(pdfTemplate.getId());
        templateSignModel.setReason(PdfViewerConfiguration.getReason());
        templateSignModel.setLocation(PdfViewerConfiguration.getLocation());
        templateSignModel.setContactInfo(PdfViewerConfiguration.getContactInfo());
        templateSignModel.setTiff(PdfViewerConfiguration.isOptimized());
        templateSignModel.setImageType(PdfViewerConfiguration.getImageType());
        templateSignModel.setDpi(PdfViewerConfiguration.getDPI());
        templateSignModel.setScaling(PdfViewerConfiguration.getScaling());
        templateSignModel.setWidth(PdfViewerConfiguration.getWidth());
        templateSignModel.setDocID(trail.getId());

        // Runs closeEditables on the data model before attaching it to the request.
        pdfData.closeEditables();
        templateSignModel.setPdfData(pdfData);

        templateSignModel.setSignatures(signatures);

        Log.d("PDF Viewer", "Device ID: " + deviceId);
        templateSignModel.setDeviceId(deviceId);

        templateSignModel.setOptionalData(optionalData);

        ServerCall.signWithTemplate(new SignWithTemplateModel(templateSignModel, pdfTemplate, fileData), listener);
        // The token chain starts after the server call has been issued and runs alongside it with
        // the same listener. A dialog is created if this overload was called without one, so the
        // token prompts have somewhere to appear.
        if(isRemoteSigningPossible()) {
            if(progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
            }
            processRemoteSignature(signatures.iterator(),
                    pdfTemplate.getTemplate().getSignatures().iterator(), listener);
        }
    }

    /**
     * Shows raw PDF bytes with an empty template and no data model.
     */
    public void load(byte[] pdfData) throws PdfViewerCreationException {
        PdfTemplateModel pdfTemplateModel = new PdfTemplateModel();
        pdfTemplateModel.setTemplate(new Template());
        load(pdfData, pdfTemplateModel, null);
    }

    /**
     * Builds the same request as the full signWithTemplate plus documentName and sends it to
     * signTemplateAndSave under the given id. The remote chain pairs the reordered signatures with
     * the signature fields of the viewer's pdfTemplateModel, and uses the progress dialog that
     * save(listener) created.
     */
    public void save(String id, PdfDataModel pdfData, List<TemplatePdfSignature> signatures,
                     final CalratecServiceListener<byte[]> listener) {
        if(!isRequiredFieldsCompleted()) {
            listener.onFailure(new IncompletedRequiredFieldsException(getIncompletedRequiredFields()));
            return;
        }

        if(isRemoteSigningPossible()) {
            if(!checkForRemoteSigning(listener)) {
                return;
            }
            signatures = createTransactionalSignatures(signatures);
        }

        TemplateSignModel templateSignModel = new TemplateSignModel();
        templateSignModel.setId(id);
        templateSignModel.setReason(PdfViewerConfiguration.getReason());
        templateSignModel.setLocation(PdfViewerConfiguration.getLocation());
        templateSignModel.setContactInfo(PdfViewerConfiguration.getContactInfo());
        templateSignModel.setTiff(PdfViewerConfiguration.isOptimized());
        templateSignModel.setImageType(PdfViewerConfiguration.getImageType());
        templateSignModel.setDpi(PdfViewerConfiguration.getDPI());
        templateSignModel.setScaling(PdfViewerConfiguration.getScaling());
        templateSignModel.setWidth(PdfViewerConfiguration.getWidth());

        templateSignModel.setDocID(trail.getId());
        pdfData.closeEditables();
        templateSignModel.setPdfData(pdfData);

        templateSignModel.setSignatures(signatures);

        Log.d("PDF Viewer", "Device ID: " + deviceId);
        templateSignModel.setDeviceId(deviceId);

        templateSignModel.setOptionalData(optionalData);

        templateSignModel.setDocumentName(documentName);

        ServerCall.signTemplateAndSave(id, templateSignModel, listener);
        if(isRemoteSigningPossible()) {
            processRemoteSignature(signatures.iterator(),
                    pdfTemplateModel.getTemplate().getSignatures().iterator(),
                    listener);
        }
    }

    /**
     * Loads a template by id with a new empty data model.
     */
    public void load(String templateId, final CalratecServiceListener<Void> listener) {
        load(templateId, new PdfDataModel(), listener);
    }

    /**
     * Fetches the template model, stores it in pdfTemplateModel, then loads its PDF through the
     * cache.
     */
    public void load(String templateId, final PdfDataModel pdfData, final CalratecServiceListener<Void> listener) {
        ServerCall.getTemplate(templateId, new CalratecServiceListener<PdfTemplateModel>() {
            @Override
            public void onSuccess(PdfTemplateModel result) {
                pdfTemplateModel = result;
                load(pdfTemplateModel, pdfData, listener);
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * Constructor used for inflation from XML attributes; like the code-only one, it only records
     * the context.
     */
    public PdfViewer(Context context, AttributeSet set) {
        super(context, set);
        mContext = context;
    }

    /**
     * Gets the template's PDF file from the shared PdfCacheManager, then loads it. mContext must
     * be an Activity, since it is cast for the cache lookup; viewer creation errors go to
     * listener.
     */
    public void load(PdfTemplateModel pdfTemplate, PdfDataModel pdfData, final CalratecServiceListener<Void> listener) {
        pdfCacheManager.getCachedPdf(pdfTemplate, (Activity)mContext, new CalratecServiceListener<File>() {
            @Override
            public void onSuccess(File pdf) {
                try {
                    load(pdf, pdfTemplate, pdfData);
                    listener.onSuccess(null);
                } catch (PdfViewerCreationException e) {
                    listener.onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * Like load(templateId, listener), but the server generates the PDF using optionalData instead
     * of taking it from the cache.
     */
    public void load(String templateId, final JsonObject optionalData,
                     final CalratecServiceListener<Void> calratecServiceCall) {
        load(templateId, optionalData, new PdfDataModel(), calratecServiceCall);
    }

    public void load(String templateId, final JsonObject optionalData, final PdfDataModel pdfData, final CalratecServiceListener<Void> calratecServiceCall) {
        ServerCall.getTemplate(templateId, new CalratecServiceListener<PdfTemplateModel>() {
            @Override
            public void onSuccess(PdfTemplateModel result) {
                pdfTemplateModel = result;
                load(pdfTemplateModel, pdfData, optionalData, calratecServiceCall);
            }

            @Override
            public void onFailure(Exception e) {
                calratecServiceCall.onFailure(e);
            }
        });
    }

    /**
     * Generates the PDF on the server, writes it to pdfs/<templateId>.pdf inside the app's files
     * folder, replacing any earlier contents, and loads it. Any exception while writing or loading
     * goes to calratecServiceCall. The optionalData used here is not stored on the viewer.
     */
    public void load(final PdfTemplateModel pdfTemplate,
                     final PdfDataModel pdfData,
                     final JsonObject optionalData,
                     final CalratecServiceListener<Void> calratecServiceCall) {

        fetchPdf(pdfTemplate.getId(), optionalData, new CalratecServiceListener<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    File parent = getParentFolder((Activity)mContext);
                    File pdf = new File(parent, pdfTemplate.getId() + ".pdf");
                    pdf.createNewFile();
                    FileOutputStream fos = new FileOutputStream(pdf);
                    fos.write(result);
                    fos.close();
                    load(pdf, pdfTemplate, pdfData);
                    calratecServiceCall.onSuccess(null);
                } catch (Exception e) {
                    calratecServiceCall.onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                calratecServiceCall.onFailure(e);
            }
        });
    }

    /**
     * File loader: destroys the old core, takes over the template and data, opens a PDFCore by
     * file path, and starts a new audit trail under a random docId. Exceptions inside the try,
     * including the null-template one, are wrapped in PdfViewerCreationException. setup() runs
     * outside the try, so its own exception reaches the caller unwrapped. fileData is not touched.
     */
    public void load(File file, PdfTemplateModel pdfTemplateModel, PdfDataModel pdfData) throws PdfViewerCreationException {
        try {
            releasePreviousResources();
            this.pdfTemplateModel = pdfTemplateModel;

            if(pdfTemplateModel == null) {
                throw new PdfViewerCreationException(getContext().getString(R.string.pdftemplatemodel_cannot_be_null));
            }
            template = this.pdfTemplateModel.getTemplate();
            this.pdfData = pdfData;

            core = new PDFCore(mContext, file.getAbsolutePath());
            // docId is assigned before startAuditTrail because the trail is created with it.
            docId = "DID-" + UUID.randomUUID().toString();
            startAuditTrail();

        } catch (Exception e) {
            throw new PdfViewerCreationException(e);
        }
        setup();
    }

    /**
     * Byte-array load that lets the next overload pick a random docId.
     */
    public void load(byte[] pdf, PdfTemplateModel pdfTemplateModel, PdfDataModel pdfData) throws PdfViewerCreationException {
        load(pdf, pdfTemplateModel, pdfData, null);
    }

    /**
     * Byte loader: works like the file loader, but also stores the bytes as Base64 text in
     * fileData for signWithTemplate and opens the core from memory with the "pdf" type. A null
     * docId gets "DID-" plus a random UUID; otherwise the caller's id is kept for the audit trail.
     */
    public void load(byte[] pdf, PdfTemplateModel pdfTemplateModel, PdfDataModel pdfData, String docId) throws PdfViewerCreationException {
        try {
            releasePreviousResources();
            this.pdfTemplateModel = pdfTemplateModel;

            if(pdfTemplateModel == null) {
                throw new PdfViewerCreationException(getContext().getString(R.string.pdftemplatemodel_cannot_be_null));
            }
            template = this.pdfTemplateModel.getTemplate();
            this.pdfData = pdfData;
            // The DEFAULT flag wraps the Base64 output into lines, so fileData contains line
            // breaks.
            fileData = android.util.Base64.encodeToString(pdf, android.util.Base64.DEFAULT);

            core = new PDFCore(mContext, pdf, "pdf");

            if(docId == null) {
                this.docId = "DID-" + UUID.randomUUID().toString();
            } else {
                this.docId = docId;
            }

            startAuditTrail();

        } catch (Exception e) {
            throw new PdfViewerCreationException(e);
        }
        setup();
    }
}
