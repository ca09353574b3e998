package com.bravofen.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.firebase.AppServices;
import app.login.LoginFragment;
import app.prefs.FeatureFlags;

import com.bravofen.audit.activity.BootActivity;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.Employee;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, as the README's start command runs it: launches BootActivity, signs in a seed
 * user through the login and the branch choice to the menu, against the stand-ins, and saves a
 * screenshot of each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends ScreenTestBase {
    private static final String ORG = "0b6f2c1e-0000-4000-8000-000000000001";
    private static final String NORTH = "0b6f2c1e-0000-4000-8000-000000000011";

    @Test
    public void startSignsInToTheMenu() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(BootActivity.requiredPermissions());
        FirebaseFirestore.getInstance().loadSeed(new StringReader("{\"account/default/organization/" + ORG + "/customer/"
                + "0b6f2c1e-0000-4000-8000-000000000041/branch/" + NORTH + "\": {\"name\": \"North Depot\"}}"));
        Activity boot = Robolectric.buildActivity(BootActivity.class).setup().visible().get();
        // lets the progress animation run a little before the picture
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        save(boot.getWindow().getDecorView(), "boot");

        Activity login = Robolectric.buildActivity(LoginActivity.class, started(boot, LoginActivity.class)).setup().visible().get();
        assertTrue(boot.isFinishing());
        await(() -> ((LoginActivity) login).currentFragment() instanceof LoginFragment);
        LoginFragment screen = (LoginFragment) ((LoginActivity) login).currentFragment();
        await(screen.binding.btnLogin::isEnabled);
        save(login.getWindow().getDecorView(), "login");
        screen.binding.tatEmail.setText("ada@harbour.test");
        screen.binding.tetPassword.setText("ada-pass-1");
        tap(screen.binding.btnLogin);
        await(() -> latestDialog() != null && latestDialog().isShowing());
        ListView branches = latestDialog().findViewById(R.id.lvSearchList);
        assertEquals(2, branches.getAdapter().getCount());
        tapRow(branches, 0);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        // the chosen branch comes first, and the session is registered with this device's FCM token
        Intent signedIn = started(login, MenuActivity.class);
        assertTrue(login.isFinishing());
        assertNotNull(signedIn.getSerializableExtra(MenuActivity.EXTRA_AUTHORIZATIONS));
        Employee employee = (Employee) signedIn.getSerializableExtra(MenuActivity.EXTRA_EMPLOYEE);
        assertEquals(NORTH, employee.getBranches().get(0).getId());
        assertEquals("ada@harbour.test", FeatureFlags.getString("FB_EMAIL"));
        List<DocumentSnapshot> sessions = AppServices.accountDocument().collection("organization").document(ORG)
                .collection("sessionEmployeeFCM").whereEqualTo("employeeId", employee.getId()).get().getResult().getDocuments();
        assertEquals(NORTH, sessions.get(0).getString("branchId"));
        assertNotNull(sessions.get(0).getString("deviceTokenFCM"));

        Activity menu = Robolectric.buildActivity(MenuActivity.class, signedIn).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        save(menu.getWindow().getDecorView(), "menu");
    }

    /** The next screen the activity started, which must be of the given class. */
    private static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Draws the view at phone size into target/screens/NAME.png; a blank picture fails. */
    static void save(View root, String name) throws Exception {
        int w = 480, h = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // the window lays the screen out at its own size again before the next tap
        root.requestLayout();
        File out = new File("target/screens", name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int y = 0; y < h; y += 8) {
            for (int x = 0; x < w; x += 8) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        assertTrue(name + " is blank", colours.size() > 1);
    }
}
