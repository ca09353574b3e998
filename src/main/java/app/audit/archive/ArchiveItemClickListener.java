/*
 * Handles taps in three lists, chosen by kind. Kind 0 opens a dialog for an archived audit
 * question, kind 1 opens a group chat or a one-to-one chat from a chat list, and any other value
 * opens an incident's details when the user has edit rights. The owner fragment is cast to the
 * type each kind expects, and the tapped position is used directly as the index into that
 * fragment's list.
 */
package app.audit.archive;

import app.callbacks.BaseActivity;
import app.audit.handlers.ChatListFragment;
import app.host.BaseBindingFragment;
import app.incident.IncidentDetailFragment;
import app.incident.IncidentListFragment;
import app.audit.question.QuestionTabDialog;
import app.util.DialogHelper;
import app.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.chat.ChatActivity;
import com.bravofen.audit.activity.chat.ChatGroupActivity;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.chat.ChatSession;
import com.bravofen.audit.data.res.incident.RecordIncident;

public final class ArchiveItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0 and 1 have cases; every other value takes the incident path, which casts owner to
     * IncidentListFragment.
     */
    public final int kind;
    public final BaseBindingFragment owner;

    public ArchiveItemClickListener(BaseBindingFragment target, int kind) {
        this.kind = kind;
        this.owner = target;
    }

    @Override
    public final void onItemClick(AdapterView av, View v, int i, long l) {
        switch (this.kind) {
            case 0: {
                ArchiveQuestionsFragment fragment = (ArchiveQuestionsFragment) this.owner;
                if (AppUtils.isClickAllowed()) {
                    ((AuditQuestion) ArchiveDetailTab.currentAudit.getQuestions().get(i)).getName();
                    // The question object goes into the dialog's arguments, and the dialog is
                    // shown on this fragment's child fragment manager.
                    AuditQuestion question = (AuditQuestion) ArchiveDetailTab.currentAudit.getQuestions().get(i);
                    QuestionTabDialog dialog = new QuestionTabDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(QuestionTabDialog.EXTRA_QUESTION_KEY, question);
                    dialog.setArguments(bundle);
                    dialog.show(fragment.getChildFragmentManager(), "D3.d");
                }
                return;
            }
            case 1: {
                ChatListFragment fragment = (ChatListFragment) this.owner;
                ChatSession session = fragment.chatSessions.get(i);
                // Group sessions open ChatGroupActivity with the group and the session id; other
                // sessions open ChatActivity with the other participant.
                if (session.isGroupChat()) {
                    Intent intent = new Intent(fragment.activity, ChatGroupActivity.class);
                    intent.putExtra(ChatGroupActivity.EXTRA_CHAT_GROUP, session.getChatGroup());
                    intent.putExtra(ChatGroupActivity.EXTRA_CHAT_SESSION_ID, session.getId());
                    fragment.startActivity(intent);
                } else {
                    // The other participant is whoever is not the current employee.
                    Employee employee = !session.getOwner().getId().equals(fragment.employee.getId()) ? session.getOwner()
                            : session.getAttendee();
                    Intent intent = new Intent(fragment.activity, ChatActivity.class);
                    intent.putExtra(ChatActivity.EXTRA_CHAT_EMPLOYEE, employee);
                    intent.putExtra(ChatActivity.EXTRA_CHAT_SESSION_ID, session.getId());
                    fragment.startActivity(intent);
                }
                return;
            }
        }
        // Reached for any kind other than 0 and 1.
        IncidentListFragment fragment = (IncidentListFragment) this.owner;
        RecordIncident incident = (RecordIncident) fragment.incidents.get(i);
        // A null entry at this position is ignored and no message is shown.
        if (incident != null) {
            // Without edit rights from authorizations.getRepe, the detail is not opened and a
            // message resource is shown instead.
            if (Authorizations.isEdit(((MenuActivity) fragment.activity).authorizations.getRepe())) {
                BaseActivity<?> host = fragment.activity;
                String id = incident.getId();
                IncidentDetailFragment detail = new IncidentDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString(IncidentDetailFragment.EXTRA_INCIDENT_ID, id);
                detail.setArguments(bundle);
                // Only the incident id, as a string argument, is passed to the new detail
                // fragment.
                host.replaceFragmentWithBackStack(detail);
            } else {
                DialogHelper.showMessageRes(fragment.activity, 2131821725);
            }
        }
    }
}
