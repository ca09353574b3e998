/*
 * Robolectric tests open the main menu for a seeded user through ScreenTestBase's openMenu and
 * check its tiles, drawer, back handling and offline media upload. They also check how the menu
 * reacts to task counters, audits, tags and branch configurations written into Firestore. Writes
 * go through AppServices document references, and ShadowLooper.idleMainLooper lets the menu's
 * listeners deliver before the asserts read menu fields such as tasks and tags, FeatureFlags or
 * AppConstants. @After resets the static AppConstants limits after every test.
 */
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

import androidx.core.view.GravityCompat;

import app.dialogs.NfcResultDialog;
import app.firebase.AppServices;
import app.menu.MenuFragment;
import app.audit.handlers.ChatListFragment;
import app.prefs.FeatureFlags;

import com.bravofen.audit.R;
import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.activity.calendar.CalendarActivity;
import com.bravofen.audit.activity.scanner.NfcScannerActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.databinding.FragmentMenuBinding;
import com.google.firebase.firestore.DocumentReference;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import constants.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main menu as the sign-in starts it, against the backend and Firebase stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends ScreenTestBase {
    /**
     * Organization under which every Firestore path here is built; the users opened by openMenu
     * belong to it.
     */
    private static final String ORG = "0b6f2c1e-0000-4000-8000-000000000001";

    @After
    public void resetLimits() {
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

    /**
     * Valid only while MenuFragment is the current fragment; the cast fails on any other screen.
     */
    private FragmentMenuBinding tiles() {
        return ((MenuFragment) menu.currentFragment()).binding;
    }

    @Test
    public void tilesFollowAuthorisationsAndBadgeCountsOpenTasks() throws Exception {
        openMenu("jon@harbour.test");
        assertTrue(menu.currentFragment() instanceof MenuFragment);
        assertEquals("Jon Dahl", menu.binding.includeNavLeft.headerInclude.tvEmployeeName.getText().toString());
        // Jon may not read incidents: the tile warns and stays on the menu
        tap(tiles().flMenu2);
        assertTrue(menu.currentFragment() instanceof MenuFragment);
        assertNotNull(latestDialog());

        Map<String, Object> counter = new HashMap<>();
        counter.put("taskAssignedTotal", 2);
        counter.put("taskControlAssignedTotal", 1);
        // The counter document sits under the signed-in employee's id; the badge shows the sum of
        // both totals, 2 + 1 = "3".
        AppServices.accountDocument().collection("organization").document(ORG).collection("employee")
                .document(FeatureFlags.getString("employeeId")).collection("counter").document("audit").set(counter);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, tiles().tvMyTaskCount.getVisibility());
        assertEquals("3", tiles().tvMyTaskCount.getText().toString());

        // the audit subscription fills the menu's task list
        Map<String, Object> audit = new HashMap<>();
        audit.put("id", "audit-9");
        // One audit document written under the organization reaches the menu through its
        // subscription as one task.
        AppServices.auditDocument().collection("organization").document(ORG).collection("audit").document("audit-9").set(audit);
        ShadowLooper.idleMainLooper();
        assertEquals(1, menu.tasks.size());

        // tags without a validation code ("0, 0") are left out of the tag list
        Map<String, Object> gate = new HashMap<>();
        gate.put("name", "Gate 3");
        gate.put("validationCode", "54.3, 10.1");
        Map<String, Object> unset = new HashMap<>();
        unset.put("name", "Dock");
        unset.put("validationCode", "0, 0");
        // Of the two tags, the one with validation code "0, 0" is dropped, so one tag, Gate 3,
        // remains.
        AppServices.accountDocument().collection("organization").document(ORG).collection("tag").add(gate);
        AppServices.accountDocument().collection("organization").document(ORG).collection("tag").add(unset);
        ShadowLooper.idleMainLooper();
        assertEquals(1, menu.tags.size());
        assertEquals("Gate 3", menu.tags.get(0).getName());
    }

    @Test
    public void tileOpensItsScreen() throws Exception {
        openMenu("ada@harbour.test");
        // Tile 4 starts CalendarActivity; tile 5 swaps in the chat list inside the menu and hides
        // the header bar, which back brings back.
        tap(tiles().flMenu4);
        assertEquals(CalendarActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // the messages tile opens the chat list, whose bottom bar has no header; back brings the menu's back
        tap(tiles().flMenu5);
        assertTrue(menu.currentFragment() instanceof ChatListFragment);
        assertEquals(View.GONE, menu.binding.includeBarHeader.getRoot().getVisibility());
        menu.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(menu.currentFragment() instanceof MenuFragment);
        assertEquals(View.VISIBLE, menu.binding.includeBarHeader.getRoot().getVisibility());
    }

    @Test
    public void exitFromTheDrawerAsksFirst() throws Exception {
        // Exit in the drawer first asks; only the positive button finishes the menu.
        openMenu("ada@harbour.test");
        openDrawer();
        assertTrue(menu.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        tap(menu.binding.includeNavLeft.tvExitApp);
        assertFalse(menu.isFinishing());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backWithMediaNotYetUploadedOnlyWarns() throws Exception {
        openMenu("ada@harbour.test");
        // A non-empty OFFLINE_MEDIA_ID set makes back show the pending-media message instead of
        // leaving.
        FeatureFlags.preferences.edit().putStringSet("OFFLINE_MEDIA_ID", Collections.singleton("m-1")).commit();
        menu.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(menu.getString(R.string.msg_offline_media_pending), dialogMessage());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void branchConfigTurnsOffWhatItDisables() throws Exception {
        // customerId must be set before the menu opens, so that its configuration listener watches
        // this customer's branch.
        FeatureFlags.putString("customerId", "cust-1");
        openMenu("ada@harbour.test");
        Map<String, Object> config = new HashMap<>();
        config.put("pttEnable", false);
        config.put("galleryEnable", false);
        config.put("pttMaxRecord", 20);
        // The configuration is added to the current branch's configAudit collection: pttEnable
        // reaches the PTT_ENABLE preference, and pttMaxRecord reaches
        // AppConstants.pttRecordMaxSize.
        AppServices.accountDocument().collection("organization").document(ORG).collection("customer").document("cust-1")
                .collection("branch").document(FeatureFlags.getString("branchId")).collection("configAudit").add(config);
        ShadowLooper.idleMainLooper();
        assertFalse(FeatureFlags.preferences.getBoolean("PTT_ENABLE", true));
        assertFalse(AppConstants.galleryEnable);
        assertEquals(20, AppConstants.pttRecordMaxSize);
    }

    @Test
    public void storedOfflineMediaIsUploadedOnResume() throws Exception {
        // A three-byte file in the cache stands for the photo the stored record points to by
        // deviceLocalFilePath.
        File photo = new File(AppConfig.instance.getCacheDir(), "gate.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        FeatureFlags.putString("organizationId", ORG);
        String media = "{\"id\":\"off-1\",\"auditId\":\"audit-1\",\"auditQuestionId\":\"q-1\",\"documentName\":\"q-1\","
                + "\"employeeId\":\"emp-1\",\"organizationId\":\"" + ORG + "\",\"sequence\":1,\"totalMediaCount\":1,"
                + "\"offlineMedia\":[{\"id\":\"p-1\",\"mediaType\":\"Image\",\"deviceLocalFilePath\":\"" + photo.getPath() + "\","
                + "\"firestoreStorageReferencePath\":\"organization/" + ORG + "/audit-1/gate.jpg\"}]}";
        // The record is saved under its id, off-1, and the id is listed in OFFLINE_MEDIA_ID, which
        // is where opening the menu looks for pending uploads.
        FeatureFlags.save("off-1", media);
        FeatureFlags.preferences.edit().putStringSet("OFFLINE_MEDIA_ID", Collections.singleton("off-1")).commit();

        openMenu("ada@harbour.test");
        // The answer path is built from the record's organizationId, employeeId and auditId, with
        // the document named q-1.
        DocumentReference answer = AppServices.auditDocument().collection("organization").document(ORG).collection("employeeAuditOnGoing")
                .document("emp-1").collection("auditOnGoing").document("audit-1").collection("auditResult").document("q-1");
        // Success is one photo in the answer, the id list emptied, the saved record removed and
        // the upload icon hidden.
        await(() -> answer.get().getResult().exists());
        assertEquals(1, ((java.util.List<?>) answer.get().getResult().get("photos")).size());
        assertTrue(FeatureFlags.preferences.getStringSet("OFFLINE_MEDIA_ID", null).isEmpty());
        assertEquals(null, FeatureFlags.preferences.getString("off-1", null));
        assertEquals(View.GONE, menu.binding.includeTopToolbar.ivUploadStatus.getVisibility());
    }

    @Test
    public void drawerNfcReaderShowsTheCode() throws Exception {
        openMenu("ada@harbour.test");
        openDrawer();
        tap(menu.binding.includeNavLeft.tvNfcScan);
        // The drawer's NFC item starts NfcScannerActivity for a result; the CODE extra of that
        // result is shown in NfcResultDialog's static dialog.
        Intent scan = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(NfcScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(menu).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("CODE", "04A1B2C3"));
        ShadowLooper.idleMainLooper();
        assertTrue(NfcResultDialog.dialog.isShowing());
        assertEquals("04A1B2C3", ((TextView) NfcResultDialog.dialog.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void changeBranchReloadsTheBranchesForTheLocationAndStoresThePick() throws Exception {
        openMenu("ada@harbour.test");
        // Location permission and an enabled GPS provider let the branch choice read a position;
        // the simulated fix is sent after the tap.
        shadowOf(AppConfig.instance).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) AppConfig.instance.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openDrawer();
        tap(menu.binding.includeNavLeft.linChooseBranch);
        // a GPS fix near South Depot
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(54.29);
        here.setLongitude(10.11);
        shadowOf(locationManager).simulateLocation(here);
        // The branch dialog appears only after the fix arrives, so the test waits for its list
        // view.
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.lvSearchList) != null);
        ListView branches = latestDialog().findViewById(R.id.lvSearchList);
        // both of Ada's branches, the nearest first
        assertEquals(2, branches.getAdapter().getCount());
        assertEquals("South Depot", ((Branch) branches.getAdapter().getItem(0)).getName());
        // Tapping the first row stores that branch's backend id as branchId and shows its name in
        // the drawer.
        tapRow(branches, 0);
        String south = backend.find("branches", "name", "South Depot").get("id").getAsString();
        assertEquals(south, FeatureFlags.getString("branchId"));
        assertEquals("South Depot", menu.binding.includeNavLeft.tvBranchName.getText().toString());
    }
}
