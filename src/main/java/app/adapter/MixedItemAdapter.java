/*
 * A single ArrayAdapter whose row layout and item type depend on viewType. Type 0 shows calendar
 * employee cards, type 1 recorded incidents, type 2 audit priorities, and any other value audit
 * states. Each branch of getView inflates its own view binding, stores it in the row tag and reads
 * it back on recycled rows; this works because an adapter instance never changes its viewType.
 * Items are cast to the type the branch expects, so the list has to match viewType.
 */
package app.adapter;

import app.util.TextHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.common.DateUtils;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.PriorityType;
import com.bravofen.audit.data.res.calendar.CalendarEmployee;
import com.bravofen.audit.data.res.calendar.CalendarItem;
import com.bravofen.audit.data.res.incident.RecordIncident;
import com.bravofen.audit.databinding.RowCalendarSingleItemBinding;
import com.bravofen.audit.databinding.RowIssueBinding;
import com.bravofen.audit.databinding.RowPriorityBinding;

import java.util.ArrayList;
import java.util.List;

public final class MixedItemAdapter extends ArrayAdapter {
    /**
     * Backing list for every view type; getCount, getItem and getView all read it.
     */
    public ArrayList items;
    public LayoutInflater inflater;
    /**
     * Fixed at construction: the first constructor always sets 0, while the second takes it from
     * its caller.
     */
    public final int viewType;

    public MixedItemAdapter(
            int resources,
            Context c,
            List list) {
        // The resource id passed to ArrayAdapter does not matter for rendering, because getView
        // inflates the bindings itself.
        super(c, resources, list);
        viewType = 0;
        // An ArrayList is kept as the same object; any other List is copied, so items is then a
        // separate list from the one given to super.
        items = list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
        inflater = LayoutInflater.from(c);
    }

    public MixedItemAdapter(
            Context c,
            ArrayList items,
            int viewType) {
        // Types 2 and 3 register the priority row layout and every other type the issue row
        // layout; getView still picks the actual binding by viewType.
        super(c, viewType == 2 || viewType == 3 ? R.layout.row_priority : R.layout.row_issue);
        this.viewType = viewType;
        this.items = items;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        // All branches return the size of items.
        switch (viewType) {
            case 0:
                return items.size();

            case 1:
                return items.size();

            case 2:
                return items.size();

            default:
                return items.size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Type 0 casts to CalendarEmployee here. Other types return the items entry as is.
        switch (viewType) {
            case 0:
                return (CalendarEmployee) items.get(i);
        }
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        switch (viewType) {
            case 0:
                // Calendar employees get ids from their hash code; other types use ArrayAdapter's
                // default of the position.
                return ((CalendarEmployee) items.get(i)).hashCode();
        }
        return super.getItemId(i);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        switch (viewType) {
            case 0:
                RowCalendarSingleItemBinding view;
                View row;
                if (convertView == null) {
                    view = RowCalendarSingleItemBinding.inflate(inflater);
                    row = view.getRoot();
                    row.setTag(view);
                } else {
                    row = convertView;
                    view = (RowCalendarSingleItemBinding) row.getTag();
                }
                if (items.size() != 0 && i < items.size()) {
                    CalendarEmployee data = (CalendarEmployee) items.get(i);
                    // Only the first calendar entry of each employee is shown. When it has an
                    // audit, the card shows a scanner label and the team; when it has none, it
                    // shows the group name and score.
                    if (((CalendarItem) data.getCalendars().get(0)).getAudit() != null) {
                        view.linGroupPercent.setVisibility(View.GONE);
                        view.linTeam.setVisibility(View.VISIBLE);
                        final String title = ((CalendarItem) data.getCalendars().get(0)).getAudit().getName();
                        final String label = inflater.getContext().getString(R.string.labelScanner) + " : ";
                        // TextHelper builds the text from the label and the title, with the label
                        // taking the form "<labelScanner> : ".
                        view.tvTaskName.setText(TextHelper.buildStyledText(label, title));
                    } else {
                        view.linTeam.setVisibility(View.GONE);
                        view.linGroupPercent.setVisibility(View.VISIBLE);
                        final String title = ((CalendarItem) data.getCalendars().get(0)).getGroup().getName();
                        final String label = inflater.getContext().getString(R.string.labelGroupScores) + " : ";
                        view.tvTaskName.setText(TextHelper.buildStyledText(label, title));

                        // The group score appears both as text, for example 75 becomes "75%", and
                        // as the progress bar value.
                        final String percent = ((CalendarItem) data.getCalendars().get(0)).getGroup().getPercent() + "%";
                        view.tvGroupPercent.setText(percent);
                        view.pbState.setProgress(((CalendarItem) data.getCalendars().get(0)).getGroup().getPercent());
                    }

                    // Initials are the first letter of the first name plus the first letter of the
                    // last name, upper-cased: "anna" and "berg" give "AB".
                    final String shortName = data.getEmployee().getFirstName().substring(0, 1) + data.getEmployee().getLastName().substring(0, 1);
                    view.tvShortEmployeeName.setText(shortName.toUpperCase());

                    final String employeeFullName = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
                    view.tvEmployeeFullName.setText(employeeFullName);

                    view.tvEmployeeRole.setText(data.getEmployee().getRole().getName());

                    // This runs after the first audit check, so it can narrow linTeam from VISIBLE
                    // to INVISIBLE when no team is assigned; INVISIBLE keeps the row's space.
                    if (((CalendarItem) data.getCalendars().get(0)).getAudit() != null) {
                        if (((CalendarItem) data.getCalendars().get(0)).getAudit().getAssignedTeam() != null) {
                            view.linTeam.setVisibility(View.VISIBLE);
                            view.tvTeamName.setText(((CalendarItem) data.getCalendars().get(0)).getAudit().getAssignedTeam().getName());
                        } else {
                            view.linTeam.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Start and end are each shown twice: the date as dd-MM-yyyy and the time as
                    // HH:mm:ss.
                    view.tvDateStart.setText(DateUtils.formatDate("dd-MM-yyyy", ((CalendarItem) data.getCalendars().get(0)).getStartDate()));
                    view.tvDateEnd.setText(DateUtils.formatDate("dd-MM-yyyy", ((CalendarItem) data.getCalendars().get(0)).getEndDate()));
                    view.tvTimeStart.setText(DateUtils.formatDate("HH:mm:ss", ((CalendarItem) data.getCalendars().get(0)).getStartDate()));
                    view.tvTimeEnd.setText(DateUtils.formatDate("HH:mm:ss", ((CalendarItem) data.getCalendars().get(0)).getEndDate()));
                }

                return row;

            case 1:
                RowIssueBinding mit;
                if (convertView == null) {
                    mit = RowIssueBinding.inflate(inflater);
                    row = mit.getRoot();
                    row.setTag(mit);
                } else {
                    row = convertView;
                    mit = (RowIssueBinding) row.getTag();
                }
                if (items.size() != 0 && i < items.size()) {
                    RecordIncident recordIncident = (RecordIncident) items.get(i);
                    if (recordIncident != null) {
                        // The employee full name, followed by " - " and the incident time as
                        // dd.MM.yyyy - HH:mm when that time is set.
                        String employeeInfo = recordIncident.getEmployee().getFirstName() + " " + recordIncident.getEmployee().getLastName();

                        if (recordIncident.getIncidentTime() != null) {
                            employeeInfo = new StringBuilder(employeeInfo)
                                    .append(" - ")
                                    .append(DateUtils.formatDate("dd.MM.yyyy - HH:mm", recordIncident.getIncidentTime()))
                                    .toString();
                        }

                        mit.tvName.setText(recordIncident.getEventType().getName());
                        mit.tvPlace.setText(recordIncident.getBranch().getName());
                        mit.tvPersonalAndTime.setText(employeeInfo);

                        // An incident with no linked audit falls back to the NORMAL priority icon.
                        int priorityResource = recordIncident.getAudit() != null ? recordIncident.getAudit().getPriority().getIcon() : PriorityType.NORMAL.icon;
                        mit.ivPriority.setImageResource(priorityResource);

                        if (recordIncident.getAudit() != null) {
                            // The visibility is set on every bind, so a recycled row never keeps a
                            // state icon from an earlier incident.
                            mit.ivState.setVisibility(recordIncident.getAudit().getLastState() != null ? View.VISIBLE : View.GONE);
                            if (recordIncident.getAudit().getLastState() != null) {
                                mit.ivState.setImageResource(recordIncident.getAudit().getLastState().getIcon());
                            }
                        } else {
                            mit.ivState.setVisibility(View.GONE);
                        }
                    }
                }
                return row;

            // Priority rows and state rows (the default branch) share the row_priority binding,
            // each showing a name and an icon.
            case 2:
                RowPriorityBinding binding;
                if (convertView == null) {
                    binding = RowPriorityBinding.inflate(inflater);
                    row = binding.getRoot();
                    row.setTag(binding);
                } else {
                    row = convertView;
                    binding = (RowPriorityBinding) row.getTag();
                }
                if (items.size() != 0 && i < items.size()) {
                    AuditPriorityType priorityType = (AuditPriorityType) items.get(i);
                    if (priorityType != null) {
                        binding.text1.setText(priorityType.name);
                        binding.ivPriority.setImageResource(priorityType.icon);
                    }
                }
                return row;

            // Any viewType other than 0, 1 and 2 treats the items as AuditStateType values.
            default:
                RowPriorityBinding b;
                if (convertView == null) {
                    b = RowPriorityBinding.inflate(inflater);
                    row = b.getRoot();
                    row.setTag(b);
                } else {
                    row = convertView;
                    b = (RowPriorityBinding) row.getTag();
                }
                if (items.size() != 0 && i < items.size()) {
                    AuditStateType auditStateTypes = (AuditStateType) items.get(i);
                    if (auditStateTypes != null) {
                        b.text1.setText(auditStateTypes.name);
                        b.ivPriority.setImageResource(auditStateTypes.icon);
                    }
                }
                return row;
        }
    }
}
