package com.bravofen.audit.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import app.audit.archive.ArchiveDetailTab;
import app.audit.archive.ArchiveQuestionsFragment;
import app.audit.question.QuestionAnswerBinder;
import app.audit.question.QuestionTabDialog;
import app.calendar.CalendarFragment;
import app.menu.MenuFragment;
import app.mytask.ui.ArchiveFragment;
import app.mytask.ui.ArchiveTaskFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.JsonUtils;

import backend.BackendServer;

import com.applandeo.materialcalendarview.extensions.CalendarGridView;
import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.calendar.CalendarActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import com.google.firebase.firestore.FirebaseFirestore;

/** The archive (menu tile 5) and the calendar (menu tile 3) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveCalendarTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // nothing stored by an earlier test: FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
        FirebaseFirestore.getInstance().clear();
        backend = new BackendServer(getClass().getResourceAsStream("/backend-seed.json")).start();
        // The dialogs' sound plays; the click gate's clock starts anew in every test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AppUtils.lastClickTime = 0;
    }

    @After
    public void stopBackend() {
        backend.stop();
        ArchiveFragment.pageable = null;
    }

    /** Signs Ada in as CallbackHandler does: ids and token stored, AppConfig.employee set, the two extras. */
    private MenuActivity openMenu() throws Exception {
        JsonObject user = backend.find("employees", "email", "ada@harbour.test");
        Employee employee = (Employee) JsonUtils.fromJson(Employee.class, user.toString().replaceAll("\"branches\":\\[[^]]*],", ""));
        ArrayList<Branch> branches = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("branches")) {
            branches.add((Branch) JsonUtils.fromJson(Branch.class, backend.find("branches", "id", id.getAsString()).toString()));
        }
        employee.setBranches(branches);
        FeatureFlags.putString("organizationId", backend.data.getAsJsonObject("organization").get("id").getAsString());
        FeatureFlags.putString("branchId", user.get("branch").getAsString());
        FeatureFlags.putString("employeeId", employee.getId());
        Request login = new Request.Builder().url(backend.url() + "/api/v1/loginDevice")
                .post(new FormBody.Builder().add("username", "ada@harbour.test").add("password", "ada-pass-1").build()).build();
        FeatureFlags.putString("AUTH_TOKEN", JsonParser.parseString(new OkHttpClient().newCall(login).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
        AppConfig.instance.employee = employee;
        Intent intent = new Intent(AppConfig.instance, MenuActivity.class);
        intent.putExtra(MenuActivity.EXTRA_AUTHORIZATIONS,
                (Authorizations) JsonUtils.fromJson(Authorizations.class, user.get("authorizations").toString()));
        intent.putExtra(MenuActivity.EXTRA_EMPLOYEE, employee);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    /** Clicks are refused within a second of the last one (AppUtils.isClickAllowed), so a second passes first. */
    private static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the backend's answer has been handled. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        assertTrue(message == null ? "no answer" : message.getText().toString(), done.getAsBoolean());
    }

    @Test
    public void archiveListsFinishedTasksByStateAndOpensOne() throws Exception {
        String photo = backend.url() + "/files/drill-hall-b.jpg";
        backend.find("audits", "name", "Monthly fire drill").add("attachments",
                JsonParser.parseString("[{\"id\":\"att-drill\",\"type\":\"Image\",\"link\":\"" + photo + "\"}]"));
        MenuActivity menu = openMenu();
        click(((MenuFragment) menu.currentFragment()).binding.flMenu6);
        ArchiveFragment archive = (ArchiveFragment) menu.currentFragment();
        waitFor(() -> ArchiveFragment.pageable != null);
        // The all tab holds the finished group with both audits; the planned audit stays out.
        ArchiveTaskFragment all = archive.tabFragments.get(0);
        assertEquals(1, all.items.size());
        assertEquals(2, ((AuditWithGroup) all.items.get(0)).getAuditGroup().getAudits().size());
        archive.binding.vpContainer.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        ArchiveTaskFragment failed = archive.tabFragments.get(3);
        AuditData failedAudit = ((AuditWithGroup) failed.items.get(0)).getAuditGroup().getAudits().get(0);
        assertEquals("Forklift check", failedAudit.getName());

        archive.binding.vpContainer.setCurrentItem(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ExpandableListView list = all.binding.elvTaskList;
        list.expandGroup(0);
        list.performItemClick(null, 1, 0);
        waitFor(() -> menu.currentFragment() instanceof ArchiveDetailTab);
        ArchiveDetailTab detail = (ArchiveDetailTab) menu.currentFragment();
        assertEquals("Monthly fire drill", ArchiveDetailTab.currentAudit.getName());
        // general, assignees, questions and attachments, the drill's photo in the first photo slot
        assertEquals(4, detail.binding.vpContainerMyTask.getAdapter().getCount());
        assertEquals(photo, ArchiveDetailTab.currentAudit.getMediaPhoto()[0].getPathServer());
        // A question opens its answer dialog.
        detail.binding.vpContainerMyTask.setCurrentItem(2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ArchiveQuestionsFragment questions = (ArchiveQuestionsFragment) detail.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArchiveQuestionsFragment).findFirst().get();
        questions.binding.lvQuestion.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        QuestionTabDialog answer = (QuestionTabDialog) questions.getChildFragmentManager().findFragmentByTag("D3.d");
        assertEquals("Alarm heard in every hall?", answer.binding.tvQuestion.getText().toString());
        QuestionAnswerBinder text = (QuestionAnswerBinder) answer.getChildFragmentManager().getFragments().get(0);
        assertEquals("Yes, in all three halls", text.binding.tetScoreText.getText().toString());
    }

    @Test
    public void taskOutsideAGroupOpensFromItsRowAndTheListReloadsOnReturn() throws Exception {
        JsonObject dock = backend.find("audits", "name", "Dock inspection");
        dock.addProperty("lastState", "Done");
        dock.add("createdDateTime", backend.find("audits", "name", "Monthly fire drill").get("createdDateTime"));
        MenuActivity menu = openMenu();
        click(((MenuFragment) menu.currentFragment()).binding.flMenu6);
        ArchiveFragment archive = (ArchiveFragment) menu.currentFragment();
        waitFor(() -> ArchiveFragment.pageable != null);
        // the depot group, then the dock inspection on a row of its own
        ExpandableListView list = archive.tabFragments.get(0).binding.elvTaskList;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        waitFor(() -> menu.currentFragment() instanceof ArchiveDetailTab);
        assertEquals("Dock inspection", ArchiveDetailTab.currentAudit.getName());

        // meanwhile the safety round is finished: back on the list it is there
        backend.find("audits", "name", "Weekly safety round").addProperty("lastState", "Done");
        menu.onBackPressed();
        waitFor(() -> menu.currentFragment() == archive && ArchiveFragment.pageable.getContent().size() == 3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, archive.tabFragments.get(0).binding.elvTaskList.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void calendarShowsThePlannedTasksOfADay() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        JsonObject dock = backend.find("audits", "name", "Dock inspection");
        dock.addProperty("estStartDate", day.format(today.getTime()) + "T08:00:00Z");
        dock.addProperty("estFinishDate", day.format(today.getTime()) + "T10:00:00Z");
        MenuActivity menu = openMenu();
        click(((MenuFragment) menu.currentFragment()).binding.flMenu4);
        Intent started = shadowOf(menu).getNextStartedActivity();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        CalendarFragment fragment = (CalendarFragment) calendar.getSupportFragmentManager()
                .findFragmentById(calendar.binding.fragmentContainer.getId());
        waitFor(() -> !fragment.employees.isEmpty());

        clickDay(fragment.binding.cvTaskCalendar, today);
        ListView tasks = ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
        assertEquals(1, tasks.getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();

        Calendar other = (Calendar) today.clone();
        other.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        clickDay(fragment.binding.cvTaskCalendar, other);
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty.isShowing());
        assertNull(((ListView) empty.findViewById(R.id.lvList)).getAdapter());
    }

    /** Taps the day in the calendar page of its month. */
    private static void clickDay(View view, Calendar date) {
        if (view instanceof CalendarGridView) {
            CalendarGridView grid = (CalendarGridView) view;
            Calendar middle = Calendar.getInstance();
            middle.setTime((Date) grid.getAdapter().getItem(15));
            if (middle.get(Calendar.MONTH) != date.get(Calendar.MONTH)) {
                return;
            }
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (day.format((Date) grid.getAdapter().getItem(i)).equals(day.format(date.getTime()))) {
                    grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                    ShadowLooper.idleMainLooper();
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickDay(((ViewGroup) view).getChildAt(i), date);
            }
        }
    }
}
