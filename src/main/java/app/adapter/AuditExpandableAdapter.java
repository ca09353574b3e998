/*
 * Feeds an ExpandableListView from one list whose element type and row layouts are chosen by an
 * integer mode fixed at construction. Modes 0 and 1 read the list as AuditWithGroup entries: an
 * entry of type Group becomes a header whose children are that group's audits, while a single
 * audit entry is drawn as a full audit row at group level with no children. Mode 2 and every other
 * mode read the list as AuditQuestionGroup entries, with the group name as header and each
 * question as a child. Each override switches on the same mode, so the casts in getChild,
 * getChildrenCount, getChildView and getGroupView all depend on the caller filling the list to
 * match the mode.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditWithGroupType;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.audit.AuditQuestionGroup;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.databinding.RowCreateTaskQuestionGroupBinding;
import com.bravofen.audit.databinding.RowCreateTaskQuestionGroupItemBinding;
import com.bravofen.audit.databinding.RowMyTaskQuestionGroupItemBinding;
import com.bravofen.audit.databinding.RowTaskListGroupItemBinding;

import java.util.ArrayList;
import java.util.List;

import text.StringUtils;
import app.common.DateUtils;
import app.common.ListUtils;

public final class AuditExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list is kept by reference, not copied, so its later changes show up once the
     * list is redrawn, for example after notifyDataSetChanged. It holds AuditWithGroup entries in
     * modes 0 and 1 and AuditQuestionGroup entries otherwise; an entry of the wrong type fails
     * with a ClassCastException when first read.
     */
    public final ArrayList items;
    public final LayoutInflater inflater;
    /**
     * Chooses the branch in every switch below: 0 and 1 for audit lists, where 1 also marks
     * offline entries; 2 for question rows with a validity icon and one icon per required input;
     * any other value for question rows with one combined attachment icon.
     */
    public final int mode;

    public AuditExpandableAdapter(Context context, ArrayList items, int mode) {
        this.mode = mode;
        // Every branch assigns the same two fields, so the mode only takes effect through the
        // later switches, and no value is rejected here.
        switch (mode) {
            case 1 -> {
                this.items = items;
                this.inflater = LayoutInflater.from(context);
            }
            case 2 -> {
                this.items = items;
                this.inflater = LayoutInflater.from(context);
            }
            case 3 -> {
                this.items = items;
                this.inflater = LayoutInflater.from(context);
            }
            default -> {
                this.items = items;
                this.inflater = LayoutInflater.from(context);
            }
        }
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        // Group and child ids below are plain positions rather than data ids, so they are reported
        // as unstable in every mode.
        switch (this.mode) {
            default:
                return false;
        }
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public Object getChild(int groupPosition, int childPosition) {
        switch (this.mode) {
            // A null entry, or one whose type is not Group, yields null instead of throwing;
            // getChildView checks for that null before binding.
            case 0:
                ArrayList arrayList = this.items;
                return (arrayList.get(groupPosition) == null || ((AuditWithGroup) arrayList.get(groupPosition)).getType() != AuditWithGroupType.Group) ? null : ((AuditWithGroup) arrayList.get(groupPosition)).getAuditGroup().getAudits().get(childPosition);
            case 1:
                ArrayList arrayList2 = this.items;
                return (arrayList2.get(groupPosition) == null || ((AuditWithGroup) arrayList2.get(groupPosition)).getType() != AuditWithGroupType.Group) ? null : ((AuditWithGroup) arrayList2.get(groupPosition)).getAuditGroup().getAudits().get(childPosition);
            case 2:
                // No null check is needed here because getChildrenCount reports 0 children for a
                // null question group, so no child position exists to request. childPosition must
                // stay below the size of getAuditQuestions() or List.get throws
                // IndexOutOfBoundsException.
                return ((AuditQuestionGroup) this.items.get(groupPosition)).getAuditQuestions().get(childPosition);
            default:
                return ((AuditQuestionGroup) this.items.get(groupPosition)).getAuditQuestions().get(childPosition);
        }
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public long getChildId(int groupPosition, int childPosition) {
        switch (this.mode) {
            default:
                // Ids restart at 0 in each group, so the same id appears under different groups;
                // this matches hasStableIds returning false.
                return childPosition;
        }
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Used only in mode 0, where it is derived from the audit's duration.
        boolean hasDuration;
        switch (this.mode) {
            case 0:
                RowTaskListGroupItemBinding inflate;
                // A binding is inflated once per new row and stored as the row's tag, and recycled
                // rows read it back instead of inflating again. The tag cast holds because, within
                // one mode, every child row uses the same binding class.
                if (convertView == null) {
                    inflate = RowTaskListGroupItemBinding.inflate(this.inflater);
                    convertView = inflate.getRoot();
                    convertView.setTag(inflate);
                } else {
                    inflate = (RowTaskListGroupItemBinding) convertView.getTag();
                }
                // getChild is called twice, once as the null check and once for the value; when it
                // is null, the row is returned without being rebound.
                if (getChild(groupPosition, childPosition) != null) {
                    AuditData audit = (AuditData) getChild(groupPosition, childPosition);
                    inflate.tvName.setText(audit.getName());
                    // Only the first branch's name is shown; the line is hidden whenever
                    // ListUtils.isNotEmpty reports no branches.
                    inflate.tvBranches.setVisibility(ListUtils.isNotEmpty(audit.getBranches()) ? View.VISIBLE : View.GONE);
                    if (ListUtils.isNotEmpty(audit.getBranches())) {
                        inflate.tvBranches.setText(audit.getBranches().get(0).getName());
                    }
                    // Builds the reporter-and-date line: first name, a space and last name, then "
                    // - " and the creation date in dd-MM-yyyy form. Example: reporter "First Last"
                    // plus a date gives "First Last - " followed by the date; a date with no
                    // reporter gives just the date; with neither, the string stays empty and the
                    // view is hidden below.
                    String personalAndTime = "";
                    if (audit.getReporter() != null) {
                        personalAndTime = audit.getReporter().getFirstName() + ' ' + audit.getReporter().getLastName();
                    }
                    if (audit.getCreatedDateTime() != null) {
                        // The separator is added only after a reporter part, so a line holding
                        // only the date never starts with " - ".
                        if (!personalAndTime.equals("")) {
                            personalAndTime = personalAndTime.concat(" - ");
                        }
                        personalAndTime = StringUtils.newBuilder(personalAndTime).append(DateUtils.format("dd-MM-yyyy", audit.getCreatedDateTime())).toString();
                    }
                    inflate.tvPersonalAndTime.setVisibility(personalAndTime.equals("") ? View.GONE : View.VISIBLE);
                    inflate.tvPersonalAndTime.setText(personalAndTime);
                    // getLastState and getPriority are dereferenced without a null check in this
                    // mode, so every audit shown here needs both set.
                    inflate.ivStatus.setImageResource(audit.getLastState().getIcon());
                    inflate.ivPriority.setImageResource(audit.getPriority().getIcon());
                    TextView timeView = inflate.tvTime;
                    // A duration of null or 0 counts as no duration and hides the time; any other
                    // value shows it. Example: duration 0 gives hasDuration false and tvTime GONE.
                    if (audit.getDuration() == null || audit.getDuration() == 0) {
                        hasDuration = false;
                    } else {
                        hasDuration = true;
                    }
                    timeView.setVisibility(hasDuration ? View.VISIBLE : View.GONE);
                    // The clone icon is hidden in every audit row this adapter draws.
                    inflate.ivClone.setVisibility(View.GONE);
                    // The same duration test is repeated so the text is written only when the time
                    // view is visible.
                    if (audit.getDuration() == null || audit.getDuration() == 0) {
                        inflate.tvTime.setVisibility(View.GONE);
                    } else {
                        inflate.tvTime.setText(DateUtils.formatDuration(audit.getDuration(), true));
                        inflate.tvTime.setVisibility(View.VISIBLE);
                    }
                }
                return convertView;
            case 1:
                RowTaskListGroupItemBinding inflate2;
                if (convertView == null) {
                    inflate2 = RowTaskListGroupItemBinding.inflate(this.inflater);
                    convertView = inflate2.getRoot();
                    convertView.setTag(inflate2);
                } else {
                    inflate2 = (RowTaskListGroupItemBinding) convertView.getTag();
                }
                if (getChild(groupPosition, childPosition) != null) {
                    // Binds the same fields as mode 0, plus the offline label.
                    AuditData audit2 = (AuditData) getChild(groupPosition, childPosition);
                    inflate2.tvName.setText(audit2.getName());
                    inflate2.tvBranches.setVisibility(ListUtils.isNotEmpty(audit2.getBranches()) ? View.VISIBLE : View.GONE);
                    // The offline label shows only when the audit has a container whose type is
                    // exactly Offline; a missing container or a null type hides it.
                    inflate2.tvOffline.setVisibility((audit2.getContainer() == null || audit2.getContainer().getType() == null || audit2.getContainer().getType() != AuditWithGroupType.Offline) ? View.GONE : View.VISIBLE);
                    TextView textView = inflate2.tvBranches;
                    List branches = audit2.getBranches();
                    if (ListUtils.isNotEmpty(branches)) {
                        textView.setText(((Branch) branches.get(0)).getName());
                    }
                    String personalAndTime2 = "";
                    if (audit2.getReporter() != null) {
                        personalAndTime2 = audit2.getReporter().getFirstName() + ' ' + audit2.getReporter().getLastName();
                    }
                    if (audit2.getCreatedDateTime() != null) {
                        if (!personalAndTime2.equals("")) {
                            personalAndTime2 = personalAndTime2.concat(" - ");
                        }
                        personalAndTime2 = StringUtils.newBuilder(personalAndTime2).append(DateUtils.format("dd-MM-yyyy", audit2.getCreatedDateTime())).toString();
                    }
                    inflate2.tvPersonalAndTime.setVisibility(personalAndTime2.equals("") ? View.GONE : View.VISIBLE);
                    inflate2.tvPersonalAndTime.setText(personalAndTime2);
                    inflate2.ivStatus.setImageResource(audit2.getLastState().getIcon());
                    inflate2.ivPriority.setImageResource(audit2.getPriority().getIcon());
                    // A duration of null or 0 hides the time; a recycled row keeps its old text
                    // then, but that text is not visible.
                    inflate2.tvTime.setVisibility((audit2.getDuration() == null || audit2.getDuration() == 0) ? View.GONE : View.VISIBLE);
                    inflate2.ivClone.setVisibility(View.GONE);
                    if (!(audit2.getDuration() == null || audit2.getDuration() == 0)) {
                        inflate2.tvTime.setText(DateUtils.formatDuration(audit2.getDuration(), true));
                    }
                }
                return convertView;
            case 2:
                RowMyTaskQuestionGroupItemBinding inflate3;
                if (convertView == null) {
                    inflate3 = RowMyTaskQuestionGroupItemBinding.inflate(this.inflater);
                    convertView = inflate3.getRoot();
                    convertView.setTag(inflate3);
                } else {
                    inflate3 = (RowMyTaskQuestionGroupItemBinding) convertView.getTag();
                }
                // Binds the question name, a success or failed icon from getValid, and a separate
                // icon for each required input: selection, document, photo, video and note. Each
                // icon shows only when ListUtils.isTrue accepts its flag.
                if (getChild(groupPosition, childPosition) != null) {
                    AuditQuestion auditQuestion = (AuditQuestion) getChild(groupPosition, childPosition);
                    ((RowMyTaskQuestionGroupItemBinding) inflate3).tvQuestion.setText(auditQuestion.getName());
                    ((RowMyTaskQuestionGroupItemBinding) inflate3).ivValid.setImageResource(ListUtils.isTrue(auditQuestion.getValid()) ? R.drawable.ic_task_question_success_black : R.drawable.ic_task_question_failed_black);
                    ((RowMyTaskQuestionGroupItemBinding) inflate3).ivQaSelection.setVisibility(ListUtils.isTrue(auditQuestion.getSelectionRequired()) ? View.VISIBLE : View.GONE);
                    ((RowMyTaskQuestionGroupItemBinding) inflate3).ivQaAttachmentDocument.setVisibility(ListUtils.isTrue(auditQuestion.getDocumentRequired()) ? View.VISIBLE : View.GONE);
                    ((RowMyTaskQuestionGroupItemBinding) inflate3).ivQaAttachmentImage.setVisibility(ListUtils.isTrue(auditQuestion.getPhotoRequired()) ? View.VISIBLE : View.GONE);
                    ((RowMyTaskQuestionGroupItemBinding) inflate3).ivQaAttachmentVideo.setVisibility(ListUtils.isTrue(auditQuestion.getVideoRequired()) ? View.VISIBLE : View.GONE);
                    ((RowMyTaskQuestionGroupItemBinding) inflate3).ivQaComment.setVisibility(ListUtils.isTrue(auditQuestion.getNoteRequired()) ? View.VISIBLE : View.GONE);
                }
                return convertView;
            default:
                RowCreateTaskQuestionGroupItemBinding inflate4;
                if (convertView == null) {
                    inflate4 = RowCreateTaskQuestionGroupItemBinding.inflate(this.inflater);
                    convertView = inflate4.getRoot();
                    convertView.setTag(inflate4);
                } else {
                    inflate4 = (RowCreateTaskQuestionGroupItemBinding) convertView.getTag();
                }
                // Photo, video and document flags share one attachment icon, shown when any of the
                // three is true. Example: photo false, video false and document true leave the
                // icon visible.
                if (getChild(groupPosition, childPosition) != null) {
                    AuditQuestion auditQuestion2 = (AuditQuestion) getChild(groupPosition, childPosition);
                    ((RowCreateTaskQuestionGroupItemBinding) inflate4).tvQuestion.setText(auditQuestion2.getName());
                    ((RowCreateTaskQuestionGroupItemBinding) inflate4).ivQaSelection.setVisibility(ListUtils.isTrue(auditQuestion2.getSelectionRequired()) ? View.VISIBLE : View.GONE);
                    ((RowCreateTaskQuestionGroupItemBinding) inflate4).ivQaAttachment.setVisibility((ListUtils.isTrue(auditQuestion2.getPhotoRequired()) || ListUtils.isTrue(auditQuestion2.getVideoRequired()) || ListUtils.isTrue(auditQuestion2.getDocumentRequired())) ? View.VISIBLE : View.GONE);
                    ((RowCreateTaskQuestionGroupItemBinding) inflate4).ivQaComment.setVisibility(ListUtils.isTrue(auditQuestion2.getNoteRequired()) ? View.VISIBLE : View.GONE);
                }
                return convertView;
        }
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.items;
                // Only entries of type Group have children; null entries and Audit or Offline
                // entries report 0, which keeps getChild from being asked for their children.
                return (arrayList.get(groupPosition) == null || ((AuditWithGroup) arrayList.get(groupPosition)).getType() != AuditWithGroupType.Group) ? 0 : ((AuditWithGroup) arrayList.get(groupPosition)).getAuditGroup().getAudits().size();
            case 1:
                ArrayList arrayList2 = this.items;
                return (arrayList2.get(groupPosition) == null || ((AuditWithGroup) arrayList2.get(groupPosition)).getType() != AuditWithGroupType.Group) ? 0 : ((AuditWithGroup) arrayList2.get(groupPosition)).getAuditGroup().getAudits().size();
            case 2:
                ArrayList arrayList3 = this.items;
                // A null question group counts as empty; otherwise the count is the size of its
                // question list.
                return arrayList3.get(groupPosition) == null ? 0 : ((AuditQuestionGroup) arrayList3.get(groupPosition)).getAuditQuestions().size();
            default:
                ArrayList arrayList4 = this.items;
                return arrayList4.get(groupPosition) == null ? 0 : ((AuditQuestionGroup) arrayList4.get(groupPosition)).getAuditQuestions().size();
        }
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public Object getGroup(int groupPosition) {
        switch (this.mode) {
            case 0:
                // Returns the raw list entry, which may be null; the lookup is the same in every
                // mode.
                return this.items.get(groupPosition);
            case 1:
                return this.items.get(groupPosition);
            case 2:
                return this.items.get(groupPosition);
            default:
                return this.items.get(groupPosition);
        }
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public int getGroupCount() {
        switch (this.mode) {
            case 0:
                // One group row per list entry in every mode, null entries included.
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public long getGroupId(int groupPosition) {
        switch (this.mode) {
            case 0:
                return groupPosition;
            default:
                return groupPosition;
        }
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                // In mode 0 an entry of type Audit is drawn as a standalone audit row, and every
                // other type, Offline included, is drawn as a group header.
                AuditWithGroup auditWithGroup = (AuditWithGroup) this.items.get(groupPosition);
                if (auditWithGroup.getType() == AuditWithGroupType.Audit) {
                    // convertView is ignored and a new view is inflated with no parent on every
                    // call. Headers and audit rows use two different layouts in the same list, so
                    // not reusing views avoids binding a recycled view of the other layout, at the
                    // cost of one inflation per call.
                    View rootView = this.inflater.inflate(R.layout.row_task_list_group_item, null);
                    ImageView imageView = (ImageView) rootView.findViewById(R.id.ivStatus);
                    TextView textView = (TextView) rootView.findViewById(R.id.tvName);
                    TextView textView2 = (TextView) rootView.findViewById(R.id.tvBranches);
                    TextView textView3 = (TextView) rootView.findViewById(R.id.tvPersonalAndTime);
                    TextView textView4 = (TextView) rootView.findViewById(R.id.tvTime);
                    ImageView imageView2 = (ImageView) rootView.findViewById(R.id.ivClone);
                    ImageView imageView3 = (ImageView) rootView.findViewById(R.id.ivPriority);
                    textView.setText(auditWithGroup.getAudit().getName());
                    textView2.setVisibility(ListUtils.isNotEmpty(auditWithGroup.getAudit().getBranches()) ? View.VISIBLE : View.GONE);
                    if (ListUtils.isNotEmpty(auditWithGroup.getAudit().getBranches())) {
                        textView2.setText(auditWithGroup.getAudit().getBranches().get(0).getName());
                    }
                    // Same duration rule as the child rows: null or 0 hides the time.
                    if (auditWithGroup.getAudit().getDuration() == null || auditWithGroup.getAudit().getDuration() == 0) {
                        textView4.setVisibility(View.GONE);
                    } else {
                        textView4.setText(DateUtils.formatDuration(auditWithGroup.getAudit().getDuration(), true));
                        textView4.setVisibility(View.VISIBLE);
                    }
                    String personalAndTime = "";
                    if (auditWithGroup.getAudit().getReporter() != null) {
                        personalAndTime = auditWithGroup.getAudit().getReporter().getFirstName() + ' ' + auditWithGroup.getAudit().getReporter().getLastName();
                    }
                    if (auditWithGroup.getAudit().getCreatedDateTime() != null) {
                        if (!personalAndTime.equals("")) {
                            personalAndTime = personalAndTime.concat(" - ");
                        }
                        personalAndTime = StringUtils.newBuilder(personalAndTime).append(DateUtils.format("dd-MM-yyyy", auditWithGroup.getAudit().getCreatedDateTime())).toString();
                    }
                    // The clone icon stays hidden here as in the child rows.
                    imageView2.setVisibility(View.GONE);
                    textView3.setText(personalAndTime);
                    textView3.setVisibility(personalAndTime.equals("") ? View.GONE : View.VISIBLE);
                    imageView.setImageResource(auditWithGroup.getAudit().getLastState().getIcon());
                    imageView3.setImageResource(auditWithGroup.getAudit().getPriority().getIcon());
                    return rootView;
                }
                // The header shows the group's name and its percent with a "%" suffix; a percent
                // of 75 becomes "75%".
                View rootView2 = this.inflater.inflate(R.layout.row_task_list_group, null);
                TextView textView5 = (TextView) rootView2.findViewById(R.id.tvGroupName);
                TextView textView6 = (TextView) rootView2.findViewById(R.id.tvPercent);
                textView5.setText(auditWithGroup.getAuditGroup().getName());
                textView6.setText(auditWithGroup.getAuditGroup().getPercent() + "%");
                return rootView2;
            case 1:
                AuditWithGroup auditWithGroup2 = (AuditWithGroup) this.items.get(groupPosition);
                Object obj = auditWithGroup2.getType();
                AuditWithGroupType auditWithGroupType = AuditWithGroupType.Audit;
                // In mode 1 both Audit and Offline entries get the audit row; only other types,
                // such as Group, get a header.
                if (obj != auditWithGroupType && auditWithGroup2.getType() != AuditWithGroupType.Offline) {
                    View rootView3 = this.inflater.inflate(R.layout.row_task_list_group, null);
                    TextView textView7 = (TextView) rootView3.findViewById(R.id.tvGroupName);
                    TextView textView8 = (TextView) rootView3.findViewById(R.id.tvPercent);
                    textView7.setText(auditWithGroup2.getAuditGroup().getName());
                    textView8.setText(auditWithGroup2.getAuditGroup().getPercent() + "%");
                    return rootView3;
                }
                // The audit row is inflated fresh on every call for the same reason as in mode 0.
                View rootView4 = this.inflater.inflate(R.layout.row_task_list_group_item, null);
                ImageView imageView4 = (ImageView) rootView4.findViewById(R.id.ivStatus);
                TextView textView9 = (TextView) rootView4.findViewById(R.id.tvName);
                TextView textView10 = (TextView) rootView4.findViewById(R.id.tvBranches);
                TextView textView11 = (TextView) rootView4.findViewById(R.id.tvOffline);
                TextView textView12 = (TextView) rootView4.findViewById(R.id.tvPersonalAndTime);
                TextView textView13 = (TextView) rootView4.findViewById(R.id.tvTime);
                ImageView imageView5 = (ImageView) rootView4.findViewById(R.id.ivClone);
                ImageView imageView6 = (ImageView) rootView4.findViewById(R.id.ivPriority);
                textView9.setText(auditWithGroup2.getAudit().getName());
                textView10.setVisibility(ListUtils.isNotEmpty(auditWithGroup2.getAudit().getBranches()) ? View.VISIBLE : View.GONE);
                List<Branch> branches = auditWithGroup2.getAudit().getBranches();
                if (ListUtils.isNotEmpty(branches)) {
                    textView10.setText(branches.get(0).getName());
                }
                // Here the offline label follows the entry's own type, whereas child rows test the
                // type of the audit's container.
                textView11.setVisibility(auditWithGroup2.getType() == AuditWithGroupType.Offline ? View.VISIBLE : View.GONE);
                if (auditWithGroup2.getAudit().getDuration() == null || auditWithGroup2.getAudit().getDuration() == 0) {
                    textView13.setVisibility(View.GONE);
                } else {
                    textView13.setText(DateUtils.formatDuration(auditWithGroup2.getAudit().getDuration(), true));
                    textView13.setVisibility(View.VISIBLE);
                }
                String personalAndTime2 = "";
                if (auditWithGroup2.getAudit().getReporter() != null) {
                    personalAndTime2 = auditWithGroup2.getAudit().getReporter().getFirstName() + ' ' + auditWithGroup2.getAudit().getReporter().getLastName();
                }
                if (auditWithGroup2.getAudit().getCreatedDateTime() != null) {
                    if (!personalAndTime2.equals("")) {
                        personalAndTime2 = personalAndTime2.concat(" - ");
                    }
                    personalAndTime2 = StringUtils.newBuilder(personalAndTime2).append(DateUtils.format("dd-MM-yyyy", auditWithGroup2.getAudit().getCreatedDateTime())).toString();
                }
                textView12.setVisibility(personalAndTime2.equals("") ? View.GONE : View.VISIBLE);
                imageView5.setVisibility(View.GONE);
                textView12.setText(personalAndTime2);
                // A null state or priority leaves the icon from the freshly inflated layout
                // unchanged; mode 0 has no such check.
                if (auditWithGroup2.getAudit().getLastState() != null) {
                    imageView4.setImageResource(auditWithGroup2.getAudit().getLastState().getIcon());
                }
                if (auditWithGroup2.getAudit().getPriority() != null) {
                    imageView6.setImageResource(auditWithGroup2.getAudit().getPriority().getIcon());
                }
                return rootView4;
            case 2:
                AuditQuestionGroup auditQuestionGroup = (AuditQuestionGroup) this.items.get(groupPosition);
                RowCreateTaskQuestionGroupBinding inflate;
                // Question group headers can reuse convertView through the binding tag, since
                // modes 2 and above use a single header layout.
                if (convertView == null) {
                    inflate = RowCreateTaskQuestionGroupBinding.inflate(this.inflater);
                    convertView = inflate.getRoot();
                    convertView.setTag(inflate);
                } else {
                    inflate = (RowCreateTaskQuestionGroupBinding) convertView.getTag();
                }
                // Only the group name is bound; the question count and expansion state are not
                // shown.
                inflate.tvName.setText(auditQuestionGroup.getName());
                return convertView;
            default:
                AuditQuestionGroup auditQuestionGroup2 = (AuditQuestionGroup) this.items.get(groupPosition);
                RowCreateTaskQuestionGroupBinding inflate2;
                if (convertView == null) {
                    inflate2 = RowCreateTaskQuestionGroupBinding.inflate(this.inflater);
                    convertView = inflate2.getRoot();
                    convertView.setTag(inflate2);
                } else {
                    inflate2 = (RowCreateTaskQuestionGroupBinding) convertView.getTag();
                }
                inflate2.tvName.setText(auditQuestionGroup2.getName());
                return convertView;
        }
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        switch (this.mode) {
            default:
                // All children report as selectable in every mode, so clicks on child rows reach
                // the list's child-click handling.
                return true;
        }
    }
}
