/*
 * Lists the comments of the shared AuditFormFragment.currentQuestion and lets the user add or
 * delete them only while that question is not valid and the audit's last state is Progress.
 * setupViews hands the question's own comment list to the adapter, so later edits change the list
 * in place and call notifyDataSetChanged to redraw. Deleting starts from the long-click listener,
 * which opens a confirm dialog; the dialog either removes the comment at once or first asks the
 * server. Adding and removing both end in updateVisibility.
 */
package app.audit.requests;

import app.adapter.MixedRowAdapter;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.handlers.ActionClickListener;
import app.common.ListUtils;
import app.host.BaseBindingFragment;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.audit.AuditQuestionComment;
import com.bravofen.audit.databinding.ActivityMyTaskQuestionAnswerBinding;
import com.bravofen.audit.databinding.FragmentMyTaskQAnswerCommentsBinding;

import java.util.ArrayList;
import java.util.Date;

/**
 * Shows and edits the comments of the shared AuditFormFragment.currentQuestion; adding and removing both
 * change that question's list.
 */
public class AnswerCommentsFragment extends BaseBindingFragment<FragmentMyTaskQAnswerCommentsBinding> {
    /**
     * Set in setupViews; removeComment and addComment use it, so they must not run before
     * setupViews.
     */
    public MixedRowAdapter adapter;
    /**
     * Used as the log tag when DeleteCommentCallback logs a failed delete.
     */
    public final String className = AnswerCommentsFragment.class.getName();

    @Override // app.host.BaseBindingFragment
    public void setupListeners() {
        // The question is editable only when it is not valid and the audit is in Progress;
        // otherwise no listeners are set and the list is read-only. This check does not look at
        // AuditFormFragment.editable, while updateVisibility does.
        if (!ListUtils.isTrue(AuditFormFragment.currentQuestion.getValid()) && TaskDetailFragment.auditData.getLastState() == AuditStateType.Progress) {
            // Mode 0 makes ItemLongClickHandler open the delete-comment dialog for this fragment.
            this.binding.lvComments.setOnItemLongClickListener(new ItemLongClickHandler(this, 0));
            this.binding.ivAddAnswerComment.setOnClickListener(new ActionClickListener(this, 1));
        }
    }

    @Override // app.host.BaseBindingFragment
    public void setupViews() {
        ((MyTaskQuestionAnswerActivity) this.activity).hideLoading();
        // A null list is replaced with an empty one, so the adapter and addComment always have a
        // list to change.
        if (AuditFormFragment.currentQuestion.getComments() == null) {
            AuditFormFragment.currentQuestion.setComments(new ArrayList());
        }
        // The adapter gets the question's list itself, so a change to that list shows up once the
        // adapter is notified.
        MixedRowAdapter mixedRowAdapter = new MixedRowAdapter(0, this.activity, AuditFormFragment.currentQuestion.getComments());
        this.adapter = mixedRowAdapter;
        this.binding.lvComments.setAdapter(mixedRowAdapter);
        updateVisibility(AuditFormFragment.currentQuestion);
    }

    /**
     * i is an index into the question's comment list, which is the adapter's position too. An
     * index out of range throws IndexOutOfBoundsException. Only the local list changes here; any
     * server delete must already have happened before this call.
     */
    public void removeComment(int i) {
        AuditFormFragment.currentQuestion.getComments().remove(i);
        this.adapter.notifyDataSetChanged();
        updateVisibility(AuditFormFragment.currentQuestion);
        DialogHelper.showSuccessSnackbar(this.activity, ((ActivityMyTaskQuestionAnswerBinding) ((MyTaskQuestionAnswerActivity) this.activity).binding).main, R.string.comment_deleted);
    }

    /**
     * str becomes the id, str2 the text and date the creation time, and the current employee is
     * set as author. The comment is added to the local list only, and the input field is then
     * cleared.
     */
    public void addComment(String str, String str2, Date date) {
        AuditQuestionComment auditQuestionComment = new AuditQuestionComment();
        auditQuestionComment.setId(str);
        auditQuestionComment.setEmployee(AppConfig.instance.employee);
        auditQuestionComment.setComment(str2);
        auditQuestionComment.setCreatedDateTime(date);
        AuditFormFragment.currentQuestion.getComments().add(auditQuestionComment);
        this.adapter.notifyDataSetChanged();
        this.binding.etComment.setText("");
        updateVisibility(AuditFormFragment.currentQuestion);
    }

    /**
     * A null question leaves every view as it is.
     */
    public void updateVisibility(AuditQuestion auditQuestion) {
        if (auditQuestion != null) {
            int i = 0;
            // 0 is View.VISIBLE and 8 is View.GONE. The input field and the add icon are shown
            // only when the form is editable, the question is not valid and the audit is in
            // Progress.
            this.binding.tilComment.setVisibility(AuditFormFragment.editable && !ListUtils.isTrue(auditQuestion.getValid()) && TaskDetailFragment.auditData.getLastState() == AuditStateType.Progress ? 0 : 8);
            this.binding.ivAddAnswerComment.setVisibility(AuditFormFragment.editable && !ListUtils.isTrue(auditQuestion.getValid()) && TaskDetailFragment.auditData.getLastState() == AuditStateType.Progress ? 0 : 8);
            // The empty-list label and the list are always shown the other way round from each
            // other. When ListUtils.isNotEmpty is false, the label shows and the list hides.
            this.binding.tvEmptyList.setVisibility(ListUtils.isNotEmpty(auditQuestion.getComments()) ? 8 : 0);
            FragmentMyTaskQAnswerCommentsBinding fragmentMyTaskQAnswerCommentsBinding = (FragmentMyTaskQAnswerCommentsBinding) this.binding;
            if (!ListUtils.isNotEmpty(auditQuestion.getComments())) {
                i = 8;
            }
            fragmentMyTaskQAnswerCommentsBinding.lvComments.setVisibility(i);
        }
    }
}
