package app.mytask.ui;

import app.audit.callbacks.MyTaskQuestionsFragment;
import app.audit.requests.AuditFormFragment;
import app.audit.tabs.ActivitiesListFragment;
import app.audit.tasks.MyTaskFragment;
import app.audit.createtask.QuestionsFragment;
import app.util.AppUtils;
import app.util.DialogHelper;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.chat.ChatActivity;
import com.bravofen.audit.activity.chat.ChatNewActivity;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.data.enums.AuditWithGroupType;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.audit.AuditQuestionGroup;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.data.res.chat.ChatSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Routes child clicks for several host screens. The target must be the type that kind selects, or
 * the cast throws ClassCastException.
 */
public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    // Selects which host screen this listener serves
    public final int kind;
    public final Object target;

    public ChildClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Object target = this.target;
        // kind 0 is the archive list, 1 my tasks, 2 task questions, 3 chat employees and 4
        // activities. Any other value is treated as a QuestionsFragment.
        switch (kind) {
            case 0:
                {
                    String positionKey = ArchiveTaskFragment.POSITION_EXTRA_KEY;
                    ArchiveTaskFragment fragment = (ArchiveTaskFragment) target;
                    fragment.getClass();
                    // The audit is fetched only when AppUtils.isClickAllowed() returns true;
                    // otherwise the click is ignored.
                    if (AppUtils.isClickAllowed()) {
                        ArrayList items = fragment.items;
                        ((AuditWithGroup) items.get(groupPosition)).getId();
                        Objects.toString(((AuditWithGroup) items.get(groupPosition)).getAuditGroup());
                        // Both positions index fragment.items directly, so it must hold the same
                        // groups, in the same order, as the adapter shows.
                        fragment.fetchAudit(((AuditData) ((AuditWithGroup) items.get(groupPosition)).getAuditGroup().getAudits().get(childPosition)).getId());
                    }
                    // Returning false reports the click as not handled, so the list view still
                    // runs its default handling.
                    return false;
                }
            case 1:
                {
                    MyTaskFragment fragment = (MyTaskFragment) target;
                    ArrayList items = fragment.displayedGroups;
                    // Offline groups are opened from the whole group. Any other type loads the
                    // clicked child audit from the server by id. Unlike kinds 0 and 4, this path
                    // has no click gate.
                    if (((AuditWithGroup) items.get(groupPosition)).getType() == AuditWithGroupType.Offline) {
                        fragment.fetchAuditQuestions((AuditWithGroup) items.get(groupPosition));
                    } else {
                        fragment.loadAuditFromServer(((AuditData) ((AuditWithGroup) items.get(groupPosition)).getAuditGroup().getAudits().get(childPosition)).getId());
                    }
                    return false;
                }
            case 2:
                {
                    MyTaskQuestionsFragment fragment = (MyTaskQuestionsFragment) target;
                    ((AuditQuestionGroup) fragment.questionGroups.get(groupPosition)).getId();
                    Objects.toString(fragment.questionGroups.get(groupPosition));
                    AuditQuestion question = (AuditQuestion) ((AuditQuestionGroup) fragment.questionGroups.get(groupPosition)).getAuditQuestions()
                            .get(childPosition);
                    // Opening a question needs edit rights on getAstq(). Without them only a
                    // warning dialog is shown and no screen starts.
                    if (Authorizations.isEdit(((MenuActivity) fragment.activity).authorizations.getAstq())) {
                        // The question goes to the answer screen through static fields, so they
                        // are set before startActivity. This path marks it editable.
                        AuditFormFragment.currentQuestion = question;
                        AuditFormFragment.editable = true;
                        Intent intent = new Intent(fragment.activity, MyTaskQuestionAnswerActivity.class);
                        intent.putExtra(MyTaskQuestionAnswerActivity.EXTRA_AUTHORIZATIONS_KEY,
                                ((MenuActivity) fragment.activity).authorizations);
                        fragment.activity.startActivity(intent);
                    } else {
                        DialogHelper.showWarningDialog(fragment.activity, 2131821725);
                    }
                    return false;
                }
            case 3:
                {
                    ChatNewActivity activity = (ChatNewActivity) target;
                    Employee employee = (Employee) activity.chatGroups.get(groupPosition).getEmployees().get(childPosition);
                    // The scan stops at the first match. sessionId stays null when nothing
                    // matches, and ChatActivity then receives a null session id.
                    Iterator<ChatSession> iterator = activity.chatSession.getChatSessionList().iterator();
                    String sessionId;
                    // Look for an existing one-to-one session with the selected employee
                    while (true) {
                        if (!iterator.hasNext()) {
                            sessionId = null;
                            break;
                        }
                        ChatSession session = iterator.next();
                        // Group chats and sessions missing an attendee or owner can never be
                        // one-to-one matches.
                        if (session.isGroupChat() || session.getAttendee() == null || session.getOwner() == null) {
                            continue;
                        }
                        // A session matches when its attendee, or failing that its owner, is the
                        // selected employee and not the signed-in employee. The attendee is
                        // checked first.
                        if (session.getAttendee().getId() != null
                                && !session.getAttendee().getId().equals(activity.employee.getId())
                                && session.getAttendee().getId().equals(employee.getId())) {
                            sessionId = session.getId();
                            break;
                        }
                        if (session.getOwner().getId() != null && !session.getOwner().getId().equals(activity.employee.getId())
                                && session.getOwner().getId().equals(employee.getId())) {
                            sessionId = session.getId();
                            break;
                        }
                    }
                    Intent intent = new Intent(activity.getApplicationContext(), ChatActivity.class);
                    intent.putExtra(ChatActivity.EXTRA_CHAT_EMPLOYEE, employee);
                    intent.putExtra(ChatActivity.EXTRA_CHAT_SESSION_ID, sessionId);
                    activity.startActivity(intent);
                    return false;
                }
            case 4:
                {
                    ActivitiesListFragment fragment = (ActivitiesListFragment) target;
                    fragment.getClass();
                    // Same click gate as kind 0.
                    if (AppUtils.isClickAllowed()) {
                        fragment.loadAudit(((AuditData) ((AuditWithGroup) fragment.activities.get(groupPosition)).getAuditGroup().getAudits().get(childPosition)).getId());
                    }
                    return false;
                }
            default:
                {
                    QuestionsFragment fragment = (QuestionsFragment) target;
                    ((AuditQuestionGroup) fragment.questionGroups.get(groupPosition)).getId();
                    Objects.toString(fragment.questionGroups.get(groupPosition));
                    AuditQuestion question = (AuditQuestion) ((AuditQuestionGroup) fragment.questionGroups.get(groupPosition)).getAuditQuestions()
                            .get(childPosition);
                    if (Authorizations.isEdit(((MenuActivity) fragment.activity).authorizations.getAstq())) {
                        AuditFormFragment.currentQuestion = question;
                        // Same flow as kind 2, but the question opens read-only even though edit
                        // rights are needed to open it.
                        AuditFormFragment.editable = false;
                        Intent intent = new Intent(fragment.activity, MyTaskQuestionAnswerActivity.class);
                        intent.putExtra(MyTaskQuestionAnswerActivity.EXTRA_AUTHORIZATIONS_KEY,
                                ((MenuActivity) fragment.activity).authorizations);
                        fragment.activity.startActivity(intent);
                    } else {
                        DialogHelper.showWarningDialog(fragment.activity, 2131821725);
                    }
                    return false;
                }
        }
    }
}
