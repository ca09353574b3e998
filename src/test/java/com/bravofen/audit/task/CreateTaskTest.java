/*
 * Drives the activities screen reached from the third menu tile, against seeded backend data. The
 * screen shows five tabs of tasks (unassigned, reported by the user, real-time, continuous and
 * planned) and keeps their counts in tabCounts; names() flattens a tab's page into task names,
 * expanding each group into its tasks. Assigning and cloning go through the CustomerFormFragment
 * picker, found under the fragment tag "h". Creating and editing go through CreateTaskTabFragment,
 * whose five pager tabs hold the general, assignee and timing parts. Results are checked on the
 * backend records and on the messages shown.
 */
package com.bravofen.audit.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import app.audit.createtask.CreateTaskAssigneeFragment;
import app.audit.createtask.CreateTaskGeneralInfoFragment;
import app.audit.createtask.CreateTaskTabFragment;
import app.audit.createtask.CreateTaskTimingFragment;

import app.audit.tabs.ActivitiesListFragment;
import app.audit.tabs.ActivitiesTabFragment;
import app.menu.MenuFragment;
import app.prefs.FeatureFlags;
import app.tabs.TabPagerAdapter;

import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.res.Employee;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Activities from the menu's tile: the task lists by kind, filter, create, edit, clone and assign. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest extends ScreenTestBase {

    /** Ada signed in with read and write on every task kind; the activities tile opened. */
    private ActivitiesTabFragment openActivities() throws Exception {
        // grant comes from ScreenTestBase; the five codes are the rights for the task kinds this
        // screen lists.
        grant("ada@harbour.test", 15, "pot", "crt", "ret", "cot", "sct");
        openMenu("ada@harbour.test");
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu3);
        ActivitiesTabFragment tabs = (ActivitiesTabFragment) menu.currentFragment();
        // poolAudits is set when the unassigned list arrives, so by then the tabs have data to
        // inspect.
        await(() -> tabs.poolAudits != null);
        return tabs;
    }

    /** The names of the tasks a tab lists, a group's tasks in its place. */
    private static String names(ActivitiesTabFragment tabs, int tab) {
        // Each page entry holds either a single audit or a group; a group contributes all its
        // audits in place, in their list order.
        return ((ActivitiesListFragment) tabs.tabPages.get(tab)).auditPage.getContent().stream()
                .flatMap(entry -> entry.getAudit() != null ? java.util.stream.Stream.of(entry.getAudit()) : entry.getAuditGroup().getAudits().stream())
                .map(com.bravofen.audit.data.res.audit.AuditData::getName).collect(java.util.stream.Collectors.toList()).toString();
    }

    @Test
    public void activitiesTileListsTheTasksByKind() throws Exception {
        ActivitiesTabFragment tabs = openActivities();
        // Counts per tab in tab order; a task can be counted in more than one tab, since the
        // real-time tab repeats tasks shown elsewhere.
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
        tap(menu.binding.includeBarBottom.inButtonsActivities.tvActivitiesFilterTask);
        assertTrue(tabs.filterState.isAdded());
        // The filter's fields are set directly on its state instead of through its pickers;
        // pressing the filter button applies them.
        tabs.filterState.priorityType = AuditPriorityType.High;
        tabs.filterState.stateType = com.bravofen.audit.data.enums.AuditStateType.Fail;
        tap(tabs.filterState.binding.btnTaskFilter);
        // the failed forklift check alone, reported by Ada and real-time
        await(() -> "[0, 1, 1, 0, 0]".equals(java.util.Arrays.toString(tabs.tabCounts)));
    }

    @Test
    public void assignmentIsSentAndShown() throws Exception {
        ActivitiesTabFragment tabs = openActivities();
        android.widget.ExpandableListView list = ((ActivitiesListFragment) tabs.tabPages.get(0)).binding.elvTaskList;
        String jon = backend.find("employees", "email", "jon@harbour.test").get("id").getAsString();
        // the pool's second row is the single unassigned "Fence patrol"; its button assigns it
        assignTo(jon, list.getChildAt(1).findViewById(com.bravofen.audit.R.id.ivClone));
        // get returns null when the field is missing, which String.valueOf turns into "null". A
        // string value prints with quotes, which replace strips, so the comparison can be polled
        // before and after the assignment lands.
        await(() -> jon.equals(String.valueOf(backend.find("audits", "name", "Fence patrol").get("assignedEmployee")).replace("\"", "")));
        // the pool, reloaded without it, has "Quay patrols" second; a task in a group has its own button: the bollard check
        await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        // childPosition and rowOnScreen come from ScreenTestBase and turn group 1, child 0 into
        // the row view on screen. Assigning uses the same ivClone button id as cloning.
        assignTo(jon, rowOnScreen(list, childPosition(list, 1, 0)).findViewById(com.bravofen.audit.R.id.ivClone));
        await(() -> jon.equals(String.valueOf(backend.find("audits", "name", "Bollard check").get("assignedEmployee")).replace("\"", "")));
    }

    @Test
    public void taskInAGroupWithoutAStateIsDrawn() throws Exception {
        // the bollard check, in the pool's third row "Quay patrols", before any state is set
        backend.find("audits", "name", "Bollard check").remove("lastState");
        ActivitiesTabFragment tabs = openActivities();
        ExpandableListView list = ((ActivitiesListFragment) tabs.tabPages.get(0)).binding.elvTaskList;
        // Group 2, child 0 of the pool is the task whose state was removed.
        View row = rowOnScreen(list, childPosition(list, 2, 0));
        assertEquals("Bollard check", ((android.widget.TextView) row.findViewById(com.bravofen.audit.R.id.tvName)).getText().toString());
    }

    /** Taps a row's assign button, picks the employee in the picker and confirms. */
    private void assignTo(String employee, View button) {
        // The row button shows the picker fragment; its employee list fills in asynchronously,
        // hence the wait before opening it.
        tap(button);
        app.audit.tabs.CustomerFormFragment picker = (app.audit.tabs.CustomerFormFragment)
                menu.getSupportFragmentManager().findFragmentByTag("h");
        await(() -> picker.employeeAdapter.getCount() > 0);
        tap(picker.binding.linEmployee);
        ListView people = latestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList);
        // Every row with the wanted id is tapped; the picker then holds that employee when yes is
        // pressed.
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            if (employee.equals(((Employee) people.getAdapter().getItem(i)).getId())) {
                tapRow(people, i);
            }
        }
        tap(picker.binding.btnYes);
    }

    @Test
    public void taskOutsideAGroupOpensFromItsRow() throws Exception {
        adminWithForm();
        ActivitiesTabFragment tabs = openActivities();
        selectTab(tabs.binding.tlTitles, 1);
        ExpandableListView list = ((ActivitiesListFragment) tabs.tabPages.get(1)).binding.elvTaskList;
        // the second row of Ada's reported tasks, the dock inspection, is in no group
        tapRow(list, 1);
        assertEquals("0b6f2c1e-0000-4000-8000-0000000000b4", loadedForm().auditData.getId());
    }

    @Test
    public void continuousTaskIsClonedToItsCustomer() throws Exception {
        // the pool's first row, the continuous "Crane inspection"
        ActivitiesTabFragment tabs = openActivities();
        android.widget.ExpandableListView list = ((ActivitiesListFragment) tabs.tabPages.get(0)).binding.elvTaskList;
        // Row 0 of the pool is a single task; its button opens the same picker used for assigning.
        tap(list.getChildAt(0).findViewById(com.bravofen.audit.R.id.ivClone));
        app.audit.tabs.CustomerFormFragment picker = (app.audit.tabs.CustomerFormFragment)
                menu.getSupportFragmentManager().findFragmentByTag("h");
        tap(picker.binding.linCustomer);
        // The first customer in the search list is chosen.
        tapRow(latestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList), 0);
        // yes keeps the progress
        tap(picker.binding.btnYes);
        // The seed has seven audits; the clone is appended as the eighth, and the backend stores
        // its customer as a bare id string, hence the quoted comparison.
        await(() -> backend.data.getAsJsonArray("audits").size() == 8);
        assertEquals("\"0b6f2c1e-0000-4000-8000-000000000041\"",
                backend.data.getAsJsonArray("audits").get(7).getAsJsonObject().get("customer").toString());
        assertEquals(menu.getString(com.bravofen.audit.R.string.audit_cloned), awaitMessage());
    }

    /** An organisation admin, and a question form for tasks (the seed has none). */
    private void adminWithForm() {
        JsonObject form = new JsonObject();
        form.addProperty("id", "0b6f2c1e-0000-4000-8000-0000000000c1");
        form.addProperty("name", "Dock walk");
        // Replaces any existing questionForms array with one holding only this form, which is why
        // the general tab's picker lists exactly one entry.
        backend.data.add("questionForms", new com.google.gson.JsonArray());
        backend.data.getAsJsonArray("questionForms").add(form);
        // commit writes synchronously, so the admin flag is in place before the menu reads it.
        FeatureFlags.preferences.edit().putBoolean("organizationAdmin", true).commit();
    }

    /** The activities bar's add button opens the five-tab task form once its lists have loaded. */
    private CreateTaskTabFragment openNewTask() throws Exception {
        // The form and flag must exist before the activities open, since the add button and the
        // form's lists depend on them.
        adminWithForm();
        openActivities();
        tap(menu.binding.includeBarBottom.inButtonsActivities.tvActivitiesAddTask);
        return loadedForm();
    }

    private CreateTaskTabFragment loadedForm() {
        // The pager adapter is set only after the form's lists have loaded; waiting for it means
        // tab() has an adapter to read.
        await(() -> menu.currentFragment() instanceof CreateTaskTabFragment
                && ((CreateTaskTabFragment) menu.currentFragment()).binding.vpContainer.getAdapter() != null);
        CreateTaskTabFragment form = (CreateTaskTabFragment) menu.currentFragment();
        // Idling once more lets the pager create its tab fragments before tests reach into their
        // bindings.
        ShadowLooper.idleMainLooper();
        return form;
    }

    @SuppressWarnings("unchecked")
    private static <T> T tab(CreateTaskTabFragment form, int index) {
        // Unchecked cast: the caller's variable type picks the tab class, and a wrong index throws
        // ClassCastException at the assignment.
        return (T) ((TabPagerAdapter) form.binding.vpContainer.getAdapter()).getItem(index);
    }

    /** The message of the dialog on top, once it is there. */
    private static String awaitMessage() {
        // A dialog can be showing before its message view exists, so all three conditions are
        // polled.
        await(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(android.R.id.message) != null);
        return dialogMessage();
    }

    @Test
    public void newTaskWithFormTimeAndAssigneeIsCreatedAndListed() throws Exception {
        CreateTaskTabFragment form = openNewTask();
        assertEquals(5, form.binding.vpContainer.getAdapter().getCount());
        // Timing is tab 2; it is also selected so its views are attached before the tap.
        CreateTaskTimingFragment timing = tab(form, 2);
        selectTab(form.binding.tlTitles, 2);
        tap(timing.binding.tvExpectedStartTime);
        // The time picker is found under a tag made from the start-time view's id; setting 9, 30,
        // 0 is stored as "09:30".
        timing.onTimeSet((TimePickerDialog) menu.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(timing.binding.tvExpectedStartTime.getId())), 9, 30, 0);
        CreateTaskAssigneeFragment assignee = tab(form, 1);
        selectTab(form.binding.tlTitles, 1);
        tap(assignee.binding.linResponsibleEmployee);
        ListView people = latestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList);
        String jon = backend.find("employees", "email", "jon@harbour.test").get("id").getAsString();
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            if (jon.equals(((Employee) people.getAdapter().getItem(i)).getId())) {
                tapRow(people, i);
            }
        }
        // a dependency searched for by name: of the tasks only the dock inspection holds "dock"
        tap(assignee.binding.linDependencies);
        ((TextView) latestDialog().findViewById(com.bravofen.audit.R.id.tetSearch)).setText("dock");
        ListView found = latestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList);
        await(() -> found.getAdapter().getCount() == 1);
        tapRow(found, 0);
        tap(menu.binding.includeBarBottom.inButtonsCreateTask.tvSaveTask);
        assertEquals(menu.getString(com.bravofen.audit.R.string.message_task_saved), awaitMessage());
        // The created record is found by the question form's name, and it carries that form's id.
        JsonObject created = backend.find("audits", "name", "Dock walk");
        assertEquals("Dock inspection", created.getAsJsonArray("dependencies").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("0b6f2c1e-0000-4000-8000-0000000000c1", created.getAsJsonObject("questionForm").get("id").getAsString());
        assertEquals("09:30", created.get("estStartTime").getAsString());
        assertEquals(jon, created.getAsJsonObject("assignedEmployee").get("id").getAsString());
        // confirming goes back to the activities, which list the new task among those Ada reported
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        ActivitiesTabFragment tabs = (ActivitiesTabFragment) menu.currentFragment();
        await(() -> "4".equals(tabs.tabCounts[1]));
    }

    @Test
    public void editOfATaskIsSaved() throws Exception {
        adminWithForm();
        ActivitiesTabFragment tabs = openActivities();
        // the "Depot safety" group on the second tab; its second task is "Forklift check"
        selectTab(tabs.binding.tlTitles, 1);
        ExpandableListView list = ((ActivitiesListFragment) tabs.tabPages.get(1)).binding.elvTaskList;
        tapChild(list, 0, 1);
        CreateTaskTabFragment form = loadedForm();
        assertEquals("0b6f2c1e-0000-4000-8000-0000000000b3", form.auditData.getId());
        CreateTaskGeneralInfoFragment general = tab(form, 0);
        general.binding.teTaskName.setText("Forklift check, east bay");
        // Only the name is changed; the customer check below shows the other fields were sent
        // unchanged.
        tap(menu.binding.includeBarBottom.inButtonsCreateTask.tvSaveTask);
        assertEquals(menu.getString(com.bravofen.audit.R.string.message_task_saved), awaitMessage());
        JsonObject saved = backend.find("audits", "id", "0b6f2c1e-0000-4000-8000-0000000000b3");
        assertEquals("Forklift check, east bay", saved.get("name").getAsString());
        assertEquals("Quay Logistics", saved.getAsJsonObject("customer").get("name").getAsString());
    }

    @Test
    public void generalTabPickerOpensItsList() throws Exception {
        CreateTaskTabFragment form = openNewTask();
        CreateTaskGeneralInfoFragment general = tab(form, 0);
        // The question form picker lists what the backend holds: the single form added by
        // adminWithForm.
        tap(general.binding.linQuestionForm);
        assertTrue(latestDialog().isShowing());
        assertEquals(1, ((ListView) latestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList)).getAdapter().getCount());
    }

    @Test
    public void taskWithoutANameIsRefused() throws Exception {
        CreateTaskTabFragment form = openNewTask();
        CreateTaskGeneralInfoFragment general = tab(form, 0);
        general.binding.teTaskName.setText("");
        tap(menu.binding.includeBarBottom.inButtonsCreateTask.tvSaveTask);
        // An empty name is refused with a message compared against a string resource id, and the
        // unchanged count of seven shows no record was created.
        assertEquals(menu.getString(2131821731), awaitMessage());
        assertEquals(7, backend.data.getAsJsonArray("audits").size());
    }
}
