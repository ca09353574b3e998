/*
 * Opens the schedule pickers for CreateTaskTimingFragment, choosing the field by the type given at
 * construction: 0 is the expected start date, 1 the expected end date, 2 the expected start time
 * and any other value the expected end time. Nothing opens unless the fragment is editable. Date
 * pickers share the fragment's single dialog field and show on its child fragment manager, while
 * time pickers are built on each click and show on the activity's fragment manager; each dialog is
 * tagged with the target view's id.
 */
package app.audit.createtask;

import android.view.View;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import app.util.AppUtils;

public final class TaskTimingClickListener implements View.OnClickListener {
    public final int type;
    public final CreateTaskTimingFragment fragment;

    public TaskTimingClickListener(CreateTaskTimingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
          switch (type) {
              case 0:
                  if (fragment.isEditable()) {
                      TextView textView = fragment.binding.tvExpectedStartDate;
                      int id = textView.getId();
                      // Only the date pickers are gated by AppUtils.isClickAllowed; the time
                      // pickers open on every editable click.
                      if (AppUtils.isClickAllowed()) {
                          DatePickerDialog datePickerDialog = fragment.datePickerDialog;
                          // The existing dialog is passed in and the returned one replaces it, so
                          // both date fields use one dialog field and differ only by the show tag.
                          fragment.datePickerDialog = fragment.pickerFactory.setupDatePicker(datePickerDialog, fragment);
                          fragment.datePickerDialog.show(fragment.getChildFragmentManager(), String.valueOf(id));
                      }
                  }
                  break;
              case 1:
                  if (fragment.isEditable()) {
                      TextView textView2 = fragment.binding.tvExpectedEndDate;
                      int id = textView2.getId();
                      if (AppUtils.isClickAllowed()) {
                          DatePickerDialog datePickerDialog = fragment.datePickerDialog;
                          fragment.datePickerDialog = fragment.pickerFactory.setupDatePicker(datePickerDialog, fragment);
                          fragment.datePickerDialog.show(fragment.getChildFragmentManager(), String.valueOf(id));
                      }
                  }
                  break;
              case 2:
                  if (fragment.isEditable()) {
                      int id = fragment.binding.tvExpectedStartTime.getId();
                      // The stored minute count is split into hours and minutes; example: 570
                      // gives hour 9, minute 30.
                      int hour = fragment.auditData.getEstStartTimeMinute() / 60;
                      int minute = fragment.auditData.getEstStartTimeMinute() % 60;
                      fragment.pickerFactory.setupTimePicker(null, hour, minute, fragment).show(fragment.activity.getSupportFragmentManager(), String.valueOf(id));
                  }
                    break;
                default:
                    if (fragment.isEditable()) {
                        int id = fragment.binding.tvExpectedEndTime.getId();
                        int hour = fragment.auditData.getEstFinishTimeMinute() / 60;
                        int minute = fragment.auditData.getEstFinishTimeMinute() % 60;
                        fragment.pickerFactory.setupTimePicker(null, hour, minute, fragment).show(fragment.activity.getSupportFragmentManager(), String.valueOf(id));
                    }
              }
    }
}
