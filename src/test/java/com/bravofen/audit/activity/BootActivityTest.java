/*
 * Checks the boot screen's permission gate under Robolectric, with both preference stores cleared
 * before each test. The activity starts with its progress bar shown and requests the permissions
 * of BootActivity.requiredPermissions one request at a time. The first test grants each request
 * and hands the result back, expecting a fresh request for the next permission each time. After
 * the last one, no further request comes and the progress bar is gone. The second test destroys a
 * first activity and starts another in the same process, expecting it to ask for the first
 * permission again.
 */
package com.bravofen.audit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import app.prefs.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class BootActivityTest {

    @Before
    public void resetGate() {
        // nothing stored by an earlier test: FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        // The encrypted store is cleared as well, so the gate finds no stored credentials and
        // stays on the boot screen once the permissions are granted, as the first test's last
        // check expects.
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
    }

    @Test
    public void gateAsksEachMissingPermissionThenGoesOn() {
        try (ActivityController<BootActivity> controller = Robolectric.buildActivity(BootActivity.class).setup()) {
            BootActivity activity = controller.get();
            ShadowActivity shadow = shadowOf(activity);
            assertEquals(View.VISIBLE, activity.binding.pbLogin.getVisibility());

            ShadowActivity.PermissionsRequest request = null;
            for (String permission : BootActivity.requiredPermissions()) {
                ShadowActivity.PermissionsRequest next = shadow.getLastRequestedPermission();
                assertNotNull(next);
                // Each pass must see a new request object; seeing the same one twice would mean
                // the last grant did not move the gate on.
                assertNotSame(request, next);
                request = next;
                // The gate asks one permission per request, in the order requiredPermissions
                // returns them.
                assertEquals(permission, request.requestedPermissions[0]);
                shadowOf(activity.getApplication()).grantPermissions(permission);
                // as the system does when it answers: the request is over, then the result goes back
                ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[] {PackageManager.PERMISSION_GRANTED});
                // Idling runs what the result posted, so the next pass reads the request that the
                // result led to.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // all granted and no stored credentials: the gate asks nothing more and leaves the boot screen
            assertSame(request, shadow.getLastRequestedPermission());
            assertEquals(View.GONE, activity.binding.pbLogin.getVisibility());
        }
    }

    @Test
    public void appOpenedAgainInTheSameProcessAsksAgain() {
        // setup() drives create through resume; the first activity is then destroyed, so the
        // second starts in the same process with whatever the first left behind.
        Robolectric.buildActivity(BootActivity.class).setup().destroy();
        BootActivity again = Robolectric.buildActivity(BootActivity.class).setup().get();
        assertEquals(BootActivity.requiredPermissions()[0], shadowOf(again).getLastRequestedPermission().requestedPermissions[0]);
    }
}
