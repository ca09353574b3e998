package com.bravofen.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.login.LoginFragment;
import backend.BackendServer;

import com.bravofen.audit.activity.BootActivity;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.activity.MenuActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import app.prefs.FeatureFlags;

/**
 * The program's start, as the README's start command runs it: launches BootActivity, signs in a seed
 * user through the login and the branch choice to the menu, against the stand-ins, and saves a
 * screenshot of each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startSignsInToTheMenu() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(BootActivity.requiredPermissions());
        BackendServer backend = new BackendServer(getClass().getResourceAsStream("/backend-seed.json")).start();
        String branches = "account/default/organization/0b6f2c1e-0000-4000-8000-000000000001/customer/"
                + "0b6f2c1e-0000-4000-8000-000000000041/branch/";
        // nothing stored by an earlier test (a first start): FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
        FirebaseFirestore.getInstance().clear();
        FirebaseFirestore.getInstance().loadSeed(new StringReader("{\"" + branches
                + "0b6f2c1e-0000-4000-8000-000000000011\": {\"name\": \"North Depot\"}}"));
        try {
            Activity boot = Robolectric.buildActivity(BootActivity.class).setup().visible().get();
            // lets the progress animation run a little before the picture
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            save(boot.getWindow().getDecorView(), "boot");

            Activity login = Robolectric.buildActivity(LoginActivity.class, started(boot, LoginActivity.class))
                    .setup().visible().get();
            await(() -> ((LoginActivity) login).currentFragment() instanceof LoginFragment);
            LoginFragment screen = (LoginFragment) ((LoginActivity) login).currentFragment();
            await(screen.binding.btnLogin::isEnabled);
            save(login.getWindow().getDecorView(), "login");
            app.util.AppUtils.lastClickTime = 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            screen.binding.tatEmail.setText("ada@harbour.test");
            screen.binding.tetPassword.setText("ada-pass-1");
            screen.binding.btnLogin.performClick();
            AlertDialog[] choice = new AlertDialog[1];
            await(() -> (choice[0] = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null
                    && choice[0].isShowing());
            ((ListView) choice[0].findViewById(R.id.lvSearchList)).performItemClick(null, 0, 0);
            await(() -> shadowOf(login).peekNextStartedActivity() != null);

            Activity menu = Robolectric.buildActivity(MenuActivity.class, started(login, MenuActivity.class))
                    .setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            save(menu.getWindow().getDecorView(), "menu");
        } finally {
            backend.stop();
            app.util.AppUtils.lastClickTime = 0;
        }
    }

    /** The next screen the activity started, which must be of the given class. */
    private static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the main looper until the condition holds; the backend answers on OkHttp's threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                android.view.View message = dialog == null ? null : dialog.findViewById(android.R.id.message);
                fail("timed out" + (message instanceof android.widget.TextView ? ": " + ((android.widget.TextView) message).getText() : ""));
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Draws the view at phone size into target/screens/NAME.png; a blank picture fails. */
    static void save(View root, String name) throws Exception {
        int w = 480, h = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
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
