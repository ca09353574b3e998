/*
 * Exercises answering a task question and commenting on a task. Each test edits the seeded backend
 * records, grants the signing-in user answer and comment rights, and reopens the task by placing
 * its id in AppConfig.authToken before opening the menu. The task detail then opens its question
 * in MyTaskQuestionAnswerActivity, whose first fragment is an AuditFormFragment holding the answer
 * and comment tabs as child fragments. save() goes through a confirm dialog and then the server's
 * notice, and reads the stored answer back from the backend record. Comments are checked after a
 * fresh read of the task, so they are known to come from the server and not only from local state.
 */
package com.bravofen.audit.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import app.audit.callbacks.MyTaskQuestionsFragment;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.requests.AnswerCommentsFragment;
import app.audit.requests.AuditFormFragment;
import app.audit.requests.TaskQuestionAnswerFragment;

import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.activity.mytask.MyTaskCommentActivity;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.config.AppConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mytask.comments.MyTaskCommentsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Answering a question and commenting on a task, from the task's detail, against the backend and Firebase stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest extends ScreenTestBase {
    /**
     * Id of the seeded task record that each test opens.
     */
    private static final String TASK = "0b6f2c1e-0000-4000-8000-0000000000b2";
    /**
     * Id of the seeded question on that task; openTask patches this record and save() reads its
     * answerSingle.
     */
    private static final String QUESTION = "0b6f2c1e-0000-4000-8000-0000000000a3";

    /**
     * Ada, allowed to answer questions and comment, opens the task (in progress) as a push leads her there; its
     * question is the seed's text question with the given fields changed.
     */
    private void openTask(String questionFields) throws Exception {
        // The lastState change is made before the menu opens, so the task is read as in progress.
        backend.find("audits", "id", TASK).addProperty("lastState", "Progress");
        JsonObject question = backend.find("questions", "id", QUESTION);
        // Each top-level field of the given JSON replaces or adds the field of the same name on
        // the question; "{}" leaves the seed unchanged, and a JSON null clears a value.
        for (java.util.Map.Entry<String, JsonElement> field : com.google.gson.JsonParser.parseString(questionFields).getAsJsonObject().entrySet()) {
            question.add(field.getKey(), field.getValue());
        }
        // grant and its numeric argument come from ScreenTestBase; the two codes are the rights
        // this flow needs.
        grant("ada@harbour.test", 14, "astq", "astc");
        reopen();
    }

    /** Opens the task as a push leads there, read from the server. */
    private void reopen() throws Exception {
        // Putting the task id in this field before opening the menu makes the app open the task
        // detail straight away, which the next await relies on.
        AppConfig.instance.authToken = TASK;
        openMenu("ada@harbour.test");
        await(() -> menu.currentFragment() instanceof TaskDetailFragment);
    }

    /** Opens the question from the detail's questions tab: its answer screen with the tabs. */
    private MyTaskQuestionAnswerActivity openQuestion() {
        // Tab index 2 of the detail is the questions tab.
        selectTab(((TaskDetailFragment) menu.currentFragment()).binding.tlTitlesMyTask, 2);
        MyTaskQuestionsFragment questions = null;
        // The loop keeps the last questions fragment it meets. If none is found, questions stays
        // null and the next line throws.
        for (Fragment tab : menu.currentFragment().getChildFragmentManager().getFragments()) {
            questions = tab instanceof MyTaskQuestionsFragment ? (MyTaskQuestionsFragment) tab : questions;
        }
        ExpandableListView list = questions.binding.elvQuestions;
        // Group 0, child 0 is the first question; tapping it asks the menu to start the answer
        // activity, which the shadow records.
        tapChild(list, 0, 0);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        MyTaskQuestionAnswerActivity screen = Robolectric.buildActivity(MyTaskQuestionAnswerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static <T extends Fragment> T tab(MyTaskQuestionAnswerActivity screen, Class<T> type) {
        // The answer and comment tabs are children of the screen's first fragment, not of the
        // activity's own fragment manager.
        for (Fragment tab : screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        // Null when no child of that type exists, for example before the pager has created the
        // tab.
        return null;
    }

    private static AuditFormFragment form(MyTaskQuestionAnswerActivity screen) {
        // The first fragment of the answer screen is the form that owns the save button and the
        // tab strip.
        return (AuditFormFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** Save, confirm, then the server's "updated" notice; returns the saved answer as the backend holds it. */
    private String save(MyTaskQuestionAnswerActivity screen) throws Exception {
        tap(form(screen).binding.tvAnswerSave);
        android.app.Dialog confirm = latestDialog();
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The server's notice is a new dialog that opens only after the save request returns, so
        // waiting for the top dialog to change keeps the second button tap off the confirm dialog.
        await(() -> latestDialog() != confirm);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        // Read from the backend record, so the returned value is what the server stored, not what
        // the screen shows.
        return backend.find("questions", "id", QUESTION).get("answerSingle").getAsString();
    }

    @Test
    public void textAnswerIsSavedAndItsCommentAddedAndDeleted() throws Exception {
        openTask("{}");
        MyTaskQuestionAnswerActivity screen = openQuestion();
        AnswerCommentsFragment notes = tab(screen, AnswerCommentsFragment.class);
        // Tab 1 of the answer form is the comments tab; its views must be showing before a comment
        // can be typed and added.
        selectTab(form(screen).binding.tlTitlesMyTask, 1);
        notes.binding.etComment.setText("Hall B checked twice");
        tap(notes.binding.ivAddAnswerComment);
        // currentQuestion is static on AuditFormFragment and holds the question now open; its
        // comment list grows once the server accepts the comment.
        await(() -> AuditFormFragment.currentQuestion.getComments().size() == 1);
        // the task read again lists it with its question, dated by the server: today
        reopen();
        screen = openQuestion();
        notes = tab(screen, AnswerCommentsFragment.class);
        selectTab(form(screen).binding.tlTitlesMyTask, 1);
        assertEquals("Hall B checked twice", AuditFormFragment.currentQuestion.getComments().get(0).getComment());
        android.view.View row = notes.binding.lvComments.getAdapter().getView(0, null, notes.binding.lvComments);
        // Only the day prefix is compared, in dd.MM.yyyy format, since the row may also show a
        // time.
        assertTrue(((android.widget.TextView) row.findViewById(com.bravofen.audit.R.id.tvDate)).getText().toString()
                .startsWith(new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date())));
        // a long press on the comment asks, and the answer deletes it on the server and from the list
        longPressRow(notes.binding.lvComments, 0);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The list empties only after the server confirms the delete; the reopen that follows
        // shows it is gone on the server as well.
        await(() -> AuditFormFragment.currentQuestion.getComments().isEmpty());
        reopen();
        screen = openQuestion();
        assertTrue(AuditFormFragment.currentQuestion.getComments().isEmpty());
        // A text answer is taken straight from the score field.
        tab(screen, TaskQuestionAnswerFragment.class).binding.tetScoreText.setText("Yes, twice");
        assertEquals("Yes, twice", save(screen));
    }

    @Test
    public void numberOutsideItsBoundsAndAMissingRequiredAnswerAreRefused() throws Exception {
        // A required signed-number question limited to 1 to 10, with its stored answer cleared.
        openTask("{\"type\":\"SignedNumber\",\"signedNumberCriteria\":{\"min\":1,\"max\":10},\"isSelectionRequired\":true,\"answerSingle\":null}");
        MyTaskQuestionAnswerActivity screen = openQuestion();
        TaskQuestionAnswerFragment answer = tab(screen, TaskQuestionAnswerFragment.class);
        answer.binding.tetScoreText.setText("12");
        // Typing 12 sets the field error at once, with the bounds filled into the message as "1"
        // and "10".
        assertEquals(screen.getString(com.bravofen.audit.R.string.alert_value_between_min_max, "1", "10"),
                String.valueOf(answer.binding.tilScoreText.getError()));
        // An out-of-range value is not stored on the question, so the answer is still empty.
        assertEquals(null, AuditFormFragment.currentQuestion.getAnswerSingle());
        tap(form(screen).binding.tvAnswerSave);
        // With the required answer still missing, saving shows a refusal dialog whose message is
        // compared against a string resource id.
        assertEquals(screen.getString(2131821740), dialogMessage());
        latestDialog().dismiss();
        // An in-range value is accepted, and save() then goes through the normal
        // confirm-and-notice path.
        answer.binding.tetScoreText.setText("7");
        assertEquals("7", save(screen));
    }

    @Test
    public void pickedDateIsSavedAsADay() throws Exception {
        openTask("{\"type\":\"Date\",\"dateCriteria\":{},\"answerSingle\":null}");
        MyTaskQuestionAnswerActivity screen = openQuestion();
        TaskQuestionAnswerFragment answer = tab(screen, TaskQuestionAnswerFragment.class);
        tap(answer.binding.tvDate);
        // DatePicker months count from zero, so month 11 is December: the view shows 16.12.2026
        // and the server stores the ISO day 2026-12-16.
        answer.onDateSet(answer.datePicker, 2026, 11, 16);
        assertEquals("16.12.2026", answer.binding.tvDate.getText().toString());
        assertEquals("2026-12-16", save(screen));
    }

    @Test
    public void savedDateReopensOnItsDay() throws Exception {
        // A date stored in ISO form is shown in dd.MM.yyyy when the question opens.
        openTask("{\"type\":\"Date\",\"dateCriteria\":{},\"answerSingle\":\"2026-12-16\"}");
        MyTaskQuestionAnswerActivity screen = openQuestion();
        TaskQuestionAnswerFragment answer = tab(screen, TaskQuestionAnswerFragment.class);
        assertEquals("16.12.2026", answer.binding.tvDate.getText().toString());
    }

    @Test
    public void taskCommentIsPostedAndListed() throws Exception {
        openTask("{}");
        // The detail's bottom bar comment button starts MyTaskCommentActivity, which is built here
        // from the recorded intent.
        tap(menu.binding.includeBarBottom.inButtonsTasks.tvComment);
        MyTaskCommentActivity screen = Robolectric.buildActivity(MyTaskCommentActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        MyTaskCommentsFragment comments = (MyTaskCommentsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        comments.binding.etNewComment.setText("Hall C door sticks");
        tap(comments.binding.tvAddComment);
        // comments is static on MyTaskCommentsFragment and grows once the server has accepted the
        // post.
        await(() -> MyTaskCommentsFragment.comments.size() == 1);
        assertEquals("Hall C door sticks", backend.data.getAsJsonArray("comments").get(0).getAsJsonObject().get("text").getAsString());
        // The author's first name comes from the comment record the server returned, not from the
        // text typed in.
        assertEquals("Ada", MyTaskCommentsFragment.comments.get(0).getEmployee().getFirstName());
    }
}
