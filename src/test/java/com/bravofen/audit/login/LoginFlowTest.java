/*
 * Robolectric tests cover the boot screen and the e-mail login screen against the test backend and
 * Firestore. @Before signs out of FirebaseAuth, seeds two branch documents under one customer and
 * grants BootActivity's required permissions, so each test starts signed out with permissions in
 * place. loginScreen builds LoginActivity and waits for an enabled login button; login fills
 * e-mail and password and taps; awaitDialog and awaitMenu wait for the outcome. FeatureFlags keys
 * such as AUTH_TOKEN and ERROR_LOGIN_DATE carry state both ways, set up by the tests and asserted
 * after the screens act.
 */
package com.bravofen.audit.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.login.LoginFragment;
import app.prefs.FeatureFlags;

import com.bravofen.audit.R;
import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.activity.BootActivity;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.activity.MenuActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login's other ways against the stand-ins: no network, wrong passwords and their lock-out, the SMS code, a stored
 * account; the e-mail login through the branch choice to the menu is AppStartTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends ScreenTestBase {
    /**
     * Ids that build the seeded branch paths: organization, then customer, then each branch.
     */
    private static final String ORG = "0b6f2c1e-0000-4000-8000-000000000001";
    private static final String CUSTOMER = "0b6f2c1e-0000-4000-8000-000000000041";
    private static final String NORTH = "0b6f2c1e-0000-4000-8000-000000000011";
    private static final String SOUTH = "0b6f2c1e-0000-4000-8000-000000000012";

    /**
     * The South branch carries a userInformationText; the stored-account boot test depends on it
     * to raise the approval dialog.
     */
    @Before
    public void start() {
        FirebaseAuth.getInstance().signOut();
        String branches = "account/default/organization/" + ORG + "/customer/" + CUSTOMER + "/branch/";
        FirebaseFirestore.getInstance().loadSeed(new StringReader("{\"" + branches + NORTH + "\": {\"name\": \"North Depot\"},"
                + "\"" + branches + SOUTH + "\": {\"name\": \"South Depot\", \"userInformationText\": \"Cameras record the yard.\"}}"));
        // Permissions are granted up front so BootActivity does not stop to ask for them.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(BootActivity.requiredPermissions());
    }

    /**
     * peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity, so the
     * tests can look without consuming.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    private static LoginFragment loginScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits for the enabled button as well as the fragment, so login() never taps a button
        // that is still off.
        await(() -> activity.currentFragment() instanceof LoginFragment
                && ((LoginFragment) activity.currentFragment()).binding.btnLogin.isEnabled());
        return (LoginFragment) activity.currentFragment();
    }

    private static void login(LoginFragment screen, String email, String password) {
        screen.binding.tatEmail.setText(email);
        screen.binding.tetPassword.setText(password);
        tap(screen.binding.btnLogin);
    }

    private static AlertDialog awaitDialog() {
        await(() -> latestDialog() != null && latestDialog().isShowing());
        return (AlertDialog) latestDialog();
    }

    /**
     * Waits for any started activity, then takes it and checks that it is MenuActivity with
     * authorizations attached and that the login screen is finishing.
     */
    private static Intent awaitMenu(Activity login) {
        await(() -> next(login) != null);
        Intent menu = shadowOf(login).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertNotNull(menu.getSerializableExtra(MenuActivity.EXTRA_AUTHORIZATIONS));
        assertTrue(login.isFinishing());
        return menu;
    }

    /** J02: without a network the boot screen offers the WiFi settings, and goes on once back with one. */
    @Test
    public void noNetworkOffersWifiSettings() throws Exception {
        // The current network info is kept so it can be restored once the settings screen has been
        // opened.
        android.net.ConnectivityManager connectivity = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no active network, boot shows a dialog whose positive button starts the WiFi
        // settings for a result, and boot stays open.
        tapDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(boot).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        assertFalse(boot.isFinishing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Each call removes one queued intent until none is left, so next(boot) below sees only
        // what boot starts after the result.
        while (shadowOf(boot).getNextStartedActivity() != null) {
            // the settings screen, opened and left
        }
        // A cancelled result from settings, now with a network again, lets boot go on to
        // LoginActivity.
        shadowOf(boot).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(LoginActivity.class.getName(), next(boot).getComponent().getClassName());
    }

    /** J04: an unknown account shows the error and keeps the login screen. */
    @Test
    public void unknownAccountShowsError() throws Exception {
        // An unknown account shows the invalid-information message in a dialog and stores no
        // token.
        LoginFragment screen = loginScreen();
        login(screen, "nobody@harbour.test", "nope-nope");
        awaitDialog();
        assertEquals(screen.getString(R.string.error_login_invalid_information), dialogMessage());
        assertEquals(null, FeatureFlags.getString("AUTH_TOKEN"));
    }

    /** J04: the third wrong password locks the login and stores when. */
    @Test
    public void threeWrongPasswordsLockTheLogin() throws Exception {
        LoginFragment screen = loginScreen();
        // count copies attempt because the lambda needs an effectively final value. Attempts 1 and
        // 2 wait for failedLoginCount to reach the attempt and keep the button enabled; attempt 3
        // waits for ERROR_LOGIN_DATE and expects the button disabled.
        for (int attempt = 1; attempt <= 3; attempt++) {
            int count = attempt;
            login(screen, "ada@harbour.test", "nope-nope");
            await(() -> count < 3 ? screen.failedLoginCount == count : FeatureFlags.preferences.contains("ERROR_LOGIN_DATE"));
            assertEquals(count < 3, screen.binding.btnLogin.isEnabled());
        }
        assertTrue(FeatureFlags.preferences.contains("ERROR_LOGIN_DATE"));
        assertFalse(screen.binding.btnLogin.isEnabled());
    }

    /** J04: a lock-out set by three failures keeps the login shut until its hour is over. */
    @Test
    public void lockOutHoldsForItsHour() throws Exception {
        // Stores the current time as the lock moment before the screen opens, as if the third
        // failure had just happened.
        FeatureFlags.preferences.edit().putLong("ERROR_LOGIN_DATE", System.currentTimeMillis()).commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment screen = (LoginFragment) activity.currentFragment();
        // A hundred rounds of idling with 20 ms sleeps, about two seconds of real time, let the
        // screen's checks run while the lock is still fresh.
        for (int tick = 0; tick < 100; tick++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(screen.binding.btnLogin.isEnabled());
        assertTrue(screen.binding.tvTimeError.getText().length() > 0);
        // A lock time of 1 ms after the epoch is long past, so the screen has to re-enable the
        // button by itself.
        FeatureFlags.preferences.edit().putLong("ERROR_LOGIN_DATE", 1L).commit();
        await(screen.binding.btnLogin::isEnabled);
    }

    /** J04: an account the backend guards by SMS signs in once the code is typed. */
    @Test
    public void smsCodeCompletesLogin() throws Exception {
        // This account answers with an SMS-code dialog; setting the six digits on its PinView
        // submits the code, and the token then appears.
        LoginFragment screen = loginScreen();
        login(screen, "eva@harbour.test", "eva-pass-3");
        AlertDialog sms = awaitDialog();
        ((com.gne.www.lib.PinView) sms.findViewById(R.id.pv_verification_code)).setText("424242");
        await(() -> FeatureFlags.getString("AUTH_TOKEN") != null);
    }

    /** J04 auto-login + J10 approval: boot with stored credentials and an expired token refreshes it and goes on signed in. */
    @Test
    public void bootWithStoredAccountRefreshesTokenAndOpensMenu() throws Exception {
        // A negative lifetime makes loginDevice hand out an already expired token; the hour set
        // afterwards applies to the refresh made during boot.
        backend.tokenLifetime = -1;
        JsonObject login = loginDevice("jon@harbour.test", "jon-pass-2");
        backend.tokenLifetime = 3_600_000L;
        FeatureFlags.putString("WORK_EMAIL", "jon@harbour.test");
        FeatureFlags.putString("PASSWORD", "jon-pass-2");
        FeatureFlags.putString("FB_EMAIL", "jon@harbour.test");
        FeatureFlags.putString("FB_PASSWORD", "fb-jon-2");
        FeatureFlags.putString("AUTH_TOKEN", login.get("token").getAsString());
        FeatureFlags.putString("AUTH_REFRESH_TOKEN", login.get("refresh").getAsString());

        // With credentials and tokens stored, boot signs in to Firebase and starts LoginActivity,
        // which the test builds from that started intent.
        BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(boot).getNextStartedActivity()).setup().get();
        // South Depot asks its users to approve its information text first
        AlertDialog approval = awaitDialog();
        tap(approval.findViewById(R.id.email_notifications_check_box));
        tap(approval.findViewById(R.id.acknowledgeOK));
        // After the approval the login goes on to the menu; the stored token no longer equals the
        // expired one, so boot refreshed it.
        awaitMenu(activity);
        assertFalse(login.get("token").getAsString().equals(FeatureFlags.getString("AUTH_TOKEN")));
    }

    /**
     * Posts the form fields to the backend's loginDevice endpoint; setDoOutput makes the request a
     * POST, and the reply's data object holds token and refresh.
     */
    private JsonObject loginDevice(String user, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + "/api/v1/loginDevice").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
    }
}
