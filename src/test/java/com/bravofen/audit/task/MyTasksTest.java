/*
 * Robolectric tests that sign one account in, open the menu and tap its first tile to reach the
 * my-tasks tabs, then check the tab counts, starting the dock inspection from a scanned QR tag,
 * answering and commenting it in Firestore, an error dialog from a request made just before
 * leaving, a state change and a beacon scan that times out. openMyTasks, startDockFromTag and
 * openDock are the shared ways in, and each waits until its screen has data. The assertions read
 * static state the screens keep, such as MyTasksTabFragment.cachedPage,
 * TaskDetailFragment.auditData, AuditFormFragment.currentQuestion and
 * MyTaskCommentsFragment.comments. Firestore is read back through ongoing and result, and the REST
 * side through backend.
 */
package com.bravofen.audit.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.audit.callbacks.TaskDetailFragment;
import app.audit.tasks.MyTaskFragment;
import app.audit.tasks.MyTasksTabFragment;
import app.firebase.AppServices;
import app.menu.MenuFragment;
import app.prefs.FeatureFlags;

import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.databinding.TabLayoutMyTaskBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** My tasks and task detail, opened from the menu's first tile against the backend and Firebase stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MyTasksTest extends ScreenTestBase {
    /**
     * Id of the dock inspection: startDockFromTag writes the Firestore audit under it, openDock
     * expects the detail to show it, and the backend lookups find the same task by it.
     */
    private static final String DOCK = "0b6f2c1e-0000-4000-8000-0000000000b4";

    /**
     * Runs before each test: grants the account the rights passed to grant, then opens the menu
     * activity signed in as it, so every test starts from `menu`.
     */
    @Before
    public void signInAllowedToAnswerAndComment() throws Exception {
        grant("ada@harbour.test", 14, "astq", "astc");
        openMenu("ada@harbour.test");
    }

    /** Tile 0 opens my tasks and waits for the server's list. */
    private MyTasksTabFragment openMyTasks() throws InterruptedException {
        // The menu swaps in the tabs fragment, which is then read back from currentFragment.
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu1);
        MyTasksTabFragment tabs = (MyTasksTabFragment) menu.currentFragment();
        // All three conditions are needed: the cached page must hold the server's tasks, the tab
        // must have its custom view (count would throw without it), and tab 0 must already show 4,
        // the branch's four tasks.
        await(() -> !MyTasksTabFragment.cachedPage.getContent().isEmpty() && tabs.binding.tlTitles.getTabAt(0).getCustomView() != null
                && "4".equals(count(tabs, 0)));
        return tabs;
    }

    /**
     * Reads the number badge of one tab by binding the custom view the fragment sets on it.
     */
    private static String count(MyTasksTabFragment tabs, int tab) {
        return TabLayoutMyTaskBinding.bind(tabs.binding.tlTitles.getTabAt(tab).getCustomView()).tvCount.getText().toString();
    }

    @Test
    public void tabsListTheBranchTasksByState() throws Exception {
        MyTasksTabFragment tabs = openMyTasks();
        // The last tab is selected before its fragment's displayedGroups are read.
        selectTab(tabs.binding.tlTitles, 4);
        // Ada's tasks at North Depot: the safety round and the dock inspection (both open) alone, the drill (Done) and the
        // forklift check (failed) in one group
        assertEquals("2", count(tabs, 2));
        assertEquals("0", count(tabs, 3));
        assertEquals("1", count(tabs, 4));
        // Tab 0 lists the four tasks as three rows: two open tasks alone plus one group of two.
        assertEquals(3, tabs.tabFragments.get(0).displayedGroups.size());
        assertEquals(1, tabs.tabFragments.get(4).displayedGroups.size());
    }

    /**
     * The dock inspection waits for the gate's QR tag; scanning it on my tasks and choosing the task in the result
     * dialog starts it as Ada's ongoing task, with one selection question.
     */
    private MyTasksTabFragment startDockFromTag(String code) throws Exception {
        // Writes the tag and the audit straight to Firestore. The tag's validationCode is what a
        // scan must match, and the audit's fastTags names the tag's document id, which links the
        // two.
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
        // The tag goes under the account document, while the audit goes under the audit document.
        AppServices.accountDocument().collection("organization").document(org).collection("tag").document("tag-gate").set(tag);
        Map<String, Object> audit = new HashMap<>();
        audit.put("id", DOCK);
        audit.put("name", "Dock inspection");
        audit.put("lastState", "Open");
        audit.put("priority", "Normal");
        audit.put("fastTags", Collections.singletonList("tag-gate"));
        audit.put("branches", Collections.singletonList(branch));
        audit.put("lastBranches", Collections.singletonList(branch));
        audit.put("lastCustomer", Collections.singletonMap("id", "customer-harbour"));
        audit.put("reporter", Collections.singletonMap("id", FeatureFlags.getString("employeeId")));
        Map<String, Object> question = new HashMap<>();
        question.put("id", "q-dock-1");
        question.put("name", "Dock doors shut?");
        question.put("type", "Selection");
        question.put("selections", java.util.Arrays.asList(selection("s-yes", "Yes"), selection("s-no", "No")));
        audit.put("questions", Collections.singletonList(question));
        AppServices.auditDocument().collection("organization").document(org).collection("audit").document(DOCK).set(audit);
        // Lets the Firestore writes and their listeners run before the list is opened.
        ShadowLooper.idleMainLooper();
        MyTasksTabFragment tabs = openMyTasks();
        // Delivers a scan result directly, with request code 1004 and the scanned text in the CODE
        // extra, without starting a scanner.
        tabs.onActivityResult(1004, Activity.RESULT_OK, new Intent().putExtra("CODE", code));
        // Waits for any dialog with a positive button, so both the unknown-code message and the
        // task list dialog end the wait.
        await(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(android.R.id.button1) != null);
        return tabs;
    }

    /**
     * One selection of a Selection question, in the map shape the audit document uses.
     */
    private static Map<String, Object> selection(String id, String name) {
        Map<String, Object> selection = new HashMap<>();
        selection.put("id", id);
        selection.put("name", name);
        return selection;
    }

    /** The documents of one of Ada's ongoing tasks' collections in Firestore. */
    private static java.util.List<com.google.firebase.firestore.DocumentSnapshot> ongoing(String id, String collection) {
        // Ongoing tasks sit under organization/{org}/employeeAuditOnGoing/{employee}/auditOnGoing.
        com.google.firebase.firestore.CollectionReference tasks = AppServices.auditDocument().collection("organization")
                .document(FeatureFlags.getString("organizationId")).collection("employeeAuditOnGoing")
                .document(FeatureFlags.getString("employeeId")).collection("auditOnGoing");
        // With a null id the task documents themselves are listed and collection is ignored;
        // otherwise that sub-collection of the task is listed.
        return (id == null ? tasks : tasks.document(id).collection(collection)).get().getResult().getDocuments();
    }

    /** A field of the first result of an ongoing task that has it. */
    private static String result(String task, String field) {
        // Returns the first document, in the order the query gives, whose field is a non-null
        // string. It returns null when none has it yet, which the callers' await polls on.
        for (com.google.firebase.firestore.DocumentSnapshot result : ongoing(task, "auditResult")) {
            if (result.getString(field) != null) {
                return result.getString(field);
            }
        }
        return null;
    }

    @Test
    public void scannedTagStartsItsTaskAndAnUnknownCodeSaysSo() throws Exception {
        startDockFromTag("QR-UNKNOWN");
        // An unmatched code gets a message dialog that names the code.
        assertTrue(dialogMessage().contains("QR-UNKNOWN"));
        latestDialog().dismiss();

        ((MyTasksTabFragment) menu.currentFragment()).onActivityResult(1004, Activity.RESULT_OK, new Intent().putExtra("CODE", "QR-GATE-3"));
        // Waits for the dialog holding lvSearchList, the list of tasks found for the tag, rather
        // than a message dialog.
        await(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(com.bravofen.audit.R.id.lvSearchList) != null);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        await(() -> menu.currentFragment() instanceof TaskDetailFragment);
        assertEquals("Dock inspection", TaskDetailFragment.auditData.getName());
        // a new task of Ada's, in progress, held in Firestore with its question
        assertTrue(TaskDetailFragment.firstLoad);
        // Exactly one ongoing task exists, so the tag started one task and no duplicate.
        assertEquals(1, ongoing(null, null).size());
        assertEquals("Progress", ongoing(null, null).get(0).getString("lastState"));
        assertEquals("Dock doors shut?", ongoing(TaskDetailFragment.auditData.getId(), "auditQuestion").get(0).getString("name"));
    }

    @Test
    public void ongoingTaskIsAnsweredAndCommentedInFirestore() throws Exception {
        startDockFromTag("QR-GATE-3");
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        await(() -> menu.currentFragment() instanceof TaskDetailFragment);
        String task = TaskDetailFragment.auditData.getId();
        TaskDetailFragment detail = (TaskDetailFragment) menu.currentFragment();
        // Tab 2 only exists once at least three tabs are added.
        await(() -> detail.binding.tlTitlesMyTask.getTabCount() >= 3);
        selectTab(detail.binding.tlTitlesMyTask, 2);
        app.audit.callbacks.MyTaskQuestionsFragment questions = null;
        // Keeps the last MyTaskQuestionsFragment among the detail's children; questions stays null
        // if there is none.
        for (androidx.fragment.app.Fragment tab : detail.getChildFragmentManager().getFragments()) {
            questions = tab instanceof app.audit.callbacks.MyTaskQuestionsFragment ? (app.audit.callbacks.MyTaskQuestionsFragment) tab : questions;
        }
        // Tapping the first question starts the answer activity, which is then built from the
        // intent the menu started.
        tapChild(questions.binding.elvQuestions, 0, 0);
        com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity screen = Robolectric.buildActivity(
                com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity.class, org.robolectric.Shadows.shadowOf(menu).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The answer screen's first fragment is the form. Its child TaskQuestionAnswerFragment
        // holds the selection list.
        app.audit.requests.AuditFormFragment form = (app.audit.requests.AuditFormFragment) screen.getSupportFragmentManager().getFragments().get(0);
        ListView choices = null;
        for (androidx.fragment.app.Fragment tab : form.getChildFragmentManager().getFragments()) {
            choices = tab instanceof app.audit.requests.TaskQuestionAnswerFragment ? ((app.audit.requests.TaskQuestionAnswerFragment) tab).binding.lvSelections : choices;
        }
        // Row 1 is the selection the form lists second, which the assertions below show is Yes.
        tap(choices.getChildAt(1).findViewById(com.bravofen.audit.R.id.rbSelection));
        tap(form.binding.tvAnswerSave);
        // Confirms the save dialog that tvAnswerSave shows.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // the answer is the chosen selection, written as a result of the task next to its start
        com.bravofen.audit.data.res.audit.AuditQuestionSelection yes = app.audit.requests.AuditFormFragment.currentQuestion.getSelections().get(1);
        assertEquals("Yes", yes.getName());
        // The write is asynchronous, so the answer is polled for before its value is compared with
        // the selection's id.
        await(() -> result(task, "answer") != null);
        assertEquals(yes.getId(), result(task, "answer"));
        assertTrue(screen.isFinishing());

        // a task comment goes the same way: listed at once and written as a result of the ongoing task
        tap(menu.binding.includeBarBottom.inButtonsTasks.tvComment);
        com.bravofen.audit.activity.mytask.MyTaskCommentActivity comments = Robolectric.buildActivity(
                com.bravofen.audit.activity.mytask.MyTaskCommentActivity.class, org.robolectric.Shadows.shadowOf(menu).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        mytask.comments.MyTaskCommentsFragment list = (mytask.comments.MyTaskCommentsFragment) comments.getSupportFragmentManager().getFragments().get(0);
        list.binding.etNewComment.setText("Door 4 jams");
        tap(list.binding.tvAddComment);
        await(() -> result(task, "text") != null);
        assertEquals("Door 4 jams", result(task, "text"));
        assertEquals(1, mytask.comments.MyTaskCommentsFragment.comments.size());
        // The comment reaches Firestore and the screen's static list, but nothing is sent to the
        // backend's comments.
        assertEquals(0, backend.data.getAsJsonArray("comments").size());
    }

    @Test
    public void taskAskedForJustBeforeLeavingTheListIsStillAnswered() throws Exception {
        MyTaskFragment all = openMyTasks().tabFragments.get(0);
        // Advances the main looper one second so the list's pending work finishes before the
        // server data changes.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // the server can no longer read its tasks and answers 400 to one asked for just before going back to the menu
        backend.data.add("audits", new com.google.gson.JsonObject());
        // The request is made and the fragment is popped at once, so its answer comes after the
        // list is gone.
        all.loadAuditFromServer(DOCK);
        menu.getSupportFragmentManager().popBackStackImmediate();
        await(() -> latestDialog() != null && latestDialog().isShowing());
        // The message is the string resource with that raw id, formatted with the status 400.
        assertEquals(menu.getString(2131821940, 400), dialogMessage());
    }

    /** The open dock inspection is in no group: its own row opens it, after the open safety round. */
    private TaskDetailFragment openDock() throws Exception {
        MyTasksTabFragment tabs = openMyTasks();
        selectTab(tabs.binding.tlTitles, 2);
        MyTaskFragment open = tabs.tabFragments.get(2);
        // Row 0 of the open tab is the safety round, so row 1 is the dock inspection.
        tapRow(open.binding.elvTaskList, 1);
        await(() -> menu.currentFragment() instanceof TaskDetailFragment);
        return (TaskDetailFragment) menu.currentFragment();
    }

    @Test
    public void detailShowsTheTaskAndSendsAStateChange() throws Exception {
        TaskDetailFragment detail = openDock();
        assertEquals(DOCK, TaskDetailFragment.auditData.getId());
        await(() -> detail.binding.tlTitlesMyTask.getTabCount() >= 3);
        // one tab a page
        ShadowLooper.idleMainLooper();
        // Idling first lets the pager's adapter settle, so its page count can be compared with the
        // tab count.
        assertEquals(detail.binding.vpContainerMyTask.getAdapter().getCount(), detail.binding.tlTitlesMyTask.getTabCount());

        tap(menu.binding.includeBarBottom.inButtonsTasks.tvChangeState);
        // Open moves on to in progress (first in the list), then the confirmation
        AlertDialog states = (AlertDialog) latestDialog();
        tapRow(states.getListView(), 0);
        // A new dialog, not the state list, is the confirmation.
        await(() -> latestDialog() != states && latestDialog().isShowing());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The backend task's lastState is polled until the change is stored. The button's text
        // must then read the Progress state's name.
        await(() -> "Progress".equals(backend.find("audits", "id", DOCK).get("lastState").getAsString()));
        await(() -> menu.getString(com.bravofen.audit.data.enums.AuditStateType.Progress.getName())
                .equals(menu.binding.includeBarBottom.inButtonsTasks.tvChangeState.getText().toString()));
    }

    @Test
    public void beaconScanThatTimesOutSaysSoOnTheDetail() throws Exception {
        // the dock inspection starts only where its beacon is found
        backend.data.getAsJsonArray("tags").add(com.google.gson.JsonParser.parseString(
                "{\"id\": \"tag-dock\", \"serialNumber\": \"9:9\", \"name\": \"Dock beacon\", \"type\": \"Beacon\"}"));
        // Links the dock inspection to the beacon tag added above.
        backend.find("audits", "id", DOCK).addProperty("tag", "tag-dock");
        // Without BLUETOOTH_SCAN granted on the app, the state change would not reach the scanner.
        org.robolectric.Shadows.shadowOf(com.bravofen.audit.config.AppConfig.instance).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN);
        openDock();
        tap(menu.binding.includeBarBottom.inButtonsTasks.tvChangeState);
        AlertDialog states = (AlertDialog) latestDialog();
        tapRow(states.getListView(), 0);
        // Because the task has a beacon, choosing the state starts the scanner for a result
        // instead of showing the confirmation.
        Intent scan = org.robolectric.Shadows.shadowOf(menu).getNextStartedActivityForResult().intent;
        Activity scanner = Robolectric.buildActivity(com.bravofen.audit.activity.scanner.BeaconScannerActivity.class, scan).setup().get();
        // Moves the clock 15 seconds so the scanner's timeout passes with nothing found.
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        // Hands the scanner's result code back to the menu with no data, as the returning scanner
        // would.
        org.robolectric.Shadows.shadowOf(menu).receiveResult(scan, org.robolectric.Shadows.shadowOf(scanner).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        assertEquals("No beacon was found before the scan timed out.",
                ((android.widget.TextView) menu.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
