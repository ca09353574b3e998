package com.bravofen.audit.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.audit.tabs.ActivitiesListFragment;
import app.audit.tabs.ActivitiesTabFragment;
import app.menu.MenuFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.JsonUtils;

import backend.BackendServer;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Activities from the menu's tile: the task lists by kind, filter, create, edit, clone and assign. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {
    private BackendServer backend;
    private MenuActivity menu;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(getClass().getResourceAsStream("/backend-seed.json")).start();
        FeatureFlags.preferences.edit().remove("OFFLINE_MEDIA_ID").commit();
        AppUtils.lastClickTime = 0;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Ada signed in as MenuTest does, with read and write on every task kind; the activities tile opened. */
    private ActivitiesTabFragment openActivities() throws Exception {
        FeatureFlags.putString("AUTH_TOKEN", signIn("ada@harbour.test", "ada-pass-1"));
        // the server gives every audit a priority; the seed's first audit leaves it out
        backend.find("audits", "title", "Weekly safety round").addProperty("priority", "Normal");
        JsonObject user = backend.find("employees", "email", "ada@harbour.test");
        for (String kind : new String[] {"pot", "crt", "ret", "cot", "sct"}) {
            user.getAsJsonObject("authorizations").addProperty(kind, 15);
        }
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
        Intent intent = new Intent(AppConfig.instance, MenuActivity.class);
        intent.putExtra(MenuActivity.EXTRA_AUTHORIZATIONS,
                (Authorizations) JsonUtils.fromJson(Authorizations.class, user.get("authorizations").toString()));
        intent.putExtra(MenuActivity.EXTRA_EMPLOYEE, employee);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        click(((MenuFragment) menu.currentFragment()).binding.flMenu3);
        ActivitiesTabFragment tabs = (ActivitiesTabFragment) menu.currentFragment();
        await(() -> tabs.poolAudits != null);
        this.menu = menu;
        return tabs;
    }

    private static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void activitiesTileListsTheTasksByKind() throws Exception {
        ActivitiesTabFragment tabs = openActivities();
        // the seed's two single audits and its group of two; every kind's query answers alike
        assertEquals("[4, 4, 4, 4, 4]", java.util.Arrays.toString(tabs.tabCounts));
        ActivitiesListFragment first = (ActivitiesListFragment) tabs.tabPages.get(0);
        assertEquals(3, first.binding.elvTaskList.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void filterNarrowsTheList() throws Exception {
        ActivitiesTabFragment tabs = openActivities();
        click(menu.binding.includeBarBottom.inButtonsActivities.tvActivitiesFilterTask);
        assertTrue(tabs.filterState.isAdded());
        tabs.filterState.priorityType = AuditPriorityType.High;
        click(tabs.filterState.binding.btnTaskFilter);
        await(() -> "1".equals(tabs.tabCounts[0]));
    }

    @Test
    public void assignmentIsSentAndShown() throws Exception {
        ActivitiesTabFragment tabs = openActivities();
        android.widget.ExpandableListView list = ((ActivitiesListFragment) tabs.tabPages.get(0)).binding.elvTaskList;
        // the third row is the single open "Dock inspection"; its button assigns it
        click(list.getExpandableListAdapter().getGroupView(2, false, null, list).findViewById(com.bravofen.audit.R.id.ivClone));
        app.audit.tabs.CustomerFormFragment picker = (app.audit.tabs.CustomerFormFragment)
                menu.getSupportFragmentManager().findFragmentByTag("h");
        await(() -> picker.employeeAdapter.getCount() > 0);
        click(picker.binding.linEmployee);
        android.widget.ListView people = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList);
        String jon = backend.find("employees", "email", "jon@harbour.test").get("id").getAsString();
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            if (jon.equals(((Employee) people.getAdapter().getItem(i)).getId())) {
                people.performItemClick(people, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        click(picker.binding.btnYes);
        await(() -> jon.equals(String.valueOf(backend.find("audits", "name", "Dock inspection").get("employee")).replace("\"", "")));
    }

    @Test
    public void continuousTaskIsClonedToItsCustomer() throws Exception {
        backend.find("audits", "title", "Weekly safety round").addProperty("isContinuous", true);
        ActivitiesTabFragment tabs = openActivities();
        android.widget.ExpandableListView list = ((ActivitiesListFragment) tabs.tabPages.get(0)).binding.elvTaskList;
        click(list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(com.bravofen.audit.R.id.ivClone));
        app.audit.tabs.CustomerFormFragment picker = (app.audit.tabs.CustomerFormFragment)
                menu.getSupportFragmentManager().findFragmentByTag("h");
        click(picker.binding.linCustomer);
        android.widget.ListView customers = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList);
        customers.performItemClick(customers, 0, 0);
        ShadowLooper.idleMainLooper();
        // yes keeps the progress
        click(picker.binding.btnYes);
        await(() -> backend.data.getAsJsonArray("audits").size() == 5);
        assertEquals("\"0b6f2c1e-0000-4000-8000-000000000041\"",
                backend.data.getAsJsonArray("audits").get(4).getAsJsonObject().get("customer").toString());
    }

    /** The access token as the sign-in stores it ("Bearer ..."). */
    private String signIn(String user, String password) throws Exception {
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("username", user).add("password", password).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(backend.url() + "/api/v1/loginDevice").post(form).build()).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }
}
