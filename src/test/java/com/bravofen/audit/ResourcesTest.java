package com.bravofen.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resources as the code reaches them: every view binding inflates its layout (a missing or
 * mistyped view throws), and the ids the code writes as numbers name resources of their type.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private static final String BINDINGS = "src/main/java/com/bravofen/audit/databinding";

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // the binding classes of the tree; those left out of the build (unserved view classes) are skipped
        TreeSet<String> names = new TreeSet<>();
        for (String file : new File(BINDINGS).list()) {
            if (file.endsWith("Binding.java")) {
                names.add(file.substring(0, file.length() - ".java".length()));
            }
        }
        assertFalse(names.isEmpty());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            Class<?> type;
            try {
                type = Class.forName("com.bravofen.audit.databinding." + name);
            } catch (ClassNotFoundException notInBuild) {
                continue;
            }
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                Object binding = inflate.invoke(null, inflater, null, false);
                View root = (View) type.getMethod("getRoot").invoke(binding);
                assertNotNull(name, root);
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + e.getCause() + "\n    at the bottom: " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("bindings inflated: " + inflated, inflated > 0);
    }

    @Test
    public void numberedIdsNameResourcesOfTheirType() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // dialog titles, a country name (CountryList), enum labels
        for (int id : new int[] {2131821928, 2131820738, 2131820545, 2131820585}) {
            assertEquals("string", res.getResourceTypeName(id));
            assertFalse(res.getString(id).isEmpty());
        }
        // switch icons (IncidentFilterDialog), state icons, placeholders
        for (int id : new int[] {2131230897, 2131230808, 2131230834, 2131230889}) {
            assertEquals("drawable", res.getResourceTypeName(id));
            assertNotNull(res.getDrawable(id, null));
        }
        // the signature-pad colours (button_dark_text) and the snackbar colours
        for (int id : new int[] {2131099695, 2131099653, 2131099654}) {
            assertEquals("color", res.getResourceTypeName(id));
            res.getColor(id, null);
        }
        // dialog themes
        for (int id : new int[] {2131886082, 2131886083, 2131886293}) {
            assertEquals("style", res.getResourceTypeName(id));
        }
        // CaptureActivity, the signature pad, chat group rows
        for (int id : new int[] {2131558432, 2131558475, 2131558650}) {
            assertEquals("layout", res.getResourceTypeName(id));
        }
        // warning, success and scan tones
        for (int id : new int[] {2131755010, 2131755014, 2131755016}) {
            assertEquals("raw", res.getResourceTypeName(id));
            try (InputStream in = res.openRawResource(id)) {
                assertTrue(in.read() >= 0);
            }
        }
        // dialog icons
        for (int id : new int[] {2131689472, 2131689473}) {
            assertEquals("mipmap", res.getResourceTypeName(id));
        }
    }
}
