package com.bravofen.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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

    private static final String BINDINGS = "com/bravofen/audit/databinding";

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // the binding classes of the package as built; every binding source of the tree is among them
        TreeSet<String> names = new TreeSet<>();
        URL dir = getClass().getClassLoader().getResource(BINDINGS);
        for (String file : new File(dir.toURI()).list()) {
            if (file.endsWith(".class") && !file.contains("$")) {
                names.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        for (String file : new File("src/main/java/" + BINDINGS).list()) {
            assertTrue(file + " is not in the build", names.contains(file.replace(".java", "")));
        }
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(BINDINGS.replace('/', '.') + "." + name);
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            try {
                Object binding;
                try {
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, null, false);
                } catch (NoSuchMethodException merge) {
                    // a <merge> layout: inflate(inflater, parent) inflates into the parent and binds it
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
                assertNotNull(name, ((ViewBinding) binding).getRoot());
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + e.getCause() + "\n    at the bottom: " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("bindings: " + names.size(), names.size() > 100);
    }

    @Test
    public void numberedIdsNameResourcesOfTheirType() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // type byte of the numbers (res/values/public.xml); attr ids (0x7f04) are left out: aapt v1
        // cannot pin them, and the arrays that hold them (StyleableAttrs, PinStyleables) are read by no one
        Map<Integer, String> types = new HashMap<>();
        types.put(0x01, "anim");
        types.put(0x06, "color");
        types.put(0x08, "drawable");
        types.put(0x0a, "id");
        types.put(0x0d, "layout");
        types.put(0x0f, "mipmap");
        types.put(0x10, "raw");
        types.put(0x11, "string");
        types.put(0x12, "style");
        Pattern number = Pattern.compile("\\b(0x7f[0-9a-fA-F]{6}|21[0-9]{8})\\b");
        TreeSet<Integer> ids = new TreeSet<>();
        List<Path> sources;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // R_2 is the signing library's R under another name, not code that names a resource
            sources = files.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt"))
                    .filter(f -> !f.endsWith("R_2.java"))
                    .collect(Collectors.toList());
        }
        for (Path source : sources) {
            Matcher m = number.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
            while (m.find()) {
                String text = m.group(1);
                long value = text.startsWith("0x") ? Long.parseLong(text.substring(2), 16) : Long.parseLong(text);
                if (value >>> 24 == 0x7f && types.containsKey((int) (value >> 16) & 0xff)) {
                    ids.add((int) value);
                }
            }
        }
        assertTrue("numbered ids: " + ids.size(), ids.size() > 900);
        List<String> failures = new ArrayList<>();
        for (int id : ids) {
            String type = types.get((id >> 16) & 0xff);
            try {
                assertEquals(type, res.getResourceTypeName(id));
                if (type.equals("string")) {
                    assertFalse(res.getString(id).isEmpty());
                } else if (type.equals("drawable")) {
                    assertNotNull(res.getDrawable(id, null));
                } else if (type.equals("color")) {
                    res.getColor(id, null);
                } else if (type.equals("raw")) {
                    try (InputStream in = res.openRawResource(id)) {
                        assertTrue(in.read() >= 0);
                    }
                }
            } catch (Exception | AssertionError e) {
                failures.add(String.format("0x%08x (%s): %s", id, type, e));
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
