/*
 * Renders four kinds of rows from one ArrayAdapter, chosen by mode: 0 for audit question comments,
 * 1 for audit questions, 2 for employees, and 3 for chat sessions, which the ChatListFragment
 * constructor sets. The inflater field holds a LayoutInflater in modes 0 to 2 and the
 * ChatListFragment in mode 3, and each use casts it by mode. getCount reads the items field in
 * modes 0 to 2, and mode 2 also takes items and ids from it; other cases defer to ArrayAdapter,
 * which holds the real list only in modes 2 and 3. Modes 0 to 2 reuse bindings through the view
 * tag, while mode 3 looks up its views on every call.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.audit.handlers.ChatListFragment;
import util.EmptyCheckUtil;
import app.common.DateUtils;
import app.common.ListUtils;

import com.bumptech.glide.Glide;
import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.audit.AuditQuestionComment;
import com.bravofen.audit.data.res.chat.ChatGroup;
import com.bravofen.audit.data.res.chat.ChatMessage;
import com.bravofen.audit.data.res.chat.ChatSession;
import com.bravofen.audit.databinding.RowMyTaskQuestionAnswerCommentBinding;
import com.bravofen.audit.databinding.RowMyTaskQuestionBinding;
import com.bravofen.audit.databinding.RowPersonalBinding;
import com.bravofen.audit.utils.custom.textview.EqualWidthHeightTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @apiNote This class allows us to use one adapter method for different kind of data
 */
public final class MixedRowAdapter extends ArrayAdapter {

    /**
     * The caller's list, read by getView in every mode and by getCount in modes 0 to 2.
     */
    public final List items;
    /**
     * Typed Object because it holds either a LayoutInflater or the ChatListFragment, depending on
     * mode; each use casts it accordingly.
     */
    public final Object inflater;
    /**
     * The first constructor picks the layout from this value, and any value other than 1 or 2 gets
     * the comment layout.
     */
    public final int mode;

    public MixedRowAdapter(int mode, Context context, List objects) {
        // Only the personal rows hand their list to the base adapter
        super(context, mode == 1 ? R.layout.row_my_task_question :
                mode == 2 ? R.layout.row_personal :
                        R.layout.row_my_task_question_answer_comment, mode == 2 ? objects : new ArrayList());
        this.mode = mode;
        this.items = objects;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Chat-list constructor. The fragment supplies the context, takes the inflater slot, and later
     * provides the employee that the rows compare against and the lifecycle for Glide.
     */
    public MixedRowAdapter(List objects, ChatListFragment fragment) {
        super(fragment.context, R.layout.list_item_chat_list, objects);
        this.mode = 3;
        this.inflater = fragment;
        this.items = objects;
    }

    @Override
    public int getCount() {
        // Modes 0 and 2 read items directly. Mode 1 allows a null list and then reports 0 rows.
        // Mode 3 counts the list given to the super constructor, which is the same list as items.
        switch (mode) {
            case 0:
                return items.size();
            case 2:
                return items.size();
            case 1:
                return items != null ? items.size() : 0;
            default:
                return super.getCount();
        }
    }

    @Override
    public Object getItem(int position) {
        // Only mode 2 reads items here; other modes defer to ArrayAdapter, whose list in mode 3 is
        // the chat sessions.
        switch (mode) {
            case 2:
                return (Employee) items.get(position);

            default:
                return super.getItem(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Mode 2 uses the employee's hashCode as the id, while ArrayAdapter's default returns the
        // position.
        switch (mode) {
            case 2:
                return ((Employee) items.get(position)).hashCode();

            default:
                return super.getItemId(position);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        /*Row My Task Question Answer Comment*/
        RowMyTaskQuestionAnswerCommentBinding qac;
        /*Row My Task Question*/
        RowMyTaskQuestionBinding qBinding;
        /*Row Personal*/
        RowPersonalBinding personal;
        /*Row ChatList*/
        final ImageView avatar;
        final TextView name, message, timestamp;
        final EqualWidthHeightTextView badge;

        switch (mode) {
            case 0:
                // The inflated binding is stored as the tag, so a recycled row hands it back
                // without inflating again.
                if (view == null) {
                    qac = RowMyTaskQuestionAnswerCommentBinding.inflate((LayoutInflater) inflater);
                    view = qac.getRoot();
                    view.setTag(qac);
                } else {
                    qac = (RowMyTaskQuestionAnswerCommentBinding) view.getTag();
                }

                if (items.size() != 0) {
                    if (position < items.size()) {
                        AuditQuestionComment auditQuestionComment = (AuditQuestionComment) items.get(position);
                        if (auditQuestionComment != null) {
                            // A missing employee or date clears its field, so a recycled row does
                            // not keep another comment's name or date.
                            if (auditQuestionComment.getEmployee() != null) {
                                String fullName = auditQuestionComment.getEmployee().getFirstName() + " " + auditQuestionComment.getEmployee().getLastName();
                                qac.tvName.setText(fullName);
                            } else {
                                qac.tvName.setText("");
                            }
                            qac.tvQuestionAnswerComment.setText(auditQuestionComment.getComment());
                            if (auditQuestionComment.getCreatedDateTime() != null) {
                                // The pattern gives day.month.year, a dash, then the 24-hour time.
                                qac.tvDate.setText(DateUtils.format("dd.MM.yyyy - HH:mm", auditQuestionComment.getCreatedDateTime()));
                            } else {
                                qac.tvDate.setText("");
                            }
                        }
                    }
                }
                break;

            case 1:
                if (view == null) {
                    qBinding = RowMyTaskQuestionBinding.inflate((LayoutInflater) inflater);
                    view = qBinding.getRoot();
                    view.setTag(qBinding);
                } else {
                    qBinding = (RowMyTaskQuestionBinding) view.getTag();
                }

                // Uses getCount, which tolerates a null items list, before reading an item.
                if (getCount() != 0) {
                    if (position < getCount()) {
                        AuditQuestion auditQuestion = (AuditQuestion) items.get(position);
                        if (auditQuestion != null) {
                            qBinding.tvQuestion.setText(auditQuestion.getName());
                            // The checked radio icon appears only when ListUtils.isTrue accepts
                            // the question's valid flag; otherwise the unchecked icon is shown.
                            qBinding.ivValid.setImageResource(ListUtils.isTrue(auditQuestion.getValid()) ? R.drawable.ic_radio_button_checked_48px : R.drawable.ic_radio_button_unchecked_48px);
                        }
                    }
                }
                break;

            case 2:
                if (view == null) {
                    personal = RowPersonalBinding.inflate((LayoutInflater) inflater);
                    view = personal.getRoot();
                    view.setTag(personal);
                } else {
                    personal = (RowPersonalBinding) view.getTag();
                }

                if (items.size() != 0) {
                    if (position < items.size()) {
                        String fullName = ((Employee) items.get(position)).getFirstName() + " " + ((Employee) items.get(position)).getLastName();
                        personal.tvName.setText(fullName);

                        // sdProfile shows the employee's image, or is cleared when there is none.
                        if (((Employee) items.get(position)).getImage() != null) {
                            personal.sdProfile.setImageURI(Uri.parse(((Employee) items.get(position)).getImage()));
                        } else {
                            personal.sdProfile.setImageURI((Uri) null);
                        }
                    }
                }
                break;

            default:
                // No holder is kept for chat rows, so the session is read and every child view is
                // looked up on each call.
                final ChatSession chatSession = (ChatSession) items.get(position);

                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_chat_list, parent, false);
                }

                avatar = view.findViewById(R.id.image_avatar);
                name = view.findViewById(R.id.text_name);
                message = view.findViewById(R.id.text_message);
                timestamp = view.findViewById(R.id.txtDate);
                badge = view.findViewById(R.id.unseenMessageCount);

                if (chatSession.isGroupChat()) {
                    ChatGroup chatGroup = chatSession.getChatGroup();

                    // The badge is hidden at zero unseen messages, and its text is capped at 99: a
                    // count of 7 shows 7, and 150 shows 99+.
                    badge.setVisibility(chatGroup.getUnseenMessageCount() > 0 ? View.VISIBLE : View.GONE);
                    int badgeCount = chatGroup.getUnseenMessageCount();
                    badge.setText(badgeCount <= 99 ? String.valueOf(badgeCount) : "99+");

                    // A group row shows its last group message, with that message's time formatted
                    // by formatTimestamp.
                    message.setText(chatGroup.getLastChatGroupMessage().getContent());
                    timestamp.setText(formatTimestamp(chatGroup.getLastChatGroupMessage().getTimestamp()));

                    Glide.with(((ChatListFragment) inflater))
                            .load(EmptyCheckUtil.isNotEmpty(chatGroup.getImageURL()) ?
                                    chatGroup.getImageURL().startsWith("http://") ||
                                            chatGroup.getImageURL().startsWith("https://") ?
                                            chatGroup.getImageURL() : R.drawable.ic_profile_large_48dp : R.drawable.ic_profile_large_48dp)
                            .into(avatar);

                    name.setText(chatGroup.getName());

                } else {
                    badge.setVisibility(chatSession.getUnseenMessageCount() > 0 ? View.VISIBLE : View.GONE);
                    int badgeCount = chatSession.getUnseenMessageCount();
                    badge.setText(badgeCount <= 99 ? String.valueOf(badgeCount) : "99+");

                    List<ChatMessage> messages = chatSession.getChatMessages();
                    // Only the first message in the session's list is shown.
                    if (ListUtils.isNotEmpty(messages)) {
                        ChatMessage chatMessage = messages.get(0);
                        Employee employee;

                        // The row shows the other participant. When the fragment's employee is not
                        // the receiver, the receiver is shown, otherwise the sender. For a message
                        // from employee 7 to employee 5, viewed by employee 5, the sender 7 is
                        // shown.
                        if (!chatMessage.getReceiver().getId().equals(((ChatListFragment) inflater).employee.getId())) {
                            employee = chatMessage.getReceiver();
                        } else {
                            employee = chatMessage.getSender();
                        }

                        message.setText(chatMessage.getContent());
                        timestamp.setText(formatTimestamp(chatMessage.getTimestamp()));

                        Glide.with(((ChatListFragment) inflater))
                                .load(EmptyCheckUtil.isNotEmpty(employee.getImage()) ?
                                        employee.getImage() : R.drawable.ic_profile_large_48dp)
                                .into(avatar);

                        name.setText(employee.getFirstName() + " " + employee.getLastName());
                    } else {
                        message.setText("");
                        timestamp.setText("");
                        name.setText("");
                        Glide.with(((ChatListFragment) inflater))
                                .load(R.drawable.ic_profile_large_48dp)
                                .into(avatar);
                    }
                }
                break;
        }

        return view;
    }

    /**
     * Returns only the time for timestamps on the current day and only the date otherwise,
     * comparing days as dd-MM-yyyy strings. A message sent at 14:05 today gives 14:05; one from an
     * earlier day gives its day.month.year.
     */
    public static String formatTimestamp(Date timestamp) {
        if (DateUtils.format("dd-MM-yyyy", new Date()).equals(DateUtils.format("dd-MM-yyyy", timestamp))) {
            return DateUtils.format("HH:mm", timestamp);
        } else {
            return DateUtils.format("dd.MM.yyyy", timestamp);
        }
    }
}
