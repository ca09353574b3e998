package com.bravofen.audit.incident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.incident.IncidentDetailFragment;
import app.incident.IncidentListFragment;
import app.menu.MenuFragment;
import app.prefs.FeatureFlags;
import app.screen.CreateIncidentTabFragment;
import app.util.AppUtils;
import app.util.JsonUtils;

import backend.BackendServer;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.incident.RecordIncident;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.google.firebase.firestore.FirebaseFirestore;

/** Incidents from the menu's incident tile, against the backend and Firebase stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class IncidentTest {
    private BackendServer backend;
    private MenuActivity menu;

    @Before
    public void signIn() throws Exception {
        // nothing stored by an earlier test: FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
        FirebaseFirestore.getInstance().clear();
        backend = new BackendServer(getClass().getResourceAsStream("/backend-seed.json")).start();
        AppUtils.lastClickTime = 0;
        // Signed in as CallbackHandler leaves it: ids stored, AppConfig.employee set, the two extras.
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
        FeatureFlags.putString("AUTH_TOKEN", login("ada@harbour.test", "ada-pass-1"));
        AppConfig.instance.employee = employee;
        Intent intent = new Intent(AppConfig.instance, MenuActivity.class);
        intent.putExtra(MenuActivity.EXTRA_AUTHORIZATIONS,
                (Authorizations) JsonUtils.fromJson(Authorizations.class, user.get("authorizations").toString()));
        intent.putExtra(MenuActivity.EXTRA_EMPLOYEE, employee);
        menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        click(((MenuFragment) menu.currentFragment()).binding.flMenu2);
    }

    private String login(String email, String password) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "/api/v1/loginDevice")
                .post(new FormBody.Builder().add("username", email).add("password", password).build()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // the click gate is static: the next test's clock starts again from zero
        AppUtils.lastClickTime = 0;
    }

    /** Clicks are refused within a second of the last one (AppUtils.isClickAllowed), so a second passes first. */
    private static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the backend's answer has been taken in. */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        assertTrue(menu.currentFragment() + " " + (message == null ? "" : ((TextView) message).getText()), done.getAsBoolean());
    }

    private IncidentListFragment list() throws InterruptedException {
        await(() -> menu.currentFragment() instanceof IncidentListFragment
                && !((IncidentListFragment) menu.currentFragment()).binding.swipeRefresh.isRefreshing());
        return (IncidentListFragment) menu.currentFragment();
    }

    private static View inLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    @Test
    public void listShowsSeedIncidentsAndJudicialFilterNarrowsIt() throws Exception {
        IncidentListFragment list = list();
        assertEquals(2, list.binding.lvIncident.getAdapter().getCount());

        click(menu.binding.includeBarBottom.inButtonsIncident.tvFilterIncident);
        list.filter.binding.swJudicial.setChecked(true);
        click(list.filter.binding.btnTaskFilter);
        list = list();
        assertEquals(1, list.binding.lvIncident.getAdapter().getCount());
        assertEquals("Oil on the quay", ((RecordIncident) list.incidents.get(0)).getExplanation());
    }

    @Test
    public void filterOpenedAgainOffersEachBranchOnce() throws Exception {
        IncidentListFragment list = list();
        for (int i = 0; i < 3; i++) {
            click(menu.binding.includeBarBottom.inButtonsIncident.tvFilterIncident);
            click(list.filter.binding.btnTaskFilter);
            list = list();
        }
        click(menu.binding.includeBarBottom.inButtonsIncident.tvFilterIncident);
        click(list.filter.binding.linBranch);
        assertEquals(2, ((ListView) inLatestDialog(R.id.lvSearchList)).getAdapter().getCount());
    }

    @Test
    public void rowOpensTheIncidentDetail() throws Exception {
        IncidentListFragment list = list();
        RecordIncident first = (RecordIncident) list.incidents.get(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.binding.lvIncident.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        await(() -> menu.currentFragment() instanceof IncidentDetailFragment
                && ((IncidentDetailFragment) menu.currentFragment()).binding.tvDescription.length() > 0);
        IncidentDetailFragment detail = (IncidentDetailFragment) menu.currentFragment();
        assertEquals(first.getExplanation(), detail.binding.tvDescription.getText().toString());
        assertEquals(first.getEventType().getName(), detail.binding.tvIncidentType.getText().toString());
        assertEquals(first.getBranch().getName(), detail.binding.tvBranch.getText().toString());
    }

    @Test
    public void recordedIncidentWithSoundReachesBackendAndList() throws Exception {
        list();
        click(menu.binding.includeBarBottom.inButtonsIncident.tvAddIncident);
        CreateIncidentTabFragment tab = (CreateIncidentTabFragment) menu.currentFragment();
        View form = tab.binding.vpContainer;
        // event type and branch are picked from their search dialogs
        click(form.findViewById(R.id.linIncident));
        ListView types = (ListView) inLatestDialog(R.id.lvSearchList);
        await(() -> types.getAdapter().getCount() == 2);
        types.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        click(form.findViewById(R.id.linBranch));
        ((ListView) inLatestDialog(R.id.lvSearchList)).performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.tetDescription)).setText("Pallet fell off the forklift");

        // a sound clip from the recorder
        tab.binding.vpContainer.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        click(form.findViewById(R.id.ivAddSound));
        click(inLatestDialog(R.id.ivOpenApp));
        File clip = File.createTempFile("clip", ".mp3");
        Files.write(clip.toPath(), new byte[] {'I', 'D', '3', 4, 0, 0});
        Intent recorded = shadowOf(menu).getNextStartedActivityForResult().intent;
        shadowOf(menu).receiveResult(recorded, Activity.RESULT_OK, new Intent().putExtra("PATH", clip.getAbsolutePath()));
        ShadowLooper.idleMainLooper();

        click(menu.binding.includeBarBottom.inButtonsCreateIncident.tvSaveTask);
        await(() -> backend.data.getAsJsonArray("incidents").size() == 3
                && backend.data.getAsJsonArray("storage").size() == 1);
        JsonObject incident = backend.data.getAsJsonArray("incidents").get(2).getAsJsonObject();
        assertEquals("Pallet fell off the forklift", incident.get("explanation").getAsString());
        assertEquals("Damage", incident.getAsJsonObject("eventType").get("name").getAsString());
        assertEquals("South Depot", incident.getAsJsonObject("branch").get("name").getAsString());
        assertEquals("Sound", incident.getAsJsonArray("incidentAuditDetail").get(0).getAsJsonObject()
                .get("incidentContentType").getAsString());

        // confirming the success message goes back to the list, which now shows it
        await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals(3, list().binding.lvIncident.getAdapter().getCount());
    }

    @Test
    public void submitWithoutEventTypeIsRefused() throws Exception {
        list();
        click(menu.binding.includeBarBottom.inButtonsIncident.tvAddIncident);
        click(menu.binding.includeBarBottom.inButtonsCreateIncident.tvSaveTask);
        assertEquals(2, backend.data.getAsJsonArray("incidents").size());
        assertEquals(menu.getString(R.string.msg_select_event_type),
                ((TextView) inLatestDialog(android.R.id.message)).getText().toString());
    }
}
