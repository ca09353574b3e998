package com.bravofen.audit.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.audit.createtask.CreateTaskAssigneeFragment;
import app.audit.createtask.CreateTaskGeneralInfoFragment;
import app.audit.createtask.CreateTaskTabFragment;
import app.audit.createtask.CreateTaskTimingFragment;

import app.audit.tabs.ActivitiesListFragment;
import app.audit.tabs.ActivitiesTabFragment;
import app.menu.MenuFragment;
import app.prefs.FeatureFlags;
import app.tabs.TabPagerAdapter;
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
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.google.firebase.firestore.FirebaseFirestore;

/** Activities from the menu's tile: the task lists by kind, filter, create, edit, clone and assign. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {
    private BackendServer backend;
    private MenuActivity menu;

    @Before
    public void startBackend() throws Exception {
        // nothing stored by an earlier test: FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
        FirebaseFirestore.getInstance().clear();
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

    /** The names of the tasks a tab lists, a group's tasks in its place. */
    private static String names(ActivitiesTabFragment tabs, int tab) {
        return ((ActivitiesListFragment) tabs.tabPages.get(tab)).auditPage.getContent().stream()
                .flatMap(entry -> entry.getAudit() != null ? java.util.stream.Stream.of(entry.getAudit()) : entry.getAuditGroup().getAudits().stream())
                .map(com.bravofen.audit.data.res.audit.AuditData::getName).collect(java.util.stream.Collectors.toList()).toString();
    }

    @Test
    public void activitiesTileListsTheTasksByKind() throws Exception {
        ActivitiesTabFragment tabs = openActivities();
        assertEquals("[3, 3, 5, 1, 1]", java.util.Arrays.toString(tabs.tabCounts));
        // unassigned, reported by Ada, real-time, continuous and planned
        assertEquals("[Crane inspection, Fence patrol, Bollard check]", names(tabs, 0));
        assertEquals("[Monthly fire drill, Forklift check, Dock inspection]", names(tabs, 1));
        assertEquals("[Weekly safety round, Monthly fire drill, Forklift check, Fence patrol, Bollard check]", names(tabs, 2));
        assertEquals("[Crane inspection]", names(tabs, 3));
        assertEquals("[Dock inspection]", names(tabs, 4));
    }

    @Test
    public void filterNarrowsTheList() throws Exception {
        ActivitiesTabFragment tabs = openActivities();
        click(menu.binding.includeBarBottom.inButtonsActivities.tvActivitiesFilterTask);
        assertTrue(tabs.filterState.isAdded());
        tabs.filterState.priorityType = AuditPriorityType.High;
        tabs.filterState.stateType = com.bravofen.audit.data.enums.AuditStateType.Fail;
        click(tabs.filterState.binding.btnTaskFilter);
        // the failed forklift check alone, reported by Ada and real-time
        await(() -> "[0, 1, 1, 0, 0]".equals(java.util.Arrays.toString(tabs.tabCounts)));
    }

    @Test
    public void assignmentIsSentAndShown() throws Exception {
        ActivitiesTabFragment tabs = openActivities();
        android.widget.ExpandableListView list = ((ActivitiesListFragment) tabs.tabPages.get(0)).binding.elvTaskList;
        String jon = backend.find("employees", "email", "jon@harbour.test").get("id").getAsString();
        // the pool's second row is the single unassigned "Fence patrol"; its button assigns it
        assignTo(jon, list.getExpandableListAdapter().getGroupView(1, false, null, list).findViewById(com.bravofen.audit.R.id.ivClone));
        await(() -> jon.equals(String.valueOf(backend.find("audits", "name", "Fence patrol").get("assignedEmployee")).replace("\"", "")));
        // a task in a group has its own button: the bollard check in "Quay patrols"
        assignTo(jon, list.getExpandableListAdapter().getChildView(2, 0, false, null, list).findViewById(com.bravofen.audit.R.id.ivClone));
        await(() -> jon.equals(String.valueOf(backend.find("audits", "name", "Bollard check").get("assignedEmployee")).replace("\"", "")));
    }

    /** Taps a row's assign button, picks the employee in the picker and confirms. */
    private void assignTo(String employee, View button) {
        click(button);
        app.audit.tabs.CustomerFormFragment picker = (app.audit.tabs.CustomerFormFragment)
                menu.getSupportFragmentManager().findFragmentByTag("h");
        await(() -> picker.employeeAdapter.getCount() > 0);
        click(picker.binding.linEmployee);
        android.widget.ListView people = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList);
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            if (employee.equals(((Employee) people.getAdapter().getItem(i)).getId())) {
                people.performItemClick(people, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        click(picker.binding.btnYes);
    }

    @Test
    public void taskOutsideAGroupOpensFromItsRow() throws Exception {
        adminWithForm();
        ActivitiesTabFragment tabs = openActivities();
        ExpandableListView list = ((ActivitiesListFragment) tabs.tabPages.get(1)).binding.elvTaskList;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the second row of Ada's reported tasks, the dock inspection, is in no group
        list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        assertEquals("0b6f2c1e-0000-4000-8000-0000000000b4", loadedForm().auditData.getId());
    }

    @Test
    public void continuousTaskIsClonedToItsCustomer() throws Exception {
        // the pool's first row, the continuous "Crane inspection"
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
        await(() -> backend.data.getAsJsonArray("audits").size() == 8);
        assertEquals("\"0b6f2c1e-0000-4000-8000-000000000041\"",
                backend.data.getAsJsonArray("audits").get(7).getAsJsonObject().get("customer").toString());
        assertEquals(menu.getString(com.bravofen.audit.R.string.audit_cloned), dialogMessage());
    }

    /** An organisation admin, and a question form for tasks (the seed has none). */
    private void adminWithForm() {
        JsonObject form = new JsonObject();
        form.addProperty("id", "0b6f2c1e-0000-4000-8000-0000000000c1");
        form.addProperty("name", "Dock walk");
        backend.data.add("questionForms", new com.google.gson.JsonArray());
        backend.data.getAsJsonArray("questionForms").add(form);
        FeatureFlags.preferences.edit().putBoolean("organizationAdmin", true).commit();
    }

    /** The activities bar's add button opens the five-tab task form once its lists have loaded. */
    private CreateTaskTabFragment openNewTask() throws Exception {
        adminWithForm();
        openActivities();
        click(menu.binding.includeBarBottom.inButtonsActivities.tvActivitiesAddTask);
        return loadedForm();
    }

    private CreateTaskTabFragment loadedForm() {
        await(() -> menu.currentFragment() instanceof CreateTaskTabFragment
                && ((CreateTaskTabFragment) menu.currentFragment()).binding.vpContainer.getAdapter() != null);
        CreateTaskTabFragment form = (CreateTaskTabFragment) menu.currentFragment();
        ShadowLooper.idleMainLooper();
        return form;
    }

    @SuppressWarnings("unchecked")
    private static <T> T tab(CreateTaskTabFragment form, int index) {
        return (T) ((TabPagerAdapter) form.binding.vpContainer.getAdapter()).getItem(index);
    }

    /** The message of the dialog on top, once it is there. */
    private static String dialogMessage() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
    }

    @Test
    public void newTaskWithFormTimeAndAssigneeIsCreatedAndListed() throws Exception {
        CreateTaskTabFragment form = openNewTask();
        assertEquals(5, form.binding.vpContainer.getAdapter().getCount());
        CreateTaskTimingFragment timing = tab(form, 2);
        click(timing.binding.tvExpectedStartTime);
        timing.onTimeSet((TimePickerDialog) menu.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(timing.binding.tvExpectedStartTime.getId())), 9, 30, 0);
        CreateTaskAssigneeFragment assignee = tab(form, 1);
        click(assignee.binding.linResponsibleEmployee);
        ListView people = ShadowDialog.getLatestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList);
        String jon = backend.find("employees", "email", "jon@harbour.test").get("id").getAsString();
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            if (jon.equals(((Employee) people.getAdapter().getItem(i)).getId())) {
                people.performItemClick(people, i, i);
            }
        }
        // a dependency searched for by name: of the tasks only the dock inspection holds "dock"
        click(assignee.binding.linDependencies);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(com.bravofen.audit.R.id.tetSearch)).setText("dock");
        ListView found = ShadowDialog.getLatestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList);
        await(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(found, 0, 0);
        click(menu.binding.includeBarBottom.inButtonsCreateTask.tvSaveTask);
        assertEquals(menu.getString(com.bravofen.audit.R.string.message_task_saved), dialogMessage());
        JsonObject created = backend.find("audits", "name", "Dock walk");
        assertEquals("Dock inspection", created.getAsJsonArray("dependencies").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("0b6f2c1e-0000-4000-8000-0000000000c1", created.getAsJsonObject("questionForm").get("id").getAsString());
        assertEquals("09:30", created.get("estStartTime").getAsString());
        assertEquals(jon, created.getAsJsonObject("assignedEmployee").get("id").getAsString());
        // confirming goes back to the activities, which list the new task among those Ada reported
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ActivitiesTabFragment tabs = (ActivitiesTabFragment) menu.currentFragment();
        await(() -> "4".equals(tabs.tabCounts[1]));
    }

    @Test
    public void editOfATaskIsSaved() throws Exception {
        adminWithForm();
        ActivitiesTabFragment tabs = openActivities();
        // the "Depot safety" group on the second tab; its second task is "Forklift check"
        ExpandableListView list = ((ActivitiesListFragment) tabs.tabPages.get(1)).binding.elvTaskList;
        list.expandGroup(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        CreateTaskTabFragment form = loadedForm();
        assertEquals("0b6f2c1e-0000-4000-8000-0000000000b3", form.auditData.getId());
        CreateTaskGeneralInfoFragment general = tab(form, 0);
        general.binding.teTaskName.setText("Forklift check, east bay");
        click(menu.binding.includeBarBottom.inButtonsCreateTask.tvSaveTask);
        assertEquals(menu.getString(com.bravofen.audit.R.string.message_task_saved), dialogMessage());
        JsonObject saved = backend.find("audits", "id", "0b6f2c1e-0000-4000-8000-0000000000b3");
        assertEquals("Forklift check, east bay", saved.get("name").getAsString());
        assertEquals("Quay Logistics", saved.getAsJsonObject("customer").get("name").getAsString());
    }

    @Test
    public void generalTabPickerOpensItsList() throws Exception {
        CreateTaskTabFragment form = openNewTask();
        CreateTaskGeneralInfoFragment general = tab(form, 0);
        click(general.binding.linQuestionForm);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((ListView) ShadowDialog.getLatestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList)).getAdapter().getCount());
    }

    @Test
    public void taskWithoutANameIsRefused() throws Exception {
        CreateTaskTabFragment form = openNewTask();
        CreateTaskGeneralInfoFragment general = tab(form, 0);
        general.binding.teTaskName.setText("");
        click(menu.binding.includeBarBottom.inButtonsCreateTask.tvSaveTask);
        assertEquals(menu.getString(2131821731), dialogMessage());
        assertEquals(7, backend.data.getAsJsonArray("audits").size());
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
