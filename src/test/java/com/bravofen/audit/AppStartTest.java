package com.bravofen.audit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.util.StartupPermissionHelper;

import com.bravofen.audit.activity.BootActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, as the README's start command runs it: launches BootActivity and saves a
 * screenshot of each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startShowsBootScreen() throws Exception {
        StartupPermissionHelper.permissionLauncher = null;
        try (ActivityController<BootActivity> controller = Robolectric.buildActivity(BootActivity.class).setup().visible()) {
            // lets the progress animation run a little before the picture
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            save(controller.get().getWindow().getDecorView(), "boot");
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
