/*
 * Shows and edits an audit's planned timing: start and end date, start and end time, and an
 * estimated duration with its unit. populateFields copies the shared AuditData into the views.
 * setupListeners wires clicks, text changes and spinner picks whose callbacks write back into that
 * same AuditData. Date and time dialogs report through onDateSet and onTimeSet, which use the
 * dialog tag to tell the start field from the end field. updateEstDuration stores the duration in
 * minutes, and duration and unit changes are written only while isEditable holds.
 */
package app.audit.createtask;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.host.BaseBindingFragment;
import app.util.PickerFactory;
import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.TimeType;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.FragmentCreateTaskTimingBinding;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import app.common.DateUtils;
import listeners.ItemSelectedAdapter;
import app.text.TextWatcherAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class CreateTaskTimingFragment extends BaseBindingFragment<FragmentCreateTaskTimingBinding> implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    /**
     * Every listener and dialog callback in this fragment writes into this object, and
     * populateFields reads from it.
     */
    public final AuditData auditData;
    public DatePickerDialog datePickerDialog;
    public final PickerFactory pickerFactory = new PickerFactory();

    public CreateTaskTimingFragment(AuditData auditData) {
        this.auditData = auditData;
    }

    @Override
    public final void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        String hourString = String.valueOf(hourOfDay);
        String minuteString = String.valueOf(minute);
        String time = "You picked the following time: " + hourString + "h " + minuteString + "m";
        if (view.getTag() != null) {
            // A dialog tagged with the start-time view's id as a string sets the start time; any
            // other non-null tag is taken as the end time, and a null tag changes nothing.
            if (view.getTag().equals(String.valueOf(binding.tvExpectedStartTime.getId()))) {
                binding.tvExpectedStartTime.setText(DateUtils.formatTime(hourOfDay, minute));
                auditData.setEstStartTime(DateUtils.formatTime(hourOfDay, minute));
                // Stored as minutes since midnight, e.g. 9:30 gives 9 * 60 + 30 = 570.
                auditData.setEstStartTimeMinute(hourOfDay * 60 + minute);
            } else {
                binding.tvExpectedEndTime.setText(DateUtils.formatTime(hourOfDay, minute));
                auditData.setEstFinishTime(DateUtils.formatTime(hourOfDay, minute));
                auditData.setEstFinishTimeMinute(hourOfDay * 60 + minute);
            }
        }
    }

    @Override
    public final void setupListeners() {
        // A saved audit (non-null id) gets no listeners unless the user is an organization admin,
        // so its fields stay read-only; an audit without an id is always wired.
        if (auditData.getId() != null && !AppConfig.instance.isOrganizationAdmin())
            return;
        // Each click listener gets this fragment and an index: 0 and 1 for the start and end date
        // views here, 2 and 3 for the start and end time views below.
        binding.tvExpectedStartDate.setOnClickListener(new TaskTimingClickListener(this, 0));
        binding.tvExpectedEndDate.setOnClickListener(new TaskTimingClickListener(this, 1));
        binding.etDuration.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change recomputes the stored duration from the whole text in the
                // current unit.
                if (isEditable())
                    updateEstDuration(CreateTaskTimingFragment.this, s.toString());
            }
        });
        binding.spDurationType.setOnItemSelectedListener(new ItemSelectedAdapter() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isEditable())
                    for (TimeType type : TimeType.values()) {
                        // The unit is found by comparing the selected label with each TimeType's
                        // string resource, and the first match becomes the audit's time type.
                        if (binding.spDurationType.getSelectedItem().equals(getString(type.getName()))) {
                            type.name();
                            auditData.setTimeType(type);
                            // The number already typed is converted again so the stored minutes
                            // follow the new unit, e.g. 2 becomes 120 after switching to HOUR.
                            if (binding.etDuration.getText() != null) {
                                updateEstDuration(CreateTaskTimingFragment.this, binding.etDuration.getText().toString());
                            }
                            break;
                        }
                    }
            }
        });
        binding.tvExpectedStartTime.setOnClickListener(new TaskTimingClickListener(this, 2));
        binding.tvExpectedEndTime.setOnClickListener(new TaskTimingClickListener(this, 3));
    }

    // Stores the entered duration in minutes, converted from the selected time type.
    public static void updateEstDuration(CreateTaskTimingFragment instance, String text) {
        // Null or empty text leaves the stored duration as it was; other text must be an integer
        // that fits in a long, or parseLong throws NumberFormatException.
        if (text == null || text.isEmpty())
            return;
        AuditData auditData = instance.auditData;
        // Each case scales the number to minutes: 3 in HOUR gives 180, and 2 in DAY gives 2 * 24 *
        // 60 = 2880.
        switch (auditData.getTimeType()) {
            case MINUTE: {
                auditData.setEstDuration(Long.parseLong(text));
                break;
            }
            case HOUR: {
                auditData.setEstDuration(Long.parseLong(text) * 60);
                break;
            }
            case DAY: {
                auditData.setEstDuration(Long.parseLong(text) * 24 * 60);
                break;
            }
            case YEAR: {
                // A year is counted as 12 months of 30 days, so 1 gives 518400 minutes.
                auditData.setEstDuration(Long.parseLong(text) * 24 * 60 * 30 * 12L);
                break;
            }
        }
    }

    @Override
    public final void populateFields() {
        // A missing time or date shows a question-mark placeholder instead of a value.
        if (auditData.getEstStartTime() == null)
            binding.tvExpectedStartTime.setText("??:??");
        else
            binding.tvExpectedStartTime.setText(auditData.getEstStartTime());

        if (auditData.getEstFinishTime() == null)
            binding.tvExpectedEndTime.setText("??:??");
        else
            binding.tvExpectedEndTime.setText(auditData.getEstFinishTime());

        if (auditData.getEstStartDate() != null)
            binding.tvExpectedStartDate.setText(DateUtils.formatDate("dd-MM-yyyy", auditData.getEstStartDate()));
        else
            binding.tvExpectedStartDate.setText("??.??.????");

        if (auditData.getEstFinishDate() != null)
            binding.tvExpectedEndDate.setText(DateUtils.formatDate("dd-MM-yyyy", auditData.getEstFinishDate()));
        else
            binding.tvExpectedEndDate.setText("??.??.????");
        // Labels are added in TimeType.values() order, which lets a type's ordinal serve directly
        // as its spinner position below.
        ArrayList<String> spinnerArray = new ArrayList<>();
        for (TimeType type : TimeType.values()) {
            spinnerArray.add(getString(type.getName()));
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                context, R.layout.item_spinner, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spDurationType.setAdapter(spinnerArrayAdapter);
        if (auditData.getTimeType() != null)
            binding.spDurationType.setSelection(auditData.getTimeType().ordinal());

        // The stored duration, kept in minutes, is shown only when it is set and positive.
        if (auditData.getEstDuration() != null && auditData.getEstDuration() > 0) {
            binding.etDuration.setText(String.valueOf(auditData.getEstDuration()));
        }
    }

    @Override
    public final void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added: day 5 of month 0 becomes "05.01." followed by
        // the year.
        String date = String.format(Locale.getDefault(), "%02d", dayOfMonth) + "." +
                String.format(Locale.getDefault(), "%02d", monthOfYear + 1) + "." + year;
        String tag = view.getTag();
        Date pickedDate = DateUtils.createDate(year, monthOfYear, dayOfMonth);
        if (tag != null) {
            if (view.getTag().equals(String.valueOf(binding.tvExpectedStartDate.getId()))) {
                binding.tvExpectedStartDate.setText(date);
                auditData.setEstStartDate(pickedDate);
                // Picking a start date also fills an empty finish date with the same day; a finish
                // date already set is kept.
                if (auditData.getEstFinishDate() == null) {
                    binding.tvExpectedEndDate.setText(date);
                    auditData.setEstFinishDate(pickedDate);
                }
            } else {
                binding.tvExpectedEndDate.setText(date);
                auditData.setEstFinishDate(pickedDate);
            }
        }
    }

    // Saved audits that are done or cancelled can no longer be edited.
    public final boolean isEditable() {
        // Without an id the last state is not consulted at all, so such an audit is always
        // editable.
        if (auditData.getId() != null) {
            switch (auditData.getLastState()) {
                case Done:
                case Cancel:
                    return false;
            }
        }
        return true;
    }
}
