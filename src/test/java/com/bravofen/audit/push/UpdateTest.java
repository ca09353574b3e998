/*
 * Robolectric tests for BootActivity's in-app update gate, run without ScreenTestBase. A test
 * stores an UPDATE_TYPE and puts a FakeAppUpdateManager with a ResultErrorHandler into
 * IntentUtils's static fields, then pauses and resumes the activity so its resume check runs
 * against the fake. Set-up empties both preference stores and tear-down drops the static manager,
 * handler and type, so no test inherits another's update state. The last test sets no manager and
 * checks that the activity makes its own and still goes on to the login.
 */
package com.bravofen.audit.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.prefs.FeatureFlags;
import app.util.IntentUtils;
import app.util.ResultErrorHandler;

import com.bravofen.audit.activity.BootActivity;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.data.res.release.UpdateType;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Before
    public void freshGate() {
        // nothing stored by an earlier test: FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        // The encrypted store is cleared too, as it keeps values apart from the plain preferences.
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
    }

    @After
    public void forgetManager() {
        // These statics would otherwise carry the fake into the next test.
        IntentUtils.client = null;
        IntentUtils.errorHandler = null;
        FeatureFlags.remove("UPDATE_TYPE");
    }

    /** The app comes back to the front: each resume runs the check, then the update flow when one is due. */
    private static void resume(ActivityController<BootActivity> controller) {
        // Only the resume matters; the pause before it is needed so the controller can resume
        // again.
        controller.pause().resume();
        // Runs the update check's callbacks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FakeAppUpdateManager play(BootActivity activity, UpdateType type, int flow) {
        // The flag BootActivity reads to choose between the mandatory and optional flow.
        FeatureFlags.putString("UPDATE_TYPE", type.name());
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        // An update with version code 2, allowed only in the given flow type.
        fake.setUpdateAvailable(2, flow);
        // as an earlier check leaves the app: its manager, with the install listener of the screen
        IntentUtils.client = fake;
        IntentUtils.errorHandler = new ResultErrorHandler(activity);
        // Registered so install status changes from the fake reach the screen's handler.
        fake.registerListener(IntentUtils.errorHandler);
        return fake;
    }

    @Test
    public void mandatoryUpdateBlocksUntilTaken() {
        try (ActivityController<BootActivity> controller = Robolectric.buildActivity(BootActivity.class).setup()) {
            BootActivity activity = controller.get();
            FakeAppUpdateManager fake = play(activity, UpdateType.INN_APP_MANDATORY, AppUpdateType.IMMEDIATE);
            // A mandatory update opens the immediate flow on resume.
            resume(controller);
            assertTrue(fake.isImmediateFlowVisible());

            fake.userRejectsUpdate();
            // Rejecting it does not lift the gate: the next resume shows the flow again.
            resume(controller);
            assertTrue(fake.isImmediateFlowVisible());

            fake.userAcceptsUpdate();
            fake.downloadStarts();
            fake.downloadCompletes();
            // Once accepted and downloaded, the fake shows its install screen.
            assertTrue(fake.isInstallSplashScreenVisible());
        }
    }

    @Test
    public void optionalUpdateCanBeDismissed() {
        try (ActivityController<BootActivity> controller = Robolectric.buildActivity(BootActivity.class).setup()) {
            BootActivity activity = controller.get();
            FakeAppUpdateManager fake = play(activity, UpdateType.INN_APP_OPTIONAL, AppUpdateType.FLEXIBLE);
            resume(controller);
            // An optional update asks through the flexible flow's confirmation dialog rather than
            // the immediate flow.
            assertTrue(fake.isConfirmationDialogVisible());
            assertFalse(fake.isImmediateFlowVisible());

            fake.userRejectsUpdate();
            assertFalse(fake.isConfirmationDialogVisible());
            // Dismissing it leaves the app running.
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void withoutAnUpdateManagerTheAppMakesPlaysOwnAndGoesOnToTheLogin() {
        // With every required permission granted the boot screen does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BootActivity.requiredPermissions());
        FeatureFlags.putString("UPDATE_TYPE", UpdateType.INN_APP_MANDATORY.name());
        try (ActivityController<BootActivity> controller = Robolectric.buildActivity(BootActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Play's manager, whose check fails on this host without the Play Store: the mandatory flow can't start
            assertTrue(IntentUtils.client instanceof AppUpdateManager && !(IntentUtils.client instanceof FakeAppUpdateManager));
            assertEquals(AppUpdateType.IMMEDIATE, IntentUtils.mode);
            // Even with a mandatory update set, the boot goes on to the login.
            assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
