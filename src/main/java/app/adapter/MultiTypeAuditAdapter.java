/*
 * An ArrayAdapter that draws one of three row kinds depending on viewType: audit plan schedules,
 * audit task items, or audit states. The first constructor picks type 0 or 1 without initial
 * items; the second takes a list and fixes type 2. getView reads rows through ArrayAdapter's own
 * getCount and getItem, inflates a view binding per kind and keeps it in the row tag for reuse.
 * Items are cast to the type of their branch, so the list contents must match viewType.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.common.DateUtils;
import util.EmptyCheckUtil;
import app.common.ListUtils;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditPlanSchedule;
import com.bravofen.audit.databinding.RowMyTaskStateBinding;
import com.bravofen.audit.databinding.RowPlanScheduleBinding;
import com.bravofen.audit.databinding.RowTaskListItemBinding;

import java.util.List;

public final class MultiTypeAuditAdapter extends ArrayAdapter {
    /**
     * Created once from the context and used by every branch to inflate its binding.
     */
    public final LayoutInflater inflater;
    /**
     * Chooses the getView branch; it never changes after construction.
     */
    public final int viewType;

    public MultiTypeAuditAdapter(
            Context c,
            int viewType) {
        // Type 1 registers the task-list layout and every other value the plan-schedule layout;
        // the rows themselves come from bindings inflated in getView.
        super(c, viewType == 1 ? R.layout.row_task_list_item : R.layout.row_plan_schedule);
        this.viewType = viewType;
        inflater = LayoutInflater.from(c);
    }

    public MultiTypeAuditAdapter(
            Context c,
            List arr) {
        // The given list becomes ArrayAdapter's backing list, so getCount and getItem read it
        // directly.
        super(c, R.layout.row_my_task_state, arr);
        viewType = 2;
        inflater = LayoutInflater.from(c);
    }

    // View types: 0 plan schedules, 1 audit tasks, any other audit states
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        switch (viewType) {
            default:
                RowMyTaskStateBinding mit;
                View row;
                if (convertView == null) {
                    mit = RowMyTaskStateBinding.inflate(inflater);
                    row = mit.getRoot();
                    row.setTag(mit);
                } else {
                    row = convertView;
                    mit = (RowMyTaskStateBinding) row.getTag();
                }
                // Positions outside the list leave a recycled row unchanged.
                if (getCount() != 0 && i < getCount()) {
                    AuditStateType auditStateTypes = (AuditStateType) getItem(i);
                    if (auditStateTypes != null) {
                        mit.tvStateName.setText(auditStateTypes.getName());
                        mit.ivStateIcon.setImageResource(auditStateTypes.getIcon());
                    }
                }
                return row;

            case 1:
                RowTaskListItemBinding view;
                if (convertView == null) {
                    view = RowTaskListItemBinding.inflate(inflater);
                    row = view.getRoot();
                    row.setTag(view);
                } else {
                    row = convertView;
                    view = (RowTaskListItemBinding) row.getTag();
                }
                // Unlike the state branch, this branch reads the item without a range check.
                AuditData auditData = (AuditData) getItem(i);
                if (auditData != null) {
                    view.tvName.setText(auditData.getName());
                    // Only the first entry of the last branches is shown; without any branches the
                    // name is hidden and cleared.
                    view.tvBranches.setVisibility(ListUtils.isNotEmpty(auditData.getLastBranches()) ? View.VISIBLE : View.GONE);
                    view.tvBranches.setText(ListUtils.isNotEmpty(auditData.getLastBranches()) ? auditData.getLastBranches().get(0).getName() : "");
                    // The branch code appears only when a first branch exists and its code is
                    // non-empty; otherwise it is cleared and hidden.
                    view.tvBranchCode.setText(ListUtils.isNotEmpty(auditData.getLastBranches())
                            && EmptyCheckUtil.isNotEmpty(auditData.getLastBranches().get(0).getCode()) ? auditData.getLastBranches().get(0).getCode() : "");
                    view.tvBranchCode.setVisibility(
                            ListUtils.isNotEmpty(auditData.getLastBranches())
                                    && EmptyCheckUtil.isNotEmpty(auditData.getLastBranches().get(0).getCode()) ? View.VISIBLE : View.GONE);

                    // Starts from the reporter's full name, or an empty string when there is no
                    // reporter.
                    String s = auditData.getReporter() != null ? auditData.getReporter().getFirstName() + " " + auditData.getReporter().getLastName() : "";
                    if (auditData.getCreatedDateTime() != null) {
                        // The separator is added only when a name exists: name plus date gives
                        // "First Last - dd-MM-yyyy", and a date alone gives just the date.
                        if (!s.equals("")) {
                            s = s.concat(" - ");
                        }
                        s = new StringBuilder(s)
                                .append(DateUtils.formatDate("dd-MM-yyyy", auditData.getCreatedDateTime()))
                                .toString();
                    }
                    // The line is hidden when there is neither a reporter nor a creation date.
                    view.tvPersonalAndTime.setVisibility(s.equals("") ? View.GONE : View.VISIBLE);
                    view.tvPersonalAndTime.setText(s);


                    // In this list the time and clone views are always hidden.
                    view.tvTime.setVisibility(View.GONE);
                    view.ivClone.setVisibility(View.GONE);
                    view.ivStatus.setImageResource(auditData.getLastState().getIcon());
                    view.ivPriority.setImageResource(auditData.getPriority().getIcon());
                }
                return row;

            case 0:
                RowPlanScheduleBinding binding;
                if (convertView == null) {
                    binding = RowPlanScheduleBinding.inflate(inflater);
                    row = binding.getRoot();
                    row.setTag(binding);
                } else {
                    row = convertView;
                    binding = (RowPlanScheduleBinding) row.getTag();
                }
                AuditPlanSchedule planSchedule = (AuditPlanSchedule) getItem(i);
                if (planSchedule != null) {
                    // The repeat range is shown as two dd-MM-yyyy dates joined by " - ".
                    binding.tvDate.setText(DateUtils.formatDate("dd-MM-yyyy", planSchedule.getRepeatStartDate()) + " - " + DateUtils.formatDate("dd-MM-yyyy", planSchedule.getRepeatFinishDate()));
                    // The daily times are joined exactly as the schedule stores them, with no
                    // formatting.
                    binding.tvTime.setText(planSchedule.getRepeatDailyStartTime() + " - " + planSchedule.getRepeatDailyFinishTime());
                    binding.tvDesc.setText(planSchedule.getCronDescription());
                }
                return row;
        }
    }
}
