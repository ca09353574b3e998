package com.bravofen.audit.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.prefs.FeatureFlags;
import app.util.IntentUtils;
import app.util.UpdateChecker;

import com.bravofen.audit.activity.BootActivity;
import com.bravofen.audit.data.res.release.UpdateType;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @After
    public void forgetManager() {
        IntentUtils.client = null;
    }

    /** What the start does on each resume: the check, then the update flow when one is due. */
    private static void resume(BootActivity activity) {
        if (UpdateChecker.checkForUpdate(activity)) {
            IntentUtils.dispatchSecondary(activity);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FakeAppUpdateManager play(BootActivity activity, UpdateType type, int flow) {
        FeatureFlags.putString("UPDATE_TYPE", type.name());
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        fake.setUpdateAvailable(2, flow);
        IntentUtils.client = fake;
        return fake;
    }

    @Test
    public void mandatoryUpdateBlocksUntilTaken() {
        try (ActivityController<BootActivity> controller = Robolectric.buildActivity(BootActivity.class).setup()) {
            BootActivity activity = controller.get();
            FakeAppUpdateManager fake = play(activity, UpdateType.INN_APP_MANDATORY, AppUpdateType.IMMEDIATE);
            resume(activity);
            assertTrue(fake.isImmediateFlowVisible());

            fake.userRejectsUpdate();
            resume(activity);
            assertTrue(fake.isImmediateFlowVisible());

            fake.userAcceptsUpdate();
            fake.downloadStarts();
            fake.downloadCompletes();
            assertTrue(fake.isInstallSplashScreenVisible());
        }
    }

    @Test
    public void optionalUpdateCanBeDismissed() {
        try (ActivityController<BootActivity> controller = Robolectric.buildActivity(BootActivity.class).setup()) {
            BootActivity activity = controller.get();
            FakeAppUpdateManager fake = play(activity, UpdateType.INN_APP_OPTIONAL, AppUpdateType.FLEXIBLE);
            resume(activity);
            assertTrue(fake.isConfirmationDialogVisible());
            assertFalse(fake.isImmediateFlowVisible());

            fake.userRejectsUpdate();
            assertFalse(fake.isConfirmationDialogVisible());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void withoutPlayTheAppGoesOn() {
        try (ActivityController<BootActivity> controller = Robolectric.buildActivity(BootActivity.class).setup()) {
            BootActivity activity = controller.get();
            FeatureFlags.putString("UPDATE_TYPE", UpdateType.INN_APP_MANDATORY.name());
            resume(activity);
            assertFalse(activity.isFinishing());
        }
    }
}
