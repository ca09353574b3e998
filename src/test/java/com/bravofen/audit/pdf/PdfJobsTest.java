/*
 * Robolectric screen tests for document signing and report viewing. Each test puts a document on a
 * local SigningServer, which the app's document-token calls reach, then drives the task detail,
 * the signature screen, the consent screen or the archive viewer, and checks the result on screen
 * and by reading the document back over HTTP. The signing server is started after ScreenTestBase's
 * backend and stopped after each test, together with a reset of static state (the archive's
 * pageable and the signature pad flags) that would otherwise carry into the next test. Helpers
 * build one-page templates whose signature fields stack in equal bands down a 595 by 842 page,
 * open the dock inspection from my tasks, and tap a field by its band.
 */
package com.bravofen.audit.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.audit.archive.ArchiveDetailTab;
import app.audit.archive.ArchiveGeneralInfoFragment;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.tasks.MyTaskFragment;
import app.audit.tasks.MyTasksTabFragment;
import app.menu.MenuFragment;
import app.mytask.ui.ArchiveFragment;
import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.activity.custom.PdfViewerActivity;
import com.bravofen.audit.activity.custom.SignaturePaperActivity;
import com.bravofen.audit.activity.gdpr.GdprAcceptedActivity;
import com.bravofen.audit.config.AppConfig;
import com.calratec.pdfviewer.PdfViewer;
import com.calratec.pdfviewer.view.OnClickSignatureView;
import com.calratec.pdfviewer.view.PdfPageView;
import com.calratec.signing.configuration.SignaturePadConfiguration;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import signing.SigningServer;

/** The customer's signature from the task detail (J36) and the report viewer from the archive (J37), against both stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfJobsTest extends ScreenTestBase {
    /**
     * Id of the dock inspection audit in the backend's data; openSignatureTask edits that record
     * and checks the opened detail carries it.
     */
    private static final String DOCK = "0b6f2c1e-0000-4000-8000-0000000000b4";
    /**
     * Id of the audit the archive test gives a reportLink, so its archived detail can open the
     * report.
     */
    private static final String DRILL = "0b6f2c1e-0000-4000-8000-0000000000b2";
    /**
     * A new server per test, started in startSigningServer and stopped in stopSigningServer.
     */
    private SigningServer signing;

    @Before
    public void startSigningServer() throws Exception {
        // started after the backend, it answers the signing host the app's document-token calls go to
        signing = new SigningServer().start();
        // Answers every media source with a default MediaInfo, since Robolectric's shadow player
        // needs info for each data source it prepares.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stopSigningServer() {
        signing.stop();
        // Static fields outlive a test in the same JVM; the archive test waits for pageable to
        // become non-null, which a leftover value would satisfy at once.
        ArchiveFragment.pageable = null;
        SignaturePadConfiguration.setIsCustomSignaturePad(false);
        SignaturePadConfiguration.setAllowNonPenPointer(false);
    }

    /** A one-page document on the signing server with a required signature field per id; its open-link token. */
    private String document(String... fieldIds) {
        // The document goes under a fixed owner and title; the returned token is what the app,
        // openDocument and the fill URLs use to reach it.
        return signing.addDocument("ayse", "Dock inspection report", template(fieldIds));
    }

    /** A one-page template with a signature field per id, the fields splitting the page top to bottom. */
    private static JsonObject template(String... fieldIds) {
        // Every field list starts empty, so only the signatures added below exist; Gson's
        // parseString is lenient, which lets the keys go unquoted.
        JsonObject template = JsonParser.parseString("{textFields:[],editTextFields:[],dropDownFields:[],radioButtonFields:[],checkBoxFields:[],"
                + "dateFields:[],ocrFields:[],biometricFields:[],imageFields:[],buttonFields:[],signatures:[]}").getAsJsonObject();
        for (int i = 0; i < fieldIds.length; i++) {
            // Field i spans y from 842*i/n to 842*(i+1)/n with integer division, so the bands
            // touch: for two ids, 0 to 421 and 421 to 842; for three, 0 to 280, 280 to 561 and 561
            // to 842. The id goes in unquoted through %s, so ids must be single words the lenient
            // parser reads as strings.
            template.getAsJsonArray("signatures").add(JsonParser.parseString(String.format("{id:%s,rectangle:{page:1,leftTop:{x:0,y:%d},"
                    + "rightBottom:{x:595,y:%d}}}", fieldIds[i], 842 * i / fieldIds.length, 842 * (i + 1) / fieldIds.length)));
        }
        return template;
    }

    private JsonObject openDocument(String token) throws Exception {
        // A fresh request on every call, so each assertion sees the document's current status and
        // signatures rather than an earlier snapshot.
        return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(signing.url() + "/open/document/" + token).build())
                .execute().body().string()).getAsJsonObject();
    }

    /** The dock inspection waits for the customer's signature on the document behind token; opens its detail from my tasks. */
    private void openSignatureTask(String token) throws Exception {
        // The backend record is changed in place before the menu opens, so the task list the app
        // loads already has the audit waiting for a signature with this token.
        JsonObject dock = backend.find("audits", "id", DOCK);
        dock.addProperty("lastState", "Signature");
        dock.addProperty("documentToken", token);
        // The group assignment is what places the audit under the second group of the all tab,
        // where tapChild(1, 2) finds it.
        dock.add("group", JsonParser.parseString("{\"id\":\"0b6f2c1e-0000-4000-8000-0000000000f1\"}"));
        openMenu("ada@harbour.test");
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu1);
        // the all tab: the safety round, then the depot group with the drill, the forklift check and the dock inspection
        MyTaskFragment all = ((MyTasksTabFragment) menu.currentFragment()).tabFragments.get(0);
        // Waiting for both groups keeps the child indices stable before the tap.
        await(() -> all.displayedGroups.size() == 2);
        tapChild(all.binding.elvTaskList, 1, 2);
        await(() -> menu.currentFragment() instanceof TaskDetailFragment);
        // Fails early if the list order changed and another task was opened.
        assertEquals(DOCK, TaskDetailFragment.auditData.getId());
    }

    /** Change state, then Done (the only state after Signature). */
    private void chooseDone() {
        // Change state opens a dialog listing the next states; the wait lasts until that dialog
        // has its list view, after which row 0 can be tapped.
        tap(menu.binding.includeBarBottom.inButtonsTasks.tvChangeState);
        await(() -> latestDialog() instanceof AlertDialog && ((AlertDialog) latestDialog()).getListView() != null);
        tapRow(((AlertDialog) latestDialog()).getListView(), 0);
    }

    /** Waits for the document's page and taps field number field (fields split the page top to bottom). */
    private static void tapField(SignaturePaperActivity paper, int field, int fields) throws Exception {
        PdfViewer viewer = paper.binding.pdfViewer;
        // A page not yet laid out has height 0, which would send every field's tap to the page's
        // top edge, so the wait needs a real height.
        await(() -> viewer.getDisplayedView() instanceof PdfPageView && viewer.getDisplayedView().getHeight() > 0);
        View page = viewer.getDisplayedView();
        // Taps the horizontal centre and the vertical middle of the field's band: field 1 of 2 on
        // a page 1000 pixels high is tapped 750 pixels below its top.
        viewer.onSingleTapUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, page.getLeft() + page.getWidth() / 2f,
                page.getTop() + page.getHeight() * (field + 0.5f) / fields, 0));
    }

    /** Taps the signature field and signs on the pad. */
    private static void sign(SignaturePaperActivity paper, int field, int fields) throws Exception {
        tapField(paper, field, fields);
        // The viewer's signature click handler owns the pad dialog that the tap opens.
        OnClickSignatureView pad = (OnClickSignatureView) paper.binding.pdfViewer.getOnClickSignature();
        await(() -> pad.getAlertDialog().isShowing());
        for (int i = 0; i < 48; i++) { // twelve strokes of a down, two moves and an up
            // Steps cycle through four: i % 4 of 0 is a down, 3 an up, 1 and 2 moves.
            int action = i % 4 == 0 ? MotionEvent.ACTION_DOWN : i % 4 == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each stroke shares down time i/4*100 and events come 25 ms apart; x grows by 5 per
            // event and y goes 40, 52, 64, 64, so for i = 5 a move goes to (45, 52).
            pad.getSignaturePad().dispatchTouchEvent(MotionEvent.obtain(i / 4 * 100L, i * 25L, action, 20 + i * 5, 40 + Math.min(i % 4, 2) * 12, 0));
        }
        // The pad's positive button confirms the drawn signature into the field.
        tap(pad.getAlertDialog().findViewById(com.calratec.signing.R.id.signature_pad_positive_button));
    }

    @Test
    public void customerSignsAndTheTaskIsDone() throws Exception {
        // One field filling the whole page, so sign(paper, 0, 1) taps the page's middle.
        String token = document("customer");
        openSignatureTask(token);
        chooseDone();
        // the signing screen opens for the document token (request 1040); it is started here
        await(() -> shadowOf(menu).peekNextStartedActivityForResult() != null);
        // Robolectric records a started activity without running it, so the signing screen is
        // built here from the intent the menu asked to start.
        SignaturePaperActivity paper = Robolectric.buildActivity(SignaturePaperActivity.class,
                shadowOf(menu).peekNextStartedActivityForResult().intent).setup().get();
        sign(paper, 0, 1);
        await(paper::isFinishing);
        // The screen finishes with RESULT_OK only after the server accepted the signing, as the
        // two reads below confirm.
        assertEquals(Activity.RESULT_OK, shadowOf(paper).getResultCode());
        assertEquals("SIGNED", openDocument(token).get("status").getAsString());
        assertEquals("customer", openDocument(token).getAsJsonArray("signatures").get(0).getAsJsonObject().get("id").getAsString());

        // back on the task detail the signed result confirms the move to Done
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(() -> latestDialog() instanceof AlertDialog && ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The state change is checked on the backend record, where the app's move to Done is
        // written.
        await(() -> "Done".equals(backend.find("audits", "id", DOCK).get("lastState").getAsString()));
    }

    @Test
    public void tokenTheSigningServerRejectsStopsWithItsMessage() throws Exception {
        // A token the signing server has no document for; its 404 is expected to reach the user as
        // the dialog's message.
        openSignatureTask("revoked-token");
        chooseDone();
        await(() -> latestDialog() != null && String.valueOf(dialogMessage()).contains("404"));
        // With the token refused, the signing screen is never asked for and the audit keeps its
        // Signature state.
        assertNull(shadowOf(menu).getNextStartedActivityForResult());
        assertEquals("Signature", backend.find("audits", "id", DOCK).get("lastState").getAsString());
    }

    @Test
    public void typedFieldGoesWithTheSignature() throws Exception {
        // Two bands, name on top and customer below; the first signature entry is then moved into
        // editTextFields, making the top band a text field.
        JsonObject template = template("name", "customer");
        template.getAsJsonArray("editTextFields").add(template.getAsJsonArray("signatures").remove(0));
        String token = signing.addDocument("ayse", "Dock inspection report", template);
        SignaturePaperActivity paper = Robolectric.buildActivity(SignaturePaperActivity.class, new Intent(AppConfig.instance,
                SignaturePaperActivity.class).putExtra(SignaturePaperActivity.EXTRA_DOCUMENT_TOKEN, token)).setup().get();
        // Tapping the top band opens a framework AlertDialog whose view is the EditText for the
        // typed value.
        tapField(paper, 0, 2);
        ((android.widget.EditText) shadowOf((android.app.AlertDialog) latestDialog()).getView()).setText("Eva Hansen");
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The bottom band, field 1 of 2, is the remaining signature.
        sign(paper, 1, 2);
        await(paper::isFinishing);
        // The fill URL returns the document with its filled-in values, where the typed name must
        // show beside the signature.
        String signed = new OkHttpClient().newCall(new Request.Builder().url(signing.url() + "/open/signing/" + token + "/fill").build())
                .execute().body().string();
        assertTrue(signed, signed.contains("name: \"Eva Hansen\""));
    }

    @Test
    public void requiredSignatureLeftEmptyBlocksSigning() throws Exception {
        // Two required signatures, of which only the first gets signed.
        String token = document("customer", "witness");
        SignaturePaperActivity paper = Robolectric.buildActivity(SignaturePaperActivity.class, new Intent(AppConfig.instance,
                SignaturePaperActivity.class).putExtra(SignaturePaperActivity.EXTRA_DOCUMENT_TOKEN, token)).setup().get();
        sign(paper, 0, 2);
        // The viewer keeps the one signature made, yet with the second field empty signing must
        // not start.
        assertEquals(1, paper.binding.pdfViewer.getSignatures().size());
        // no signing started: the progress overlay stays hidden and the document unsigned
        assertEquals(View.GONE, paper.binding.flProgress.getVisibility());
        assertEquals("CREATED", openDocument(token).get("status").getAsString());
    }

    @Test
    public void consentGivenAsADocumentShowsIt() throws Exception {
        // Id of a consent in the backend's data, whose link is pointed at the document's fill URL.
        String consent = "0b6f2c1e-0000-4000-8000-0000000000d1";
        backend.find("consents", "id", consent).addProperty("link", signing.url() + "/open/signing/" + document("customer") + "/fill");
        openMenu("ada@harbour.test");
        // as the login opens it for a pending consent
        GdprAcceptedActivity gdpr = Robolectric.buildActivity(GdprAcceptedActivity.class, new Intent(AppConfig.instance,
                GdprAcceptedActivity.class).putExtra("GdprAcceptedActivity_EXTRA_GDPR_PENDING_CONSENT", consent)).setup().get();
        await(() -> gdpr.binding.pdfViewer.getDisplayedView() instanceof PdfPageView);
        // The progress overlay is hidden again once the page is shown.
        assertEquals(View.GONE, gdpr.binding.flProgress.getVisibility());
    }

    @Test
    public void documentLoadedByItsLinkAloneIsOpenToItsHolder() throws Exception {
        String token = document("customer");
        // A bare activity hosts the viewer, so only the viewer's own loading is exercised.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PdfViewer viewer = new PdfViewer(host);
        host.setContentView(viewer);
        // An array, because the anonymous listener can only write to an effectively final
        // variable.
        boolean[] loaded = new boolean[1];
        // the viewer's two-argument load shuts the fields of other owners than the link's holder
        viewer.loadDocumentWithToken(token, new com.calratec.server.services.CalratecServiceListener<Void>() {
            @Override
            public void onSuccess(Void none) {
                loaded[0] = true;
            }

            @Override
            public void onFailure(Exception e) {
                throw new AssertionError(e);
            }
        });
        await(() -> loaded[0]);
        // The field of the link's holder stays clickable.
        assertTrue(viewer.getTemplate().getSignatures().get(0).getClickable());
    }

    @Test
    public void archivedReportDownloadsShowsAndShares() throws Exception {
        String token = document("customer");
        backend.find("audits", "id", DRILL).addProperty("reportLink", signing.url() + "/open/signing/" + token + "/fill");
        openMenu("ada@harbour.test");
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu6);
        // pageable becomes non-null once the archive has loaded its list, and only then can its
        // first row be tapped.
        await(() -> ArchiveFragment.pageable != null);
        tapChild(((ArchiveFragment) menu.currentFragment()).tabFragments.get(0).binding.elvTaskList, 0, 0);
        await(() -> menu.currentFragment() instanceof ArchiveDetailTab);
        // Lets the detail tab attach its child fragments before the general info fragment is
        // looked up among them.
        ShadowLooper.idleMainLooper();
        ArchiveGeneralInfoFragment general = (ArchiveGeneralInfoFragment) menu.currentFragment().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArchiveGeneralInfoFragment).findFirst().get();
        // The document icon starts PdfViewerActivity for the report link, recorded but not run by
        // Robolectric.
        tap(general.binding.ivSignatureDocument);

        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), open.getComponent().getClassName());
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, open).setup().get();
        await(() -> viewer.binding.pdfViewer.getDisplayedView() instanceof PdfPageView);
        // The viewer downloads the report into documentFile before showing it, so a non-empty file
        // shows the download arrived.
        assertTrue(viewer.documentFile.length() > 0);
        assertEquals(View.VISIBLE, viewer.binding.fabShare.getVisibility());

        tap(viewer.binding.fabShare);
        // The share button starts a chooser, and the real send intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // The stream is a content URI under the app's FileProvider authority rather than a raw
        // file path.
        assertEquals("com.bravofen.audit.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }
}
