package com.bravofen.audit.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.audit.callbacks.TaskDetailFragment;
import app.audit.tasks.MyTaskFragment;
import app.audit.tasks.MyTasksTabFragment;
import app.firebase.AppServices;
import app.menu.MenuFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.JsonUtils;

import backend.BackendServer;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.databinding.TabLayoutMyTaskBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** My tasks and task detail, opened from the menu's first tile against the backend and Firebase stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MyTasksTest {
    private static final String DOCK = "0b6f2c1e-0000-4000-8000-0000000000b4";
    private BackendServer backend;
    private MenuActivity menu;

    @Before
    public void signIn() throws Exception {
        backend = new BackendServer(getClass().getResourceAsStream("/backend-seed.json")).start();
        FeatureFlags.preferences.edit().remove("OFFLINE_MEDIA_ID").commit();
        AppUtils.lastClickTime = 0;
        JsonObject user = backend.find("employees", "email", "ada@harbour.test");
        String login = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/api/v1/loginDevice")
                .post(new FormBody.Builder().add("username", "ada@harbour.test").add("password", "ada-pass-1").build())
                .build()).execute().body().string();
        FeatureFlags.putString("AUTH_TOKEN", JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString());
        Employee employee = (Employee) JsonUtils.fromJson(Employee.class, user.toString().replaceAll("\"branches\":\\[[^]]*],", ""));
        ArrayList<Branch> branches = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("branches")) {
            branches.add((Branch) JsonUtils.fromJson(Branch.class, backend.find("branches", "id", id.getAsString()).toString()));
        }
        employee.setBranches(branches);
        FeatureFlags.putString("organizationId", backend.data.getAsJsonObject("organization").get("id").getAsString());
        FeatureFlags.putString("branchId", user.get("branch").getAsString());
        FeatureFlags.putString("employeeId", employee.getId());
        AppConfig.instance.employee = employee;
        Intent intent = new Intent(AppConfig.instance, MenuActivity.class)
                .putExtra(MenuActivity.EXTRA_AUTHORIZATIONS, (Authorizations) JsonUtils.fromJson(Authorizations.class, user.get("authorizations").toString()))
                .putExtra(MenuActivity.EXTRA_EMPLOYEE, employee);
        menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void click(android.view.View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Tile 0 opens my tasks and waits for the server's list. */
    private MyTasksTabFragment openMyTasks() throws InterruptedException {
        click(((MenuFragment) menu.currentFragment()).binding.flMenu1);
        MyTasksTabFragment tabs = (MyTasksTabFragment) menu.currentFragment();
        await(() -> !MyTasksTabFragment.cachedPage.getContent().isEmpty() && tabs.binding.tlTitles.getTabAt(0).getCustomView() != null
                && "4".equals(count(tabs, 0)));
        return tabs;
    }

    private static String count(MyTasksTabFragment tabs, int tab) {
        return TabLayoutMyTaskBinding.bind(tabs.binding.tlTitles.getTabAt(tab).getCustomView()).tvCount.getText().toString();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tabsListTheBranchTasksByState() throws Exception {
        MyTasksTabFragment tabs = openMyTasks();
        tabs.binding.vpContainer.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        // North Depot: the safety round and the dock inspection alone, the drill (Done) and the forklift check in one group
        assertEquals("1", count(tabs, 2));
        assertEquals("0", count(tabs, 3));
        assertEquals("1", count(tabs, 4));
        assertEquals(3, tabs.tabFragments.get(0).displayedGroups.size());
        assertEquals(1, tabs.tabFragments.get(4).displayedGroups.size());
    }

    @Test
    public void scannedTagOpensItsTaskAndAnUnknownCodeSaysSo() throws Exception {
        String org = FeatureFlags.getString("organizationId");
        Map<String, Object> branch = new HashMap<>();
        branch.put("id", FeatureFlags.getString("branchId"));
        Map<String, Object> tag = new HashMap<>();
        tag.put("id", "tag-gate");
        tag.put("name", "Gate 3");
        tag.put("type", "Qr");
        tag.put("validationCode", "QR-GATE-3");
        tag.put("branch", branch);
        tag.put("locationControl", false);
        AppServices.accountDocument().collection("organization").document(org).collection("tag").document("tag-gate").set(tag);
        Map<String, Object> audit = new HashMap<>();
        audit.put("id", DOCK);
        audit.put("name", "Dock inspection");
        audit.put("lastState", "Open");
        audit.put("priority", "Normal");
        audit.put("fastTags", Collections.singletonList("tag-gate"));
        audit.put("branches", Collections.singletonList(branch));
        AppServices.auditDocument().collection("organization").document(org).collection("audit").document(DOCK).set(audit);
        ShadowLooper.idleMainLooper();
        MyTasksTabFragment tabs = openMyTasks();

        tabs.onActivityResult(1004, Activity.RESULT_OK, new Intent().putExtra("CODE", "QR-UNKNOWN"));
        await(() -> latestDialog() != null && latestDialog().isShowing()
                && String.valueOf(((TextView) latestDialog().findViewById(android.R.id.message)).getText()).contains("QR-UNKNOWN"));
        latestDialog().dismiss();

        tabs.onActivityResult(1004, Activity.RESULT_OK, new Intent().putExtra("CODE", "QR-GATE-3"));
        await(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
                && latestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList) != null);
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> menu.currentFragment() instanceof TaskDetailFragment);
        assertEquals("Dock inspection", TaskDetailFragment.auditData.getName());
    }

    @Test
    public void detailShowsTheTaskAndSendsAStateChange() throws Exception {
        // the open dock inspection joins the depot group, so the open tab lists it under that group
        backend.find("audits", "id", DOCK).add("group", JsonParser.parseString("{\"id\":\"0b6f2c1e-0000-4000-8000-0000000000f1\"}"));
        MyTasksTabFragment tabs = openMyTasks();
        tabs.binding.vpContainer.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        MyTaskFragment open = tabs.tabFragments.get(2);
        ExpandableListView list = open.binding.elvTaskList;
        list.expandGroup(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        await(() -> menu.currentFragment() instanceof TaskDetailFragment);
        TaskDetailFragment detail = (TaskDetailFragment) menu.currentFragment();
        assertEquals(DOCK, TaskDetailFragment.auditData.getId());
        await(() -> detail.binding.tlTitlesMyTask.getTabCount() >= 3);

        click(menu.binding.includeBarBottom.inButtonsTasks.tvChangeState);
        // Open moves on to in progress (first in the list), then the confirmation
        AlertDialog states = latestDialog();
        states.getListView().performItemClick(states.getListView(), 0, 0);
        ShadowLooper.idleMainLooper();
        await(() -> latestDialog() != states && latestDialog().isShowing());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> backend.find("audits", "id", DOCK).has("state"));
        assertEquals("Progress", backend.find("audits", "id", DOCK).get("state").getAsString());
        await(() -> menu.getString(com.bravofen.audit.data.enums.AuditStateType.Progress.getName())
                .equals(menu.binding.includeBarBottom.inButtonsTasks.tvChangeState.getText().toString()));
    }
}
