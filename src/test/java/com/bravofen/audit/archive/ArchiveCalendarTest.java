package com.bravofen.audit.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.audit.archive.ArchiveDetailTab;
import app.audit.archive.ArchiveQuestionsFragment;
import app.audit.question.QuestionAnswerBinder;
import app.audit.question.QuestionDetailTask;
import app.audit.question.QuestionTabDialog;
import app.calendar.CalendarFragment;
import app.menu.MenuFragment;
import app.mytask.ui.ArchiveFragment;
import app.mytask.ui.ArchiveTaskFragment;

import com.applandeo.materialcalendarview.extensions.CalendarGridView;
import com.bravofen.audit.R;
import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.activity.calendar.CalendarActivity;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.data.res.calendar.CalendarEmployee;
import com.bravofen.audit.databinding.FragmentMyTaskQAnswerCommentsBinding;
import com.google.gson.JsonObject;

import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The archive (menu tile 5) and the calendar (menu tile 3) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveCalendarTest extends ScreenTestBase {

    @Before
    public void signInWithSound() throws Exception {
        // the dialogs' sound plays
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        openMenu("ada@harbour.test");
    }

    @After
    public void forgetThePage() {
        // pageable is static and outlives the fragment: left set, the next test's await on it
        // would pass before its own list had loaded.
        ArchiveFragment.pageable = null;
    }

    @Test
    public void archiveListsFinishedTasksByStateAndOpensOne() throws Exception {
        String photo = backend.url() + "/files/drill-hall-b.jpg";
        backend.find("audits", "name", "Monthly fire drill").add("attachments",
                JsonParser.parseString("[{\"id\":\"att-drill\",\"type\":\"Image\",\"link\":\"" + photo + "\"}]"));
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu6);
        ArchiveFragment archive = (ArchiveFragment) menu.currentFragment();
        await(() -> ArchiveFragment.pageable != null);
        // The all tab holds the finished group with both audits; the planned audit stays out.
        ArchiveTaskFragment all = archive.tabFragments.get(0);
        assertEquals(1, all.items.size());
        assertEquals(2, ((AuditWithGroup) all.items.get(0)).getAuditGroup().getAudits().size());
        // Tab 3 lists the failed audits; selectTab lets the pager slide, so that page's fragment
        // has its items.
        selectTab(archive.binding.tlTitles, 3);
        ArchiveTaskFragment failed = archive.tabFragments.get(3);
        AuditData failedAudit = ((AuditWithGroup) failed.items.get(0)).getAuditGroup().getAudits().get(0);
        assertEquals("Forklift check", failedAudit.getName());

        // The test goes back to the all tab first because tapRow fails unless the row is shown and
        // on top. tapChild expands group 0 and taps its first child, the fire drill.
        selectTab(archive.binding.tlTitles, 0);
        tapChild(all.binding.elvTaskList, 0, 0);
        await(() -> menu.currentFragment() instanceof ArchiveDetailTab);
        ArchiveDetailTab detail = (ArchiveDetailTab) menu.currentFragment();
        assertEquals("Monthly fire drill", ArchiveDetailTab.currentAudit.getName());
        // general, assignees, questions and attachments, the drill's photo in the first photo slot
        assertEquals(4, detail.binding.vpContainerMyTask.getAdapter().getCount());
        // getMediaPhoto()[0] is the first photo slot; the Image attachment's link arrives there as
        // its server path.
        assertEquals(photo, ArchiveDetailTab.currentAudit.getMediaPhoto()[0].getPathServer());
        // A question opens its answer dialog.
        selectTab(detail.binding.tlTitlesMyTask, 2);
        // The questions page is found by type among the detail's child fragments, not by its tab
        // position.
        ArchiveQuestionsFragment questions = (ArchiveQuestionsFragment) detail.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArchiveQuestionsFragment).findFirst().get();
        tapRow(questions.binding.lvQuestion, 0);
        QuestionTabDialog answer = (QuestionTabDialog) questions.getChildFragmentManager().findFragmentByTag("D3.d");
        assertEquals("Alarm heard in every hall?", answer.binding.tvQuestion.getText().toString());
        // The dialog's first child fragment is the answer binder, whose text field holds the
        // seed's written answer.
        QuestionAnswerBinder text = (QuestionAnswerBinder) answer.getChildFragmentManager().getFragments().get(0);
        assertEquals("Yes, in all three halls", text.binding.tetScoreText.getText().toString());
        // The question has no comments: its comments tab shows the empty text, not the list.
        QuestionDetailTask comments = (QuestionDetailTask) answer.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QuestionDetailTask).findFirst().get();
        // binding is cast to the comments layout's binding to reach its empty text and its list.
        FragmentMyTaskQAnswerCommentsBinding commentTab = (FragmentMyTaskQAnswerCommentsBinding) comments.binding;
        assertEquals(View.VISIBLE, commentTab.tvEmptyList.getVisibility());
        assertEquals(View.GONE, commentTab.lvComments.getVisibility());
    }

    @Test
    public void taskOutsideAGroupOpensFromItsRowAndTheListReloadsOnReturn() throws Exception {
        JsonObject dock = backend.find("audits", "name", "Dock inspection");
        dock.addProperty("lastState", "Done");
        // Finished, and created at the drill's time, the dock inspection joins the same archive
        // listing; having no group, it shows as its own row.
        dock.add("createdDateTime", backend.find("audits", "name", "Monthly fire drill").get("createdDateTime"));
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu6);
        ArchiveFragment archive = (ArchiveFragment) menu.currentFragment();
        await(() -> ArchiveFragment.pageable != null);
        // the depot group, then the dock inspection on a row of its own
        tapRow(archive.tabFragments.get(0).binding.elvTaskList, 1);
        await(() -> menu.currentFragment() instanceof ArchiveDetailTab);
        assertEquals("Dock inspection", ArchiveDetailTab.currentAudit.getName());

        // meanwhile the safety round is finished: back on the list it is there
        backend.find("audits", "name", "Weekly safety round").addProperty("lastState", "Done");
        // Going back makes the archive load again. The first load held two entries, the depot
        // group and the dock inspection, so a size of three shows the safety round came back with
        // the reload.
        menu.onBackPressed();
        await(() -> menu.currentFragment() == archive && ArchiveFragment.pageable.getContent().size() == 3);
        // The extra idle lets the list's adapter take the new content before its group count is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(3, archive.tabFragments.get(0).binding.elvTaskList.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void calendarShowsThePlannedTasksOfADay() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        JsonObject dock = backend.find("audits", "name", "Dock inspection");
        // The dock inspection is planned for today from 08:00 to 10:00, so today's cell should
        // list exactly one task.
        dock.addProperty("estStartDate", day.format(today.getTime()) + "T08:00:00Z");
        dock.addProperty("estFinishDate", day.format(today.getTime()) + "T10:00:00Z");
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu4);
        // The calendar tile starts an activity rather than swapping a fragment. Robolectric
        // records the intent without launching it, so the test builds the activity from it.
        Intent started = shadowOf(menu).getNextStartedActivity();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        CalendarFragment fragment = (CalendarFragment) calendar.getSupportFragmentManager()
                .findFragmentById(calendar.binding.fragmentContainer.getId());
        await(() -> !fragment.employees.isEmpty());

        tapDay(fragment.binding.cvTaskCalendar, today);
        ListView tasks = latestDialog().findViewById(R.id.lvList);
        assertEquals(1, tasks.getAdapter().getCount());
        latestDialog().dismiss();

        Calendar other = (Calendar) today.clone();
        // Another day of this month with no task: the 1st, or the 2nd when today is the 1st. For
        // example, on the 1st, other becomes the 2nd.
        other.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        tapDay(fragment.binding.cvTaskCalendar, other);
        Dialog empty = latestDialog();
        assertTrue(empty.isShowing());
        // A day without tasks still shows the dialog, but its list gets no adapter at all.
        assertNull(((ListView) empty.findViewById(R.id.lvList)).getAdapter());
    }

    @Test
    public void taskRunningOverSeveralDaysIsListedOnItsEndDay() throws Exception {
        // 47 hours: from the 1st at 09:00 to the 3rd at 08:00 of this month
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        JsonObject dock = backend.find("audits", "name", "Dock inspection");
        dock.addProperty("estStartDate", month + "-01T09:00:00Z");
        dock.addProperty("estFinishDate", month + "-03T08:00:00Z");
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu4);
        Intent started = shadowOf(menu).getNextStartedActivity();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        CalendarFragment fragment = (CalendarFragment) calendar.getSupportFragmentManager()
                .findFragmentById(calendar.binding.fragmentContainer.getId());
        await(() -> !fragment.employees.isEmpty());

        // Day 3 of the current month is the task's end day; tapDay finds it only in the grid page
        // showing this month.
        Calendar endDay = Calendar.getInstance();
        endDay.set(Calendar.DAY_OF_MONTH, 3);
        tapDay(fragment.binding.cvTaskCalendar, endDay);
        ListView tasks = latestDialog().findViewById(R.id.lvList);
        assertNotNull("the end day's list is empty", tasks.getAdapter());
        assertEquals(1, tasks.getAdapter().getCount());
        CalendarEmployee entry = (CalendarEmployee) tasks.getAdapter().getItem(0);
        assertEquals("Dock inspection", entry.getCalendars().get(0).getAudit().getName());
    }

    /** Taps the day in the calendar page of its month. */
    private static void tapDay(View view, Calendar date) {
        // Walks the view tree for the calendar's month grids. A page whose cell 15 lies in another
        // month is skipped, so only the page of the date's month gets tapped.
        if (view instanceof CalendarGridView) {
            CalendarGridView grid = (CalendarGridView) view;
            Calendar middle = Calendar.getInstance();
            // Cell 15 sits in the middle of the grid, past the first row's days of the month
            // before, so its month tells which month the page shows.
            middle.setTime((Date) grid.getAdapter().getItem(15));
            if (middle.get(Calendar.MONTH) != date.get(Calendar.MONTH)) {
                return;
            }
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Dates are compared as yyyy-MM-dd strings, which ignores the cells' times of day.
                if (day.format((Date) grid.getAdapter().getItem(i)).equals(day.format(date.getTime()))) {
                    // tapRow checks that the cell is shown and on top, so the matching cell must
                    // be on the page the user sees.
                    tapRow(grid, i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapDay(((ViewGroup) view).getChildAt(i), date);
            }
        }
    }
}
