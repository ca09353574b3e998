/*
 * Backs the activities tab's expandable list. Each top-level entry is an AuditWithGroup that is
 * either a single audit, drawn as an audit row, or a group, drawn as a section header whose audits
 * become its children. Audit and child rows show name, first branch, reporter and date, status and
 * priority icons and a duration, and in mode 0 a clone icon as well. Clicks on that icon reach
 * cloneToCustomer or assignCustomer through CloneClickListener, or go to ContinuousCloneListener.
 * Both adapter methods open a CustomerFormFragment picker on the host activity with an AuditTask
 * as its pick listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditWithGroupType;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.databinding.RowTaskListGroupItemBinding;

import java.util.ArrayList;

import app.audit.tabs.ActivitiesTabFragment;
import app.audit.tabs.CustomerFormFragment;
import app.audit.ui.AuditTask;
import app.host.BaseBindingFragment;
import app.util.DialogHelper;

import app.dialogs.ContinuousCloneListener;

import app.common.DateUtils;
import app.common.ListUtils;

public final class AuditExpandableAdapter2 extends BaseExpandableListAdapter {
    /**
     * Only Group, PlannedGroup and ContinuousGroup entries have children; getChild and
     * getChildrenCount test this before reading getAuditGroup().
     */
    public static final boolean isGroup(AuditWithGroupType type) {
        return type == AuditWithGroupType.Group || type == AuditWithGroupType.PlannedGroup
                || type == AuditWithGroupType.ContinuousGroup;
    }


    /**
     * Holds the caller's list itself, so the caller's changes appear once the list view is told
     * the data changed.
     */
    public final ArrayList groups;
    public final ActivitiesTabFragment host;
    /**
     * 0 shows the clone icon on audit and child rows; any other value hides it.
     */
    public final int mode;
    public final LayoutInflater inflater;

    public AuditExpandableAdapter2(ActivitiesTabFragment host, ArrayList items, int mode) {
        this.groups = items;
        this.host = host;
        this.mode = mode;
        // The inflater comes from the host's activity, so that activity must already be set when
        // the adapter is built.
        this.inflater = LayoutInflater.from(host.activity);
    }

    /**
     * Hides the loading indicator. If the audit has customers, it shows the picker in CLONE mode
     * with an AuditTask tagged 8 that carries this adapter and the audit id; otherwise it shows
     * only the customer_not_exist warning.
     */
    public final void cloneToCustomer(String audit, AuditData auditData) {
        ActivitiesTabFragment host = this.host;
        host.activity.hideLoading();
        if (ListUtils.isNotEmpty(auditData.getCustomers())) {
            CustomerFormFragment.PickerMode mode = CustomerFormFragment.PickerMode.CLONE;
            CustomerFormFragment fragment= new CustomerFormFragment(host.activity, auditData.getCustomers(), mode);
            fragment.pickListener=new AuditTask(8, this, audit);
            fragment.show(host.activity.getSupportFragmentManager(), "h");
        } else {
            DialogHelper.showWarningMessage(host.activity, host.getString(R.string.customer_not_exist));
        }
    }

    /**
     * Opens the same picker in ASSIGN mode with an AuditTask tagged 9 that carries the entry.
     * Unlike cloneToCustomer it does not check the customer list first, and it reads the customers
     * through group.getAudit(), which must be non-null.
     */
    public final void assignCustomer(AuditWithGroup group) {
        BaseBindingFragment host = this.host;
        host.activity.hideLoading();
        CustomerFormFragment.PickerMode mode = CustomerFormFragment.PickerMode.ASSIGN;
        CustomerFormFragment fragment= new CustomerFormFragment(host.activity, group.getAudit().getCustomers(), mode);
        fragment.pickListener=new AuditTask(9, this, group);
        fragment.show(host.activity.getSupportFragmentManager(), "h");
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the audit at childPosition inside a group entry, or null for a null slot or for
        // a non-group entry.
        ArrayList list = groups;
        return groups.get(groupPosition) != null
                && isGroup(((AuditWithGroup) list.get(groupPosition)).getType()) ?
                ((AuditWithGroup) list.get(groupPosition)).getAuditGroup().getAudits().get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int i1) {
        // Ids are plain positions and hasStableIds returns false, so the list view cannot rely on
        // ids to match rows across data changes.
        return i1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList list = this.groups;
        // A null or non-group entry has no children; for example, an Audit entry yields 0, while a
        // Group holding three audits yields 3.
        if (list.get(groupPosition) != null) {
            return isGroup(((AuditWithGroup) list.get(groupPosition)).getType()) ?
                    ((AuditWithGroup) list.get(groupPosition)).getAuditGroup().getAudits().size() : 0;
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View listItemGroup, ViewGroup parent) {
        AuditWithGroup listItem = (AuditWithGroup) groups.get(groupPosition);
        // The five audit types, Offline among them, get the audit row. Every other type is drawn
        // as a section with the group's name and percent, so such entries must carry an audit
        // group.
        if (listItem.getType() != AuditWithGroupType.Audit && listItem.getType() != AuditWithGroupType.PlannedAudit
                && listItem.getType() != AuditWithGroupType.ContinuousAudit
                && listItem.getType() != AuditWithGroupType.ControlAudit
                && listItem.getType() != AuditWithGroupType.Offline) {
            // A new row is inflated on every call and the passed view is never reused, so a
            // recycled section row cannot end up showing an audit.
            listItemGroup = inflater.inflate(R.layout.row_section, null);

            TextView sectionTitle = listItemGroup.findViewById(R.id.rowSectionTitle);
            TextView sectionPercent = listItemGroup.findViewById(R.id.tvSectionPercent);
            sectionTitle.setText(listItem.getAuditGroup().getName());
            // The percent gets a literal % appended; for example, 75 shows as 75%.
            sectionPercent.setText(listItem.getAuditGroup().getPercent() + "%");
        } else {
            listItemGroup = inflater.inflate(R.layout.row_audit, null);

            ImageView ivStatus = listItemGroup.findViewById(R.id.ivStatusAudit);
            TextView tvName = listItemGroup.findViewById(R.id.tvAuditName);
            TextView tvBranch = listItemGroup.findViewById(R.id.tvBranchName);
            TextView tvOffline = listItemGroup.findViewById(R.id.tvOffline);
            TextView tvPersonalAndTime = listItemGroup.findViewById(R.id.tvPersonalAndTime);
            TextView tvTime = listItemGroup.findViewById(R.id.tvTime);
            ImageView clone = listItemGroup.findViewById(R.id.ivClone);
            ImageView ivPriority = listItemGroup.findViewById(R.id.ivPriority);

            tvName.setText(listItem.getAudit().getName());
            // Only the first branch's name is shown, even when the audit lists several.
            tvBranch.setVisibility(ListUtils.isNotEmpty(listItem.getAudit().getBranches()) ? View.VISIBLE : View.GONE);
            tvOffline.setVisibility(listItem.getType() == AuditWithGroupType.Offline ? View.VISIBLE : View.GONE);
            if (ListUtils.isNotEmpty(listItem.getAudit().getBranches())) {
                tvBranch.setText(((Branch) listItem.getAudit().getBranches().get(0)).getName());
            }
            // Builds the text "First Last - date". The separator appears only when both parts
            // exist: a reporter alone gives "First Last", a date alone gives only the dd-MM-yyyy
            // text, and with neither the view is hidden.
            String personAndTime = "";
            if (listItem.getAudit().getReporter() != null) {
                personAndTime = listItem.getAudit().getReporter().getFirstName() + " " + listItem.getAudit().getReporter().getLastName();
            }
            if (listItem.getAudit().getCreatedDateTime() != null) {
                if (!personAndTime.equals("")) {
                    personAndTime += " - ";
                }
                personAndTime += DateUtils.format("dd-MM-yyyy", listItem.getAudit().getCreatedDateTime());
            }
            tvPersonalAndTime.setText(personAndTime);
            tvPersonalAndTime.setVisibility(personAndTime.equals("") ? View.GONE : View.VISIBLE);

            if (listItem.getAudit().getLastState() != null) {
                ivStatus.setImageResource(listItem.getAudit().getLastState().getIcon());
            }
            // Priority is read without a null check, so every audit shown needs one.
            ivPriority.setImageResource(listItem.getAudit().getPriority().getIcon());
            // In mode 0 a continuous audit never shows a duration, and its clone icon uses action
            // 1, which calls cloneToCustomer. Other audits get the mobility icon with action 2,
            // which CloneClickListener routes to assignCustomer just as it does 0.
            if (mode == 0) {
                clone.setVisibility(View.VISIBLE);
                if (listItem.getAudit().isContinuous()) {
                    tvTime.setVisibility(View.GONE);
                    clone.setImageResource(R.drawable.ic_continuous);
                    clone.setOnClickListener(new CloneClickListener(this, listItem, 1));
                } else {
                    clone.setImageResource(R.drawable.ic_global_mobility);
                    clone.setOnClickListener(new CloneClickListener(this, listItem, 2));
                    // A null or zero duration hides the time; otherwise DateUtils.formatDuration
                    // renders it with its boolean flag set to true.
                    if (listItem.getAudit().getDuration() != null && listItem.getAudit().getDuration() != 0) {
                        tvTime.setText(DateUtils.formatDuration(listItem.getAudit().getDuration(), true));
                        tvTime.setVisibility(View.VISIBLE);
                    } else {
                        tvTime.setVisibility(View.GONE);
                    }
                }
            } else {
                clone.setVisibility(View.GONE);
                // Outside mode 0 the same duration rule applies, and continuous audits again never
                // show a time.
                if (listItem.getAudit().isContinuous() || listItem.getAudit().getDuration() == null || listItem.getAudit().getDuration() == 0) {
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setText(DateUtils.formatDuration(listItem.getAudit().getDuration(), true));
                    tvTime.setVisibility(View.VISIBLE);
                }
            }
        }
        return listItemGroup;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View listItem, ViewGroup parent) {
        RowTaskListGroupItemBinding binding= null;
        // Unlike group rows, child rows reuse the passed view and keep their view binding in its
        // tag.
        if (listItem == null) {
            binding = RowTaskListGroupItemBinding.inflate(inflater);
            listItem=binding.getRoot();
            listItem.setTag(binding);
        } else {
            binding = (RowTaskListGroupItemBinding) listItem.getTag();
        }

        // When getChild yields null, the row is returned without being filled in.
        if (getChild(groupPosition, childPosition) != null) {
            AuditData audit = (AuditData) getChild(groupPosition, childPosition);
            AuditWithGroup group = (AuditWithGroup) groups.get(groupPosition);

            binding.tvName.setText(audit.getName());
            binding.tvBranches.setVisibility(ListUtils.isNotEmpty(audit.getBranches()) ? View.VISIBLE : View.GONE);
            // A child is marked offline by its own container's type, not by the type of the group
            // entry.
            binding.tvOffline.setVisibility(audit.getContainer() != null &&
                    audit.getContainer().getType() == AuditWithGroupType.Offline ? View.VISIBLE : View.GONE);
            if (ListUtils.isNotEmpty(audit.getBranches())) {
                binding.tvBranches.setText(((Branch) audit.getBranches().get(0)).getName());
            }
            String personAndTime = "";
            if (audit.getReporter() != null) {
                String from = personAndTime;
                String to = audit.getReporter().getFirstName() + " " + audit.getReporter().getLastName();
                personAndTime= from + to;
            }
            if (audit.getCreatedDateTime() != null) {
                if (!personAndTime.equals("")) {
                    personAndTime += " - ";
                }
                String pattern= "dd-MM-yyyy";
                String date= DateUtils.format(pattern, audit.getCreatedDateTime());
                personAndTime += date;
            }
            binding.tvPersonalAndTime.setText(personAndTime);
            // Without a last state the status icon keeps the layout's default, as on group rows.
            AuditStateType state = audit.getLastState();
            if (state != null) {
                binding.ivStatus.setImageResource(state.getIcon());
            }
            binding.ivPriority.setImageResource(audit.getPriority().getIcon());
            // Every branch below sets this visibility again, so only the mode and duration rules
            // that follow decide it.
            binding.tvTime.setVisibility(audit.getDuration() == null ? View.GONE : View.VISIBLE);
            if (mode == 0) {
                binding.ivClone.setVisibility(View.VISIBLE);
                if (audit.isContinuous()) {
                    binding.tvTime.setVisibility(View.GONE);
                    binding.ivClone.setImageResource(R.drawable.ic_continuous);
                    // Continuous children get ContinuousCloneListener with both the group and this
                    // audit. Other children assign a customer to this child, as its own entry.
                    binding.ivClone.setOnClickListener(new ContinuousCloneListener(this, group, audit, 1));
                } else {
                    binding.ivClone.setImageResource(R.drawable.ic_global_mobility);
                    // The new entry holds only the audit's id and the audit itself, and
                    // assignCustomer reads the customers through its getAudit().
                    AuditWithGroup entry = new AuditWithGroup();
                    entry.setId(audit.getId());
                    entry.setAudit(audit);
                    binding.ivClone.setOnClickListener(new CloneClickListener(this, entry, 0));
                    if (audit.getDuration() != null && audit.getDuration() != 0){
                        Long duration= audit.getDuration();
                        boolean colon=true;
                        String to = DateUtils.formatDuration(duration, colon);
                        binding.tvTime.setText(to);
                        binding.tvTime.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvTime.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.ivClone.setVisibility(View.GONE);
                if (audit.isContinuous() || audit.getDuration() == null || audit.getDuration() == 0) {
                    binding.tvTime.setVisibility(View.GONE);
                } else {
                    Long duration= audit.getDuration();
                    boolean colon=true;
                    String to = DateUtils.formatDuration(duration, colon);
                    binding.tvTime.setText(to);
                    binding.tvTime.setVisibility(View.VISIBLE);
                }
            }
        }
        return (listItem);
    }
}
