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
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.audit.archive.ArchiveDetailTab;
import app.audit.archive.ArchiveGeneralInfoFragment;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.tasks.MyTaskFragment;
import app.audit.tasks.MyTasksTabFragment;
import app.menu.MenuFragment;
import app.mytask.ui.ArchiveFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.JsonUtils;
import backend.BackendServer;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.custom.PdfViewerActivity;
import com.bravofen.audit.activity.custom.SignaturePaperActivity;
import com.bravofen.audit.activity.gdpr.GdprAcceptedActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.calratec.pdfviewer.PdfViewer;
import com.calratec.pdfviewer.view.OnClickSignatureView;
import com.calratec.pdfviewer.view.PdfPageView;
import com.calratec.signing.configuration.SignaturePadConfiguration;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import signing.SigningServer;
import com.google.firebase.firestore.FirebaseFirestore;

/** The customer's signature from the task detail (J36) and the report viewer from the archive (J37), against both stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfJobsTest {
    private static final String DOCK = "0b6f2c1e-0000-4000-8000-0000000000b4";
    private static final String DRILL = "0b6f2c1e-0000-4000-8000-0000000000b2";
    private BackendServer backend;
    private SigningServer signing;

    @Before
    public void startServers() throws Exception {
        // nothing stored by an earlier test: FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
        FirebaseFirestore.getInstance().clear();
        backend = new BackendServer(getClass().getResourceAsStream("/backend-seed.json")).start();
        // started second, it answers the signing host the app's document-token calls go to
        signing = new SigningServer().start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AppUtils.lastClickTime = 0;
    }

    @After
    public void stopServers() {
        signing.stop();
        backend.stop();
        ArchiveFragment.pageable = null;
        SignaturePadConfiguration.setIsCustomSignaturePad(false);
        SignaturePadConfiguration.setAllowNonPenPointer(false);
    }

    /** Signs Ada in as the login does: ids and token stored, AppConfig.employee set, the menu's two extras. */
    private MenuActivity openMenu() throws Exception {
        JsonObject user = backend.find("employees", "email", "ada@harbour.test");
        Employee employee = (Employee) JsonUtils.fromJson(Employee.class, user.toString().replaceAll("\"branches\":\\[[^]]*],", ""));
        ArrayList<Branch> branches = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("branches")) {
            branches.add((Branch) JsonUtils.fromJson(Branch.class, backend.find("branches", "id", id.getAsString()).toString()));
        }
        employee.setBranches(branches);
        FeatureFlags.putString("organizationId", backend.data.getAsJsonObject("organization").get("id").getAsString());
        FeatureFlags.putString("branchId", user.get("branch").getAsString());
        FeatureFlags.putString("employeeId", employee.getId());
        Request login = new Request.Builder().url(backend.url() + "/api/v1/loginDevice")
                .post(new FormBody.Builder().add("username", "ada@harbour.test").add("password", "ada-pass-1").build()).build();
        FeatureFlags.putString("AUTH_TOKEN", JsonParser.parseString(new OkHttpClient().newCall(login).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
        AppConfig.instance.employee = employee;
        Intent intent = new Intent(AppConfig.instance, MenuActivity.class)
                .putExtra(MenuActivity.EXTRA_AUTHORIZATIONS, (Authorizations) JsonUtils.fromJson(Authorizations.class, user.get("authorizations").toString()))
                .putExtra(MenuActivity.EXTRA_EMPLOYEE, employee);
        return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(message(), done.getAsBoolean());
    }

    private static String message() {
        TextView text = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return text == null ? "no answer" : text.getText().toString();
    }

    /** A one-page document on the signing server with a required signature field per id; its open-link token. */
    private String document(String... fieldIds) {
        return signing.addDocument("ayse", "Dock inspection report", template(fieldIds));
    }

    /** A one-page template with a signature field per id, the fields splitting the page top to bottom. */
    private static JsonObject template(String... fieldIds) {
        JsonObject template = JsonParser.parseString("{textFields:[],editTextFields:[],dropDownFields:[],radioButtonFields:[],checkBoxFields:[],"
                + "dateFields:[],ocrFields:[],biometricFields:[],imageFields:[],buttonFields:[],signatures:[]}").getAsJsonObject();
        for (int i = 0; i < fieldIds.length; i++) {
            template.getAsJsonArray("signatures").add(JsonParser.parseString(String.format("{id:%s,rectangle:{page:1,leftTop:{x:0,y:%d},"
                    + "rightBottom:{x:595,y:%d}}}", fieldIds[i], 842 * i / fieldIds.length, 842 * (i + 1) / fieldIds.length)));
        }
        return template;
    }

    private JsonObject openDocument(String token) throws Exception {
        return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(signing.url() + "/open/document/" + token).build())
                .execute().body().string()).getAsJsonObject();
    }

    /** The dock inspection waits for the customer's signature on the document behind token; opens its detail from my tasks. */
    private MenuActivity openSignatureTask(String token) throws Exception {
        JsonObject dock = backend.find("audits", "id", DOCK);
        dock.addProperty("lastState", "Signature");
        dock.addProperty("documentToken", token);
        dock.add("group", JsonParser.parseString("{\"id\":\"0b6f2c1e-0000-4000-8000-0000000000f1\"}"));
        MenuActivity menu = openMenu();
        click(((MenuFragment) menu.currentFragment()).binding.flMenu1);
        // the all tab: the safety round, then the depot group with the drill, the forklift check and the dock inspection
        MyTaskFragment all = ((MyTasksTabFragment) menu.currentFragment()).tabFragments.get(0);
        await(() -> all.displayedGroups.size() == 2);
        ExpandableListView list = all.binding.elvTaskList;
        list.expandGroup(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 2)), 0);
        await(() -> menu.currentFragment() instanceof TaskDetailFragment);
        assertEquals(DOCK, TaskDetailFragment.auditData.getId());
        return menu;
    }

    /** Change state, then Done (the only state after Signature). */
    private static void chooseDone(MenuActivity menu) throws Exception {
        click(menu.binding.includeBarBottom.inButtonsTasks.tvChangeState);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog states = (AlertDialog) ShadowDialog.getLatestDialog();
        states.getListView().performItemClick(states.getListView(), 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the document's page and taps field number field (fields split the page top to bottom). */
    private static void tap(SignaturePaperActivity paper, int field, int fields) throws Exception {
        PdfViewer viewer = paper.binding.pdfViewer;
        await(() -> viewer.getDisplayedView() instanceof PdfPageView && viewer.getDisplayedView().getHeight() > 0);
        View page = viewer.getDisplayedView();
        viewer.onSingleTapUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, page.getLeft() + page.getWidth() / 2f,
                page.getTop() + page.getHeight() * (field + 0.5f) / fields, 0));
    }

    /** Taps the signature field and signs on the pad. */
    private static void sign(SignaturePaperActivity paper, int field, int fields) throws Exception {
        tap(paper, field, fields);
        OnClickSignatureView pad = (OnClickSignatureView) paper.binding.pdfViewer.getOnClickSignature();
        await(() -> pad.getAlertDialog().isShowing());
        for (int i = 0; i < 48; i++) { // twelve strokes of a down, two moves and an up
            int action = i % 4 == 0 ? MotionEvent.ACTION_DOWN : i % 4 == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.getSignaturePad().dispatchTouchEvent(MotionEvent.obtain(i / 4 * 100L, i * 25L, action, 20 + i * 5, 40 + Math.min(i % 4, 2) * 12, 0));
        }
        pad.getAlertDialog().findViewById(com.calratec.signing.R.id.signature_pad_positive_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void customerSignsAndTheTaskIsDone() throws Exception {
        String token = document("customer");
        MenuActivity menu = openSignatureTask(token);
        chooseDone(menu);
        // the signing screen opens for the document token (request 1040); it is started here
        await(() -> shadowOf(menu).peekNextStartedActivityForResult() != null);
        SignaturePaperActivity paper = Robolectric.buildActivity(SignaturePaperActivity.class,
                shadowOf(menu).peekNextStartedActivityForResult().intent).setup().get();
        sign(paper, 0, 1);
        await(paper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(paper).getResultCode());
        assertEquals("SIGNED", openDocument(token).get("status").getAsString());
        assertEquals("customer", openDocument(token).getAsJsonArray("signatures").get(0).getAsJsonObject().get("id").getAsString());

        // back on the task detail the signed result confirms the move to Done
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Done".equals(backend.find("audits", "id", DOCK).get("lastState").getAsString()));
    }

    @Test
    public void tokenTheSigningServerRejectsStopsWithItsMessage() throws Exception {
        MenuActivity menu = openSignatureTask("revoked-token");
        chooseDone(menu);
        await(() -> message().contains("404"));
        assertNull(shadowOf(menu).getNextStartedActivityForResult());
        assertEquals("Signature", backend.find("audits", "id", DOCK).get("lastState").getAsString());
    }

    @Test
    public void typedFieldGoesWithTheSignature() throws Exception {
        JsonObject template = template("name", "customer");
        template.getAsJsonArray("editTextFields").add(template.getAsJsonArray("signatures").remove(0));
        String token = signing.addDocument("ayse", "Dock inspection report", template);
        SignaturePaperActivity paper = Robolectric.buildActivity(SignaturePaperActivity.class, new Intent(AppConfig.instance,
                SignaturePaperActivity.class).putExtra(SignaturePaperActivity.EXTRA_DOCUMENT_TOKEN, token)).setup().get();
        tap(paper, 0, 2);
        android.app.AlertDialog name = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) shadowOf(name).getView()).setText("Eva Hansen");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sign(paper, 1, 2);
        await(paper::isFinishing);
        String signed = new OkHttpClient().newCall(new Request.Builder().url(signing.url() + "/open/signing/" + token + "/fill").build())
                .execute().body().string();
        assertTrue(signed, signed.contains("name: \"Eva Hansen\""));
    }

    @Test
    public void requiredSignatureLeftEmptyBlocksSigning() throws Exception {
        String token = document("customer", "witness");
        SignaturePaperActivity paper = Robolectric.buildActivity(SignaturePaperActivity.class, new Intent(AppConfig.instance,
                SignaturePaperActivity.class).putExtra(SignaturePaperActivity.EXTRA_DOCUMENT_TOKEN, token)).setup().get();
        sign(paper, 0, 2);
        assertEquals(1, paper.binding.pdfViewer.getSignatures().size());
        // no signing started: the progress overlay stays hidden and the document unsigned
        assertEquals(View.GONE, paper.binding.flProgress.getVisibility());
        assertEquals("CREATED", openDocument(token).get("status").getAsString());
    }

    @Test
    public void consentGivenAsADocumentShowsIt() throws Exception {
        String consent = "0b6f2c1e-0000-4000-8000-0000000000d1";
        backend.find("consents", "id", consent).addProperty("link", signing.url() + "/open/signing/" + document("customer") + "/fill");
        openMenu();
        // as the login opens it for a pending consent
        GdprAcceptedActivity gdpr = Robolectric.buildActivity(GdprAcceptedActivity.class, new Intent(AppConfig.instance,
                GdprAcceptedActivity.class).putExtra("GdprAcceptedActivity_EXTRA_GDPR_PENDING_CONSENT", consent)).setup().get();
        await(() -> gdpr.binding.pdfViewer.getDisplayedView() instanceof PdfPageView);
        assertEquals(View.GONE, gdpr.binding.flProgress.getVisibility());
    }

    @Test
    public void documentLoadedByItsLinkAloneIsOpenToItsHolder() throws Exception {
        String token = document("customer");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PdfViewer viewer = new PdfViewer(host);
        host.setContentView(viewer);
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
        assertTrue(viewer.getTemplate().getSignatures().get(0).getClickable());
    }

    @Test
    public void archivedReportDownloadsShowsAndShares() throws Exception {
        String token = document("customer");
        backend.find("audits", "id", DRILL).addProperty("reportLink", signing.url() + "/open/signing/" + token + "/fill");
        MenuActivity menu = openMenu();
        click(((MenuFragment) menu.currentFragment()).binding.flMenu6);
        await(() -> ArchiveFragment.pageable != null);
        ExpandableListView list = ((ArchiveFragment) menu.currentFragment()).tabFragments.get(0).binding.elvTaskList;
        list.expandGroup(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.performItemClick(null, 1, 0);
        await(() -> menu.currentFragment() instanceof ArchiveDetailTab);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ArchiveGeneralInfoFragment general = (ArchiveGeneralInfoFragment) menu.currentFragment().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArchiveGeneralInfoFragment).findFirst().get();
        click(general.binding.ivSignatureDocument);

        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), open.getComponent().getClassName());
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, open).setup().get();
        await(() -> viewer.binding.pdfViewer.getDisplayedView() instanceof PdfPageView);
        assertTrue(viewer.documentFile.length() > 0);
        assertEquals(View.VISIBLE, viewer.binding.fabShare.getVisibility());

        click(viewer.binding.fabShare);
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertEquals("com.bravofen.audit.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }
}
