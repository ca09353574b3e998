package com.bravofen.audit.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import app.dialogs.NfcResultDialog;
import app.firebase.AppServices;
import app.menu.MenuFragment;
import app.audit.handlers.ChatListFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.JsonUtils;

import backend.BackendServer;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.calendar.CalendarActivity;
import com.bravofen.audit.activity.scanner.NfcScannerActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.databinding.FragmentMenuBinding;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import constants.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.google.firebase.firestore.FirebaseFirestore;

/** The main menu as the sign-in starts it, against the backend and Firebase stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private BackendServer backend;
    private String org;

    @Before
    public void startBackend() throws Exception {
        // nothing stored by an earlier test: FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
        FirebaseFirestore.getInstance().clear();
        backend = new BackendServer(getClass().getResourceAsStream("/backend-seed.json")).start();
        org = backend.data.getAsJsonObject("organization").get("id").getAsString();
        // the time of the last accepted click outlives a test
        AppUtils.lastClickTime = 0;
    }

    @After
    public void stopBackend() {
        backend.stop();
        // a branch configuration sets the app's static limits: later tests start from the defaults
        AppConstants.maxEventReportVideoCount = 1;
        AppConstants.maxEventReportImageCount = 5;
        AppConstants.maxEventReportAudioCount = 1;
        AppConstants.imageSizePercentage = 50;
        AppConstants.imageQualityPercentage = 80;
        AppConstants.videoSizePercentage = 40;
        AppConstants.pttRecordMaxSize = 30;
        AppConstants.videoMaxTimeSeconds = 30;
        AppConstants.defaultDeviceCamera = false;
        AppConstants.galleryEnable = false;
    }

    /** Signs the seed employee in as CallbackHandler does: ids stored, AppConfig.employee set, the two extras. */
    private MenuActivity openMenu(String email) {
        JsonObject user = backend.find("employees", "email", email);
        Employee employee = (Employee) JsonUtils.fromJson(Employee.class, user.toString().replaceAll("\"branches\":\\[[^]]*],", ""));
        ArrayList<Branch> branches = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("branches")) {
            branches.add((Branch) JsonUtils.fromJson(Branch.class, backend.find("branches", "id", id.getAsString()).toString()));
        }
        employee.setBranches(branches);
        FeatureFlags.putString("organizationId", org);
        FeatureFlags.putString("branchId", user.get("branch").getAsString());
        FeatureFlags.putString("employeeId", employee.getId());
        AppConfig.instance.employee = employee;
        Intent intent = new Intent(AppConfig.instance, MenuActivity.class);
        intent.putExtra(MenuActivity.EXTRA_AUTHORIZATIONS,
                (Authorizations) JsonUtils.fromJson(Authorizations.class, user.get("authorizations").toString()));
        intent.putExtra(MenuActivity.EXTRA_EMPLOYEE, employee);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    /** Clicks are refused within a second of the last one (AppUtils.isClickAllowed), so a second passes first. */
    private static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private FragmentMenuBinding tiles(MenuActivity menu) {
        return ((MenuFragment) menu.currentFragment()).binding;
    }

    @Test
    public void tilesFollowAuthorisationsAndBadgeCountsOpenTasks() {
        MenuActivity menu = openMenu("jon@harbour.test");
        assertTrue(menu.currentFragment() instanceof MenuFragment);
        assertEquals("Jon Dahl", menu.binding.includeNavLeft.headerInclude.tvEmployeeName.getText().toString());
        // Jon may not read incidents: the tile warns and stays on the menu
        click(tiles(menu).flMenu2);
        assertTrue(menu.currentFragment() instanceof MenuFragment);
        assertNotNull(ShadowDialog.getLatestDialog());

        Map<String, Object> counter = new HashMap<>();
        counter.put("taskAssignedTotal", 2);
        counter.put("taskControlAssignedTotal", 1);
        AppServices.accountDocument().collection("organization").document(org).collection("employee")
                .document(FeatureFlags.getString("employeeId")).collection("counter").document("audit").set(counter);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, tiles(menu).tvMyTaskCount.getVisibility());
        assertEquals("3", tiles(menu).tvMyTaskCount.getText().toString());

        // the audit subscription fills the menu's task list
        Map<String, Object> audit = new HashMap<>();
        audit.put("id", "audit-9");
        AppServices.auditDocument().collection("organization").document(org).collection("audit").document("audit-9").set(audit);
        ShadowLooper.idleMainLooper();
        assertEquals(1, menu.tasks.size());

        // tags without a validation code ("0, 0") are left out of the tag list
        Map<String, Object> gate = new HashMap<>();
        gate.put("name", "Gate 3");
        gate.put("validationCode", "54.3, 10.1");
        Map<String, Object> unset = new HashMap<>();
        unset.put("name", "Dock");
        unset.put("validationCode", "0, 0");
        AppServices.accountDocument().collection("organization").document(org).collection("tag").add(gate);
        AppServices.accountDocument().collection("organization").document(org).collection("tag").add(unset);
        ShadowLooper.idleMainLooper();
        assertEquals(1, menu.tags.size());
        assertEquals("Gate 3", menu.tags.get(0).getName());
    }

    @Test
    public void tileOpensItsScreen() {
        MenuActivity menu = openMenu("ada@harbour.test");
        click(tiles(menu).flMenu4);
        assertEquals(CalendarActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // the messages tile opens the chat list, whose bottom bar has no header; back brings the menu's back
        click(tiles(menu).flMenu5);
        assertTrue(menu.currentFragment() instanceof ChatListFragment);
        assertEquals(View.GONE, menu.binding.includeBarHeader.getRoot().getVisibility());
        menu.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(menu.currentFragment() instanceof MenuFragment);
        assertEquals(View.VISIBLE, menu.binding.includeBarHeader.getRoot().getVisibility());
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitFromTheDrawerAsksFirst() {
        MenuActivity menu = openMenu("ada@harbour.test");
        click(menu.binding.includeTopToolbar.ivTopBarMenu);
        // the host draws no frames, so the drawer's slide is stepped as each frame would
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            menu.binding.drawerLayout.computeScroll();
        }
        assertTrue(menu.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        click(menu.binding.includeNavLeft.tvExitApp);
        assertFalse(menu.isFinishing());
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backWithMediaNotYetUploadedOnlyWarns() {
        MenuActivity menu = openMenu("ada@harbour.test");
        FeatureFlags.preferences.edit().putStringSet("OFFLINE_MEDIA_ID", Collections.singleton("m-1")).commit();
        menu.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(menu.getString(R.string.msg_offline_media_pending),
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void branchConfigTurnsOffWhatItDisables() {
        FeatureFlags.putString("customerId", "cust-1");
        MenuActivity menu = openMenu("ada@harbour.test");
        Map<String, Object> config = new HashMap<>();
        config.put("pttEnable", false);
        config.put("galleryEnable", false);
        config.put("pttMaxRecord", 20);
        AppServices.accountDocument().collection("organization").document(org).collection("customer").document("cust-1")
                .collection("branch").document(FeatureFlags.getString("branchId")).collection("configAudit").add(config);
        ShadowLooper.idleMainLooper();
        assertFalse(FeatureFlags.preferences.getBoolean("PTT_ENABLE", true));
        assertFalse(AppConstants.galleryEnable);
        assertEquals(20, AppConstants.pttRecordMaxSize);
    }

    @Test
    public void storedOfflineMediaIsUploadedOnResume() throws Exception {
        File photo = new File(AppConfig.instance.getCacheDir(), "gate.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        FeatureFlags.putString("organizationId", org);
        String media = "{\"id\":\"off-1\",\"auditId\":\"audit-1\",\"auditQuestionId\":\"q-1\",\"documentName\":\"q-1\","
                + "\"employeeId\":\"emp-1\",\"organizationId\":\"" + org + "\",\"sequence\":1,\"totalMediaCount\":1,"
                + "\"offlineMedia\":[{\"id\":\"p-1\",\"mediaType\":\"Image\",\"deviceLocalFilePath\":\"" + photo.getPath() + "\","
                + "\"firestoreStorageReferencePath\":\"organization/" + org + "/audit-1/gate.jpg\"}]}";
        FeatureFlags.save("off-1", media);
        FeatureFlags.preferences.edit().putStringSet("OFFLINE_MEDIA_ID", Collections.singleton("off-1")).commit();

        MenuActivity menu = openMenu("ada@harbour.test");
        DocumentSnapshot[] result = new DocumentSnapshot[1];
        for (int i = 0; i < 100 && (result[0] == null || !result[0].exists()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            AppServices.auditDocument().collection("organization").document(org).collection("employeeAuditOnGoing").document("emp-1")
                    .collection("auditOnGoing").document("audit-1").collection("auditResult").document("q-1").get()
                    .addOnSuccessListener(snapshot -> result[0] = snapshot);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(result[0].exists());
        assertEquals(1, ((java.util.List<?>) result[0].get("photos")).size());
        assertTrue(FeatureFlags.preferences.getStringSet("OFFLINE_MEDIA_ID", null).isEmpty());
        assertEquals(null, FeatureFlags.preferences.getString("off-1", null));
        assertEquals(View.GONE, menu.binding.includeTopToolbar.ivUploadStatus.getVisibility());
    }

    @Test
    public void drawerNfcReaderShowsTheCode() {
        MenuActivity menu = openMenu("ada@harbour.test");
        click(menu.binding.includeNavLeft.tvNfcScan);
        Intent scan = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(NfcScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(menu).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("CODE", "04A1B2C3"));
        ShadowLooper.idleMainLooper();
        assertTrue(NfcResultDialog.dialog.isShowing());
        assertEquals("04A1B2C3", ((TextView) NfcResultDialog.dialog.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void changeBranchReloadsTheBranchesForTheLocationAndStoresThePick() throws Exception {
        FeatureFlags.putString("AUTH_TOKEN", signIn("ada@harbour.test", "ada-pass-1"));
        MenuActivity menu = openMenu("ada@harbour.test");
        shadowOf(AppConfig.instance).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) AppConfig.instance.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(menu.binding.includeNavLeft.linChooseBranch);
        // a GPS fix near South Depot
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(54.29);
        here.setLongitude(10.11);
        shadowOf(locationManager).simulateLocation(here);
        ListView branches = null;
        for (int i = 0; i < 100 && branches == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            if (ShadowDialog.getLatestDialog() != null) {
                branches = ShadowDialog.getLatestDialog().findViewById(R.id.lvSearchList);
            }
        }
        // both of Ada's branches, the nearest first
        assertEquals(2, branches.getAdapter().getCount());
        assertEquals("South Depot", ((Branch) branches.getAdapter().getItem(0)).getName());
        branches.performItemClick(branches, 0, 0);
        ShadowLooper.idleMainLooper();
        String south = backend.find("branches", "name", "South Depot").get("id").getAsString();
        assertEquals(south, FeatureFlags.getString("branchId"));
        assertEquals("South Depot", menu.binding.includeNavLeft.tvBranchName.getText().toString());
    }

    /** The access token as the sign-in stores it ("Bearer ..."). */
    private String signIn(String user, String password) throws Exception {
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("username", user).add("password", password).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(backend.url() + "/api/v1/loginDevice").post(form).build()).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }
}
