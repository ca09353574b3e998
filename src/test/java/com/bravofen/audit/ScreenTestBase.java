package com.bravofen.audit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.JsonUtils;

import backend.BackendServer;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the screen tests share: each test starts from a clean app with the backend stand-in loaded from
 * /backend-seed.json, can sign a seed employee in to the menu as the login leaves it, and taps as a user.
 */
public abstract class ScreenTestBase {
    protected BackendServer backend;
    protected MenuActivity menu;

    static {
        // Retrofit picks its platform once, by the VM's name: as on a device, its callbacks come on the main thread
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, ScreenTestBase.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void startFromTheSeed() throws Exception {
        // nothing stored by an earlier test: FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
        FirebaseFirestore.getInstance().clear();
        backend = new BackendServer(getClass().getResourceAsStream("/backend-seed.json")).start();
        // the click gate's time is the process's: each test's clock starts afresh
        AppUtils.lastClickTime = 0;
    }

    @After
    public void stopTheBackend() {
        backend.stop();
        // a message that an unfinished request posts after the test is dropped, not shown in the next one
        if (menu != null) {
            menu.finish();
        }
        AppUtils.lastClickTime = 0;
    }

    /** The seed employee's record in the backend, to change before the sign-in. */
    protected JsonObject employee(String email) {
        return backend.find("employees", "email", email);
    }

    /** Gives the seed employee the level on each authorisation kind. */
    protected void grant(String email, int level, String... kinds) {
        for (String kind : kinds) {
            employee(email).getAsJsonObject("authorizations").addProperty(kind, level);
        }
    }

    /** The access token the backend gives at sign-in ("Bearer ..."). */
    protected String signIn(String email, String password) throws Exception {
        Request login = new Request.Builder().url(backend.url() + "/api/v1/loginDevice")
                .post(new FormBody.Builder().add("username", email).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        }
    }

    /**
     * The seed employee signed in with the seed's password as the login leaves it: token, organisation, branch and
     * employee ids stored, AppConfig.employee set with its branches; the menu's intent with the authorisations and
     * the employee (the same object as AppConfig.employee).
     */
    protected Intent signedIn(String email) throws Exception {
        JsonObject user = employee(email);
        Employee employee = (Employee) JsonUtils.fromJson(Employee.class, user.toString().replaceAll("\"branches\":\\[[^]]*],", ""));
        ArrayList<Branch> branches = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("branches")) {
            branches.add((Branch) JsonUtils.fromJson(Branch.class, backend.find("branches", "id", id.getAsString()).toString()));
        }
        employee.setBranches(branches);
        FeatureFlags.putString("AUTH_TOKEN", signIn(email, user.get("password").getAsString()));
        FeatureFlags.putString("organizationId", backend.data.getAsJsonObject("organization").get("id").getAsString());
        FeatureFlags.putString("branchId", user.get("branch").getAsString());
        FeatureFlags.putString("employeeId", employee.getId());
        AppConfig.instance.employee = employee;
        return new Intent(AppConfig.instance, MenuActivity.class)
                .putExtra(MenuActivity.EXTRA_AUTHORIZATIONS, (Authorizations) JsonUtils.fromJson(Authorizations.class, user.get("authorizations").toString()))
                .putExtra(MenuActivity.EXTRA_EMPLOYEE, employee);
    }

    /** Opens the menu for the sign-in's intent, a second after the last tap (a pushed task opens past the click gate). */
    protected MenuActivity openMenu(Intent signedIn) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        menu = Robolectric.buildActivity(MenuActivity.class, signedIn).setup().get();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    protected MenuActivity openMenu(String email) throws Exception {
        return openMenu(signedIn(email));
    }

    /** Opens the menu's drawer by its toolbar button and lets it slide open. */
    protected void openDrawer() {
        tap(menu.binding.includeTopToolbar.ivTopBarMenu);
        frames(menu.binding.drawerLayout);
    }

    /** Taps the tab and lets its pager slide to the page. */
    protected static void selectTab(TabLayout tabs, int position) {
        tap(tabs.getTabAt(position).view);
        frames(tabs.getRootView());
    }

    /** A second of frames, which the host doesn't draw: each view under the root scrolls on as a frame would make it. */
    private static void frames(View root) {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            computeScroll(root);
        }
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            computeScroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Runs the main looper until done holds (the stand-ins answer on other threads); else fails with the dialog's message. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out" + (latestDialog() == null ? "" : ": " + dialogMessage()));
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user's tap on the view, a second after the last one (AppUtils.isClickAllowed lets one tap a second through). */
    public static void tap(View view) {
        touch(view, () -> view, View::performClick);
    }

    /** A user's long press on the view. */
    protected static void longPress(View view) {
        touch(view, () -> view, View::performLongClick);
    }

    /** A user's tap on the row at the position (for an expandable list, its flat position). */
    protected static void tapRow(AdapterView<?> list, int position) {
        touch(list, () -> rowOnScreen(list, position), row -> list.performItemClick(row, position, list.getItemIdAtPosition(position)));
    }

    /** A user's long press on the row at the position. */
    protected static void longPressRow(AdapterView<?> list, int position) {
        touch(list, () -> rowOnScreen(list, position),
                row -> list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position)));
    }

    /** The list's own view of the row, the list scrolled to it first where it is out of sight. */
    protected static View rowOnScreen(AdapterView<?> list, int position) {
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A second after the last touch, checks that a person could touch the view (the taker: a row's list), then acts on it. */
    private static void touch(View taker, Supplier<View> find, Consumer<View> action) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = find.get();
        assertOnTop(view, taker);
        action.accept(view);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fails unless a person could tap the view: it is shown, part of it is seen inside its window (scrolled into
     * sight first, as a person scrolls), and a touch at the centre of that part goes to it, a view inside it, or
     * (for a list's row) the list that takes it.
     */
    private static void assertOnTop(View view, View taker) {
        String name = view == null ? "no view" : view.getClass().getSimpleName() + " " + idName(view);
        if (view == null || !view.isShown()) {
            fail(name + " is not shown");
        }
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen) || seen.width() * seen.height() < view.getWidth() * view.getHeight()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            ShadowLooper.idleMainLooper();
        }
        View root = view.getRootView();
        if (!view.getGlobalVisibleRect(seen) || seen.isEmpty() || !seen.intersect(0, 0, root.getWidth(), root.getHeight())) {
            fail(name + " has nothing seen inside its window");
        }
        View hit = hit(root, seen.exactCenterX(), seen.exactCenterY());
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view || v == taker && hit == taker) {
                return;
            }
        }
        fail(name + " is under " + (hit == null ? "nothing that takes a touch" : hit.getClass().getSimpleName() + " " + idName(hit)));
    }

    /** The view that takes a touch at (x, y) of the view's parent: children last drawn first, as a ViewGroup dispatches. */
    private static View hit(View view, float x, float y) {
        float[] at = {x + (view.getParent() instanceof View ? ((View) view.getParent()).getScrollX() : 0) - view.getLeft(),
                y + (view.getParent() instanceof View ? ((View) view.getParent()).getScrollY() : 0) - view.getTop()};
        if (!view.hasIdentityMatrix()) {
            view.getInverseMatrix().mapPoints(at);
        }
        if (view.getVisibility() != View.VISIBLE || !view.pointInView(at[0], at[1], 0)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            ArrayList<View> ordered = group.buildTouchDispatchChildList();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = ordered == null ? group.getChildAt(i) : ordered.get(i);
                View taker = hit(child, at[0], at[1]);
                if (taker != null) {
                    // an open drawer's layout takes a touch on the content beside it (and closes the drawer)
                    return view instanceof DrawerLayout && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY
                            && ((DrawerLayout) view).isDrawerVisible(GravityCompat.START) ? view : taker;
                }
            }
        }
        boolean takes = view.isClickable() || view.isLongClickable() || view instanceof AbsListView || shadowOf(view).getOnTouchListener() != null;
        return takes ? view : null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** Expands the group and taps its child row. */
    protected static void tapChild(ExpandableListView list, int group, int child) {
        tapRow(list, childPosition(list, group, child));
    }

    /** The flat position of the group's child row, the group expanded. */
    protected static int childPosition(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
    }

    /** The dialog shown last, or null. */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the dialog shown last. */
    protected static String dialogMessage() {
        TextView message = latestDialog().findViewById(android.R.id.message);
        return message == null ? null : String.valueOf(message.getText());
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert shown last (AndroidX's or the platform's). */
    protected static void tapDialogButton(int which) {
        Dialog dialog = latestDialog();
        tap(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which) : ((android.app.AlertDialog) dialog).getButton(which));
    }
}
