/*
 * Robolectric tests drive LoginActivity along the device path. Each test seeds Firestore documents
 * through seed, builds the activity with start, and, for a licensed device, reaches the PIN screen
 * by the toolbar toggle in pinScreen. The @Before method stores the serial number and Firebase
 * e-mail in FeatureFlags and clears AppConfig.instance.device, so each licence check starts
 * without a device left in the shared config. The seeded device's document path ends in the same
 * serial number. Tests then wait with await for fragments, dialogs, Firestore documents or
 * preferences to change, and assert on AppConfig, FeatureFlags and the backend's records.
 */
package com.bravofen.audit.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.login.CountryPickerFragment;
import app.login.ExpireDateFragment;
import app.login.LoginFragment;
import app.login.LoginPinFragment;
import app.login.RemindPinFragment;
import app.login.UnregisteredDeviceFragment;
import app.prefs.FeatureFlags;

import com.bravofen.audit.R;
import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.activity.custom.CaptureActivity;
import com.bravofen.audit.activity.gdpr.GdprAcceptedActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Country;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.StringReader;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device path of the login: PIN by serial number, remind PIN, unregistered and expired device, consent. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoginTest extends ScreenTestBase {
    /**
     * Organization id used in the employee and remind-PIN paths; after a PIN login it is expected
     * back as the organizationId preference.
     */
    private static final String ORG = "0b6f2c1e-0000-4000-8000-000000000001";
    private static final String SN = "SN-4711";
    /**
     * Device document key built from SN, the same value thisDevice stores as SERIAL_NUMBER; when
     * it is not seeded, the toggle ends on UnregisteredDeviceFragment.
     */
    private static final String DEVICE = "account/default/device/" + SN;
    /**
     * Branch JSON fragments placed in both the device's and the employee's branch lists; the two
     * entries are why the branch dialog after a PIN login counts 2 rows.
     */
    private static final String NORTH = "{\"id\": \"0b6f2c1e-0000-4000-8000-000000000011\", \"name\": \"North Depot\"}";
    private static final String SOUTH = "{\"id\": \"0b6f2c1e-0000-4000-8000-000000000012\", \"name\": \"South Depot\"}";
    /** A registered device whose licence runs until 2100. */
    private static final String LICENSED_DEVICE = "\"" + DEVICE + "\": {\"deviceId\": \"dev-1\", \"deviceSn\": \"" + SN
            + "\", \"organizationId\": \"" + ORG + "\", \"expireDate\": 4102444800000, \"branches\": [" + NORTH + ", " + SOUTH + "]}";
    /** The same device after its licence ran out. */
    private static final String EXPIRED_DEVICE = LICENSED_DEVICE.replace("4102444800000", "1000");
    /**
     * Employee under ORG whose PIN 1234 and phone the tests type; a successful PIN login sets
     * AppConfig.instance.employee to this document's id, the part after employee/.
     */
    private static final String ADA = "\"account/default/organization/" + ORG + "/employee/0b6f2c1e-0000-4000-8000-000000000021\": "
            + "{\"firstName\": \"Ada\", \"pin\": 1234, \"phone\": \"+491701234567\", \"branches\": [" + NORTH + ", " + SOUTH + "]}";

    /**
     * Default Firestore instance, shared with the code under test, which the tests seed and read
     * back to see what the screens wrote.
     */
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    /**
     * Runs before each test, so every test looks up the same serial number, and the device id
     * assertion in pinLoginReachesTheBranchChoice depends only on that test's own licence check.
     */
    @Before
    public void thisDevice() {
        FeatureFlags.putString("SERIAL_NUMBER", SN);
        FeatureFlags.putString("FB_EMAIL", "ada@harbour.test");
        AppConfig.instance.device = null;
    }

    /**
     * Wraps the "key": {...} entries into one JSON object, e.g. seed(LICENSED_DEVICE, ADA) gives
     * {"account/default/device/SN-4711": {...},"account/default/organization/…/employee/…":
     * {...}}; with no arguments it loads "{}".
     */
    private void seed(String... documents) {
        firestore.loadSeed(new StringReader("{" + String.join(",", documents) + "}"));
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper then
     * runs posted work, so currentFragment() is settled when the caller reads it.
     */
    private static LoginActivity start() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The toolbar's toggle leads a licensed device from the password login to its PIN screen. */
    private static LoginPinFragment pinScreen(LoginActivity activity) {
        // Returns only once the PIN fragment is current and its login button enabled, so callers
        // can type at once.
        tap(activity.binding.includeTopToolbar.ibPasswordToPin);
        await(() -> activity.currentFragment() instanceof LoginPinFragment
                && ((LoginPinFragment) activity.currentFragment()).binding.btnLogin.isEnabled());
        return (LoginPinFragment) activity.currentFragment();
    }

    /** Types the PIN, a while after the last tap. */
    private static void typePin(LoginPinFragment pin, String digits) {
        // Advancing the looper clock by two seconds runs the delayed tasks queued by earlier taps
        // first; setting the digits is what submits, as no button tap follows in the tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pin.binding.pvLogin.setText(digits);
    }

    /**
     * Asserts that the latest dialog exists and is showing before handing it back, for callers
     * that expect a dialog to be up already.
     */
    private static Dialog shownDialog() {
        assertNotNull(latestDialog());
        assertTrue(latestDialog().isShowing());
        return latestDialog();
    }

    /**
     * The device id is already in AppConfig when the PIN screen is ready, which shows the licence
     * check loaded the seeded device before any PIN was typed.
     */
    @Test
    public void pinLoginReachesTheBranchChoice() {
        seed(LICENSED_DEVICE, ADA);
        LoginPinFragment pin = pinScreen(start());
        assertEquals("dev-1", AppConfig.instance.device.getDeviceId());

        typePin(pin, "1234");
        // Waits for both the employee and the stored PIN, since the asserts below read both and
        // the branch dialog follows them.
        await(() -> AppConfig.instance.employee != null && "1234".equals(FeatureFlags.getString("PIN")));
        assertEquals("0b6f2c1e-0000-4000-8000-000000000021", AppConfig.instance.employee.getId());
        assertEquals(ORG, FeatureFlags.getString("organizationId"));
        ListView branches = shownDialog().findViewById(R.id.lvSearchList);
        assertEquals(2, branches.getAdapter().getCount());
    }

    /**
     * 9999 matches no seeded employee: the test waits for the button to come back enabled with a
     * dialog, then expects no token and an empty PIN field.
     */
    @Test
    public void wrongPinIsRefusedByTheServer() {
        seed(LICENSED_DEVICE, ADA);
        LoginPinFragment pin = pinScreen(start());
        typePin(pin, "9999");
        await(() -> pin.binding.btnLogin.isEnabled() && latestDialog() != null);
        assertNull(FeatureFlags.getString("AUTH_TOKEN"));
        assertEquals("", pin.binding.pvLogin.getText());
    }

    /**
     * The forgot-PIN link shows only after the screen has loaded, hence the await. Picking the row
     * with ISO "de" sets dialCode to +49, and "+49" plus 1701234567 equals the seeded phone, which
     * is how the request names that employee.
     */
    @Test
    public void remindPinWritesTheRequest() {
        seed(LICENSED_DEVICE, ADA);
        LoginActivity activity = start();
        LoginPinFragment pin = pinScreen(activity);
        await(() -> pin.binding.tvForgotPin.getVisibility() == View.VISIBLE);
        tap(pin.binding.tvForgotPin);
        RemindPinFragment remind = (RemindPinFragment) activity.currentFragment();

        tap(remind.binding.tvSelectedCountry);
        CountryPickerFragment picker = (CountryPickerFragment) remind.getChildFragmentManager()
                .findFragmentByTag(CountryPickerFragment.class.getSimpleName());
        // The picker is a child fragment of the remind screen, found by its class's simple name as
        // tag; the loop taps each row whose ISO code is "de", ignoring case.
        ListView countries = picker.getView().findViewById(R.id.lvCountryCodes);
        for (int i = 0; i < countries.getCount(); i++) {
            if ("de".equalsIgnoreCase(((Country) countries.getItemAtPosition(i)).getIso())) {
                tapRow(countries, i);
            }
        }
        assertEquals("+49", remind.dialCode);

        remind.binding.txtPhoneNumber.setText("1701234567");
        tap(remind.binding.btnRemind);
        // One-element array so the lambda can hand the snapshot out; a local variable assigned
        // inside it would not compile.
        DocumentSnapshot[] request = new DocumentSnapshot[1];
        // The request document is keyed by the device id, dev-1, under the organization.
        await(() -> (request[0] = firestore.document("account/default/organization/" + ORG + "/remindPin/dev-1")
                .get().getResult()).exists());
        assertEquals("0b6f2c1e-0000-4000-8000-000000000021", request[0].getString("employeeId"));
        assertEquals(SN, request[0].getString("deviceSn"));

        // the office sends the PIN and answers the request: the screen says so and drops the request
        firestore.document("account/default/organization/" + ORG + "/remindPin/dev-1").update(Collections.singletonMap("responseStatus", (Object) 1L));
        // Once responseStatus is 1 the screen deletes the request; after the deletion the test
        // expects a dialog and the remind button enabled again.
        await(() -> !firestore.document("account/default/organization/" + ORG + "/remindPin/dev-1").get().getResult().exists());
        shownDialog();
        assertTrue(remind.binding.btnRemind.isEnabled());
    }

    /**
     * With only the expired device seeded, the toggle ends on ExpireDateFragment, not on the PIN
     * screen.
     */
    @Test
    public void expiredDeviceGetsTheExpiredScreen() {
        seed(EXPIRED_DEVICE);
        LoginActivity activity = start();
        tap(activity.binding.includeTopToolbar.ibPasswordToPin);
        await(() -> activity.currentFragment() instanceof ExpireDateFragment);
    }

    /**
     * Nothing is seeded, so the toggle shows the unregistered screen with this device's serial
     * number.
     */
    @Test
    public void unregisteredDeviceScansTheSetupCodeAndLeavesWhenRegistered() {
        LoginActivity activity = start();
        tap(activity.binding.includeTopToolbar.ibPasswordToPin);
        await(() -> activity.currentFragment() instanceof UnregisteredDeviceFragment);
        UnregisteredDeviceFragment unregistered = (UnregisteredDeviceFragment) activity.currentFragment();
        assertEquals(SN, unregistered.binding.deviceId.getText().toString());

        tap(unregistered.binding.btnQrScanner);
        // getNextStartedActivity removes the intent from the queue; the same intent is reused
        // below to build CaptureActivity and to address the result.
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // CaptureActivity is built from the started intent only to check the scan prompt it was
        // given.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        assertEquals(activity.getString(R.string.msg_scan_qr_for_set_up), capture.barcodeView.getStatusView().getText().toString());
        // Delivers the scan result to LoginActivity as the answer to that intent; the setup code
        // is then written under the serial number.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "setup-77"));
        await(() -> firestore.document("guard/default/deviceRegisterCode/" + SN).get().getResult().exists());
        assertEquals("setup-77", firestore.document("guard/default/deviceRegisterCode/" + SN).get().getResult().getString("code"));

        // an administrator registers the device: the licence check passes it on to the PIN login
        seed(LICENSED_DEVICE);
        // No tap follows the seeding: the unregistered screen moves to the PIN login on its own
        // once the device document appears.
        await(() -> activity.currentFragment() instanceof LoginPinFragment);
    }

    /**
     * The info button on the PIN screen opens a dialog whose text starts with the version line and
     * includes the serial number.
     */
    @Test
    public void appInfoShowsTheVersionAndSerialNumber() {
        seed(LICENSED_DEVICE);
        LoginPinFragment pin = pinScreen(start());
        tap(pin.binding.ibAppDetail);
        TextView info = shownDialog().findViewById(R.id.tv_info_text);
        assertTrue(info.getText().toString().startsWith("Version 1.0\n"));
        assertTrue(info.getText().toString().contains(SN));
    }

    /**
     * Without a device seeded the toggle flips between the password screen and the unregistered
     * screen; isFirstLoad is false on the device side and true again after returning.
     */
    @Test
    public void toggleSwitchesBetweenPasswordAndDeviceScreens() {
        LoginActivity activity = start();
        assertTrue(activity.currentFragment() instanceof LoginFragment);
        tap(activity.binding.includeTopToolbar.ibPasswordToPin);
        await(() -> activity.currentFragment() instanceof UnregisteredDeviceFragment);
        assertFalse(activity.isFirstLoad);
        tap(activity.binding.includeTopToolbar.ibPasswordToPin);
        await(() -> activity.currentFragment() instanceof LoginFragment);
        assertTrue(activity.isFirstLoad);
    }

    /**
     * A pending consent stored before the PIN login makes the login open GdprAcceptedActivity
     * instead of going on.
     */
    @Test
    public void pendingConsentIsShownAndApprovalSent() {
        String consent = "0b6f2c1e-0000-4000-8000-0000000000d1";
        FeatureFlags.putString("PENDING_CONSENT", consent);
        seed(LICENSED_DEVICE, ADA);
        LoginActivity activity = start();
        typePin(pinScreen(activity), "1234");
        Intent[] opened = new Intent[1];
        // Loops in await until the login starts an activity, keeping the intent for building the
        // consent screen and for returning its result.
        await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(GdprAcceptedActivity.class.getName(), opened[0].getComponent().getClassName());

        // Approval needs the checkbox ticked first; then the screen finishes with RESULT_OK, the
        // backend marks the consent approved and the pending flag is removed.
        GdprAcceptedActivity gdpr = Robolectric.buildActivity(GdprAcceptedActivity.class, opened[0]).setup().get();
        await(() -> gdpr.binding.tvGpdr.getVisibility() == View.VISIBLE);
        assertTrue(gdpr.binding.tvGpdr.getText().toString().startsWith("We keep your name"));
        tap(gdpr.binding.cbAccepted);
        tap(gdpr.binding.btnApprove);
        await(gdpr::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gdpr).getResultCode());
        assertTrue(backend.find("consents", "id", consent).get("approved").getAsBoolean());
        assertNull(FeatureFlags.getString("PENDING_CONSENT"));

        // back on the PIN screen the login goes on to the branch choice
        shadowOf(activity).receiveResult(opened[0], Activity.RESULT_OK, shadowOf(gdpr).getResultIntent());
        await(() -> AppConfig.instance.employee != null);
        assertNotNull(shownDialog().findViewById(R.id.lvSearchList));
    }

    /**
     * Builds the consent screen directly with the extra the login uses; signIn provides the auth
     * token that sending the answer needs.
     */
    @Test
    public void rejectedConsentIsSentAsRejected() throws Exception {
        String consent = "0b6f2c1e-0000-4000-8000-0000000000d1";
        FeatureFlags.putString("AUTH_TOKEN", signIn("ada@harbour.test", "ada-pass-1"));
        // the consent screen as the login opens it for a pending consent
        GdprAcceptedActivity gdpr = Robolectric.buildActivity(GdprAcceptedActivity.class, new Intent(AppConfig.instance,
                GdprAcceptedActivity.class).putExtra("GdprAcceptedActivity_EXTRA_GDPR_PENDING_CONSENT", consent)).setup().get();
        await(() -> gdpr.binding.tvGpdr.getVisibility() == View.VISIBLE);
        // Rejecting finishes with RESULT_CANCELED and stores the consent as not approved.
        tap(gdpr.binding.btnReject);
        await(gdpr::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gdpr).getResultCode());
        assertFalse(backend.find("consents", "id", consent).get("approved").getAsBoolean());
    }
}
