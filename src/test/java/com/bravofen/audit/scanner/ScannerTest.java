/*
 * Drives each of the five tag scanners through the my-tasks screen. A tag is seeded for the
 * branch, the speed dial is tapped, and the activity the menu asked to start is launched with the
 * intent it was given. Robolectric shadows for camera frames, NFC, Bluetooth LE, location and
 * Wi-Fi then supply input to that activity. result() checks that the scanner finished with the
 * expected result code and returns its result intent, which holds the value under the extra
 * "CODE". Two tests then feed that intent back to the menu to check how the caller presents it.
 */
package com.bravofen.audit.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import app.audit.tasks.MyTasksTabFragment;
import app.dialogs.BeaconResultDialog;
import app.firebase.AppServices;
import app.menu.MenuFragment;
import app.prefs.FeatureFlags;

import com.bravofen.audit.R;
import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.activity.scanner.BeaconScannerActivity;
import com.bravofen.audit.activity.scanner.GpsScannerActivity;
import com.bravofen.audit.activity.scanner.NfcScannerActivity;
import com.bravofen.audit.activity.scanner.QrCodeScannerActivity;
import com.bravofen.audit.activity.scanner.WiFiScannerActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.LocCoordinate;
import com.budiyev.android.codescanner.CodeScanner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;

/** The five tag scanners, each opened from the my-tasks speed dial, fed by a device shadow and returning CODE. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest extends ScreenTestBase {
    /**
     * The my-tasks fragment shown after the menu tile is tapped; open() reaches the speed dial
     * through its binding.
     */
    private MyTasksTabFragment tabs;
    /**
     * The last intent the menu started. The Wi-Fi test hands it back with receiveResult so the
     * menu can match the result to its request.
     */
    private Intent started;

    /**
     * Runs before each test, so every scanner test starts on a loaded my-tasks screen with one tag
     * in the branch.
     */
    @Before
    public void openMyTasks() throws Exception {
        // The tag is written under the organization and branch ids that signing in stored in
        // FeatureFlags, so it must come after openMenu.
        openMenu("ada@harbour.test");
        // the speed dial opens a scanner only when the branch has tags to look codes up in
        AppServices.accountDocument().collection("organization").document(FeatureFlags.getString("organizationId")).collection("tag")
                .document("tag-gate").set(new HashMap<>(Map.of("id", "tag-gate", "type", "Qr", "validationCode", "QR-GATE-3",
                        "branch", Map.of("id", FeatureFlags.getString("branchId")))));
        // The first tile of the main menu replaces the current fragment with MyTasksTabFragment,
        // which the next line casts without checking.
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu1);
        tabs = (MyTasksTabFragment) menu.currentFragment();
        // the tags are in and the tasks' answer has taken the loading view away
        await(() -> menu.loadedCount >= menu.requestCount && !menu.tags.isEmpty()
                && menu.findViewById(R.id.lin_progress).getVisibility() != android.view.View.VISIBLE);
    }

    /** Opens the speed dial by its own button, picks a scanner and starts the activity the fragment asked for. */
    private <T extends Activity> ActivityController<T> open(int fabItem, Class<T> scanner) {
        // Child 1 of the floating menu is the button that expands it; the item buttons can only be
        // tapped once it is open.
        tap(tabs.binding.fabTags.getChildAt(1));
        tap(tabs.binding.fabTags.findViewById(fabItem));
        // Taking the next started activity also removes it from the shadow's queue, so each open()
        // sees only the intent its own tap produced.
        started = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(scanner.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume; idling the looper afterwards lets work posted
        // during those steps, such as dialogs and listeners, run before the test feeds input.
        ActivityController<T> controller = Robolectric.buildActivity(scanner, started).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Asserts that the scanner is finishing with the given code, and returns its result intent,
     * which may be null when the scanner was cancelled.
     */
    private static Intent result(Activity scanner, int code) {
        assertTrue(scanner.isFinishing());
        assertEquals(code, shadowOf(scanner).getResultCode());
        return shadowOf(scanner).getResultIntent();
    }

    @Test
    public void qrScannerReturnsTheCodeInTheCameraFrame() throws Exception {
        QrCodeScannerActivity scanner = open(R.id.fab_qr_scanner, QrCodeScannerActivity.class).get();
        // a blank frame holds no code: the camera keeps looking
        assertFalse(CodeScanner.showFrame(Bitmap.createBitmap(new int[64 * 64], 64, 64, Bitmap.Config.ARGB_8888)));
        assertFalse(scanner.isFinishing());
        // A real QR code of the seeded tag's validation code is rendered with ZXing at 200x200
        // modules-to-pixels.
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode("QR-GATE-3", com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            // Row-major mapping from pixel index to matrix cell. For example, i = 201 gives x =
            // 201 % 200 = 1 and y = 201 / 200 = 1; a set cell becomes opaque black, any other cell
            // opaque white.
            pixels[i] = matrix.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
        }
        assertTrue(CodeScanner.showFrame(Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888)));
        assertEquals("QR-GATE-3", result(scanner, Activity.RESULT_OK).getStringExtra("CODE"));
    }

    @Test
    public void nfcScannerReturnsTheTagIdAsHexAndAsksToSwitchNfcOn() {
        // Both the hardware flag and the NFC system feature are needed before getDefaultAdapter
        // returns an adapter under Robolectric.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(AppConfig.instance.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(AppConfig.instance);
        shadowOf(adapter).setEnabled(false);
        // NFC off: the screen asks for it to be switched on; cancelling closes it without a code
        NfcScannerActivity off = open(R.id.fab_nfc_scanner, NfcScannerActivity.class).get();
        // Cancelling the switch-on prompt gives RESULT_CANCELED with no result intent at all,
        // hence the null comparison.
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(null, result(off, Activity.RESULT_CANCELED));
        shadowOf(adapter).setEnabled(true);
        ActivityController<NfcScannerActivity> on = open(R.id.fab_nfc_scanner, NfcScannerActivity.class);
        // the system fills the foreground-dispatch intent with the tag and hands it to the running screen
        Tag tag = Tag.createMockTag(new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xFF}, new int[0], new android.os.Bundle[0], 0L);
        // The pending intent that the scanner registered for foreground dispatch is read back from
        // the adapter shadow, and the tag is added as an extra before the intent is delivered
        // through onNewIntent.
        on.newIntent(new Intent(shadowOf(shadowOf(adapter).getIntent()).getSavedIntent()).putExtra(NfcAdapter.EXTRA_TAG, tag));
        assertEquals("04a1b2ff", result(on.get(), Activity.RESULT_OK).getStringExtra("CODE"));
    }

    /** An iBeacon advertisement of the accepted UUID with the given major and minor. */
    private static byte[] beacon(String uuid, int major, int minor) {
        // The nine header bytes are padded with zeros to a 30-byte record; every byte not written
        // below stays zero.
        byte[] record = Arrays.copyOf(new byte[]{0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15}, 30);
        // The UUID string's ASCII bytes fill offsets 9 to 24, so the string must be at least 16
        // characters or arraycopy throws; both strings used here are exactly 16.
        System.arraycopy(uuid.getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, record, 9, 16);
        // Major and minor each take two bytes at offsets 25-26 and 27-28, and only the low byte is
        // written. Major 1 becomes 0x00 0x01, and a value above 255 would wrap.
        record[26] = (byte) major;
        record[28] = (byte) minor;
        return record;
    }

    @Test
    public void beaconScannerListsTheBeaconsSeenAndTimesOutWithoutOne() {
        // Without the BLUETOOTH_SCAN grant the scanner would not register an LE scan callback, and
        // getSingleLeScanCallback would find none.
        shadowOf(AppConfig.instance).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) AppConfig.instance.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // nothing in range: after 15 s the screen gives up
        ActivityController<BeaconScannerActivity> none = open(R.id.fab_beacons_scanner, BeaconScannerActivity.class);
        // Advancing the looper clock 15 seconds fires the scanner's timeout with no advertisement
        // delivered, so the screen finishes with code 2000.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        result(none.get(), 2000);
        // Pausing the first screen lets it drop its scan, so that getSingleLeScanCallback below
        // finds only the second screen's callback.
        none.pause();
        BeaconScannerActivity scanner = open(R.id.fab_beacons_scanner, BeaconScannerActivity.class).get();
        BluetoothAdapter.LeScanCallback callback = shadowOf(adapter).getSingleLeScanCallback();
        callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, beacon("GATEIO_NAN_MEYER", 1, 2));
        // The same device and major:minor again, at a different signal strength. The expected list
        // holds 1:2 only once.
        callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -62, beacon("GATEIO_NAN_MEYER", 1, 2));
        callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:66"), -70, beacon("GATEIO_NAN_MEYER", 3, 4));
        // A different UUID in the same record layout; its 5:6 does not appear in the result.
        callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:77"), -50, beacon("SOMEONE_ELSES_ID", 5, 6));
        // the collection window (13 s of wall-clock time) has passed when the next advertisement comes in
        scanner.startTime -= 13_000;
        callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, beacon("GATEIO_NAN_MEYER", 1, 2));
        // The list order is not fixed, so it is sorted before comparing. The expected list also
        // shows that the scan callback was unregistered once the screen finished.
        assertEquals("[1:2, 3:4]", result(scanner, Activity.RESULT_OK).getStringArrayListExtra("CODE").stream().sorted().toList().toString());
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void drawerBeaconReaderListsEveryBeaconInRange() {
        shadowOf(AppConfig.instance).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) AppConfig.instance.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // a task's scan before looked for its tag's beacon alone
        BeaconScannerActivity.allListKey = "7:8";
        openDrawer();
        tap(menu.binding.includeNavLeft.tvBeaconScan);
        Intent scan = shadowOf(menu).getNextStartedActivityForResult().intent;
        // Built from the drawer's intent, so the screen runs in whatever mode the drawer asked
        // for.
        BeaconScannerActivity scanner = Robolectric.buildActivity(BeaconScannerActivity.class, scan).setup().get();
        BluetoothAdapter.LeScanCallback callback = shadowOf(adapter).getSingleLeScanCallback();
        callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, beacon("GATEIO_NAN_MEYER", 1, 2));
        scanner.startTime -= 13_000;
        callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, beacon("GATEIO_NAN_MEYER", 1, 2));
        // Delivering the scanner's result to the menu against the same request intent is what
        // makes the menu show its beacon list dialog.
        shadowOf(menu).receiveResult(scan, Activity.RESULT_OK, result(scanner, Activity.RESULT_OK));
        ShadowLooper.idleMainLooper();
        // BeaconResultDialog.dialog is a static handle; item 0 of its list is the single
        // major:minor seen.
        assertEquals("1:2", ((android.widget.ListView) BeaconResultDialog.dialog.findViewById(R.id.lvBeacons)).getAdapter().getItem(0));
    }

    @Test
    public void gpsScannerReturnsTheFixAndRefusesAMockedOne() {
        // Besides the permission grant, the location switch and both providers must be on for the
        // scanner to accept a fix.
        shadowOf(AppConfig.instance).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) AppConfig.instance.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        // high accuracy: GPS and network on
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(54.29);
        fix.setLongitude(10.11);
        // a fix from a mock provider is refused with a warning whose button closes the screen
        GpsScannerActivity mocked = open(R.id.fab_gps_scanner, GpsScannerActivity.class).get();
        Location mock = new Location(fix);
        // Same coordinates as the real fix, so only the mock flag tells the two apart.
        mock.setMock(true);
        shadowOf(locationManager).simulateLocation(mock);
        ShadowLooper.idleMainLooper();
        // The warning uses the string resource title_id as its message; comparing against
        // getString keeps the test independent of the locale.
        assertEquals(mocked.getString(R.string.title_id), dialogMessage());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The warning's button closes the screen without a result intent, so the mock fix is never
        // returned.
        assertEquals(null, result(mocked, Activity.RESULT_CANCELED));
        GpsScannerActivity scanner = open(R.id.fab_gps_scanner, GpsScannerActivity.class).get();
        shadowOf(locationManager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // The fix comes back as a serializable LocCoordinate; its longitude getter is named
        // getLog.
        LocCoordinate coordinate = (LocCoordinate) result(scanner, Activity.RESULT_OK).getSerializableExtra("CODE");
        assertEquals(54.29, coordinate.getLat(), 1e-9);
        assertEquals(10.11, coordinate.getLog(), 1e-9);
    }

    @Test
    public void wifiScannerReturnsTheAccessPointsAndReportsAMissingOne() {
        WifiManager wifi = (WifiManager) AppConfig.instance.getSystemService(Context.WIFI_SERVICE);
        // Only SSID and BSSID are filled; two results are enough to check both the count and the
        // order of names.
        ScanResult depot = new ScanResult(), gate = new ScanResult();
        depot.SSID = "Depot";
        gate.SSID = "Gate";
        depot.BSSID = "aa:bb:cc:00:00:01";
        gate.BSSID = "aa:bb:cc:00:00:02";
        shadowOf(wifi).setScanResults(Arrays.asList(depot, gate));
        WiFiScannerActivity scanner = open(R.id.fab_wifi_scanner, WiFiScannerActivity.class).get();
        // With no tag to match, the scanner returns every access point seen, as a parcelable list.
        assertEquals(2, result(scanner, Activity.RESULT_OK).getParcelableArrayListExtra("CODE").size());
        // handed back, the caller offers the networks by name
        shadowOf(menu).receiveResult(started, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The menu shows the returned networks by SSID, in scan order, in a MaterialDialog.
        assertEquals(Arrays.asList("Depot", "Gate"), ((com.afollestad.materialdialogs.MaterialDialog) latestDialog()).getItems());
        // a task's tag names one access point by BSSID: found (in any case) it comes back, else 2001
        WiFiScannerActivity.scanTag = "AA:BB:CC:00:00:02";
        assertEquals("aa:bb:cc:00:00:02", result(Robolectric.setupActivity(WiFiScannerActivity.class), Activity.RESULT_OK).getStringExtra("CODE"));
        WiFiScannerActivity.scanTag = "aa:bb:cc:00:00:09";
        // A BSSID not among the scan results ends the screen with code 2001, and nothing is
        // checked in its intent.
        result(Robolectric.setupActivity(WiFiScannerActivity.class), 2001);
    }
}
