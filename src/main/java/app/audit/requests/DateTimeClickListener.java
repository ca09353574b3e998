/*
 * Opens a date or time picker for the current audit question, limited by that question's criteria,
 * when the answer may still be edited. The date branch reads the question's date or datetime
 * bounds and turns them into calendar limits. The time branch reads the limits from the datetime
 * bounds or from the question's text time criteria. The datetime case relies on a date already
 * being held in the fragment's selectedDateTime, so the date should be picked before the time.
 * Both pickers are built through PickerFactory with the fragment passed in, and are shown with the
 * clicked view's id as their tag.
 */
package app.audit.requests;

import android.view.View;

import app.util.AppUtils;
import app.util.PickerFactory;

import com.bravofen.audit.data.enums.AuditQuestionType;

import java.util.Calendar;
import java.util.Date;

import app.common.DateUtils;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

/**
 * Click handler shared by the date and the time field; one instance is made per field and told
 * apart by kind.
 */
public final class DateTimeClickListener implements View.OnClickListener {

    public final TaskQuestionAnswerFragment fragment;
    /**
     * 0 opens the date picker; every other value opens the time picker.
     */
    public final int kind;

    public DateTimeClickListener(TaskQuestionAnswerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Nothing opens when the answer is not editable.
                if (TaskQuestionAnswerFragment.isAnswerEditable()) {
                    Date min = null;
                    Date max = null;
                    Calendar minDate = Calendar.getInstance();
                    Calendar maxDate = Calendar.getInstance();

                    // a missing bound in the criteria leaves that side of the range open
                    if (AuditFormFragment.currentQuestion.getType() != AuditQuestionType.DateTime) {
                        // Any question type other than DateTime takes its bounds from the date
                        // criteria, so a Time question reaching this branch also reads them.
                        min = AuditFormFragment.currentQuestion.getDateCriteria().getMin();
                        if (min != null)
                            minDate.setTime(min);
                        else
                            minDate = null;

                        max = AuditFormFragment.currentQuestion.getDateCriteria().getMax();
                        if (max != null)
                            maxDate.setTime(max);
                        else
                            maxDate = null;
                    } else {
                        min = AuditFormFragment.currentQuestion.getDatetimeCriteria().getMin();
                        if (min != null)
                            minDate.setTime(min);
                        else
                            minDate = null;

                        max = AuditFormFragment.currentQuestion.getDatetimeCriteria().getMax();
                        if (max != null)
                            maxDate.setTime(max);
                        else
                            maxDate = null;
                    }

                    int viewId = this.fragment.binding.tvDate.getId();
                    // The picker is only built and shown when AppUtils.isClickAllowed returns
                    // true; otherwise the click is ignored.
                    if (AppUtils.isClickAllowed()) {
                        // The fragment's previous date picker is handed to the factory, and the
                        // returned picker is stored back, so the fragment always holds the latest
                        // one.
                        DatePickerDialog dp = PickerFactory.setupDatePicker(this.fragment.datePicker,this.fragment);
                        this.fragment.datePicker = dp;
                        if (maxDate != null)
                            dp.setMaxDate(maxDate);
                        if (minDate != null)
                            dp.setMinDate(minDate);
                        dp.show(fragment.getFragmentManager(), String.valueOf(viewId));
                    }
                }
                break;
            default:
                // A datetime question with no selectedDateTime returns without showing anything.
                // Question types other than DateTime and Time get a picker with no limits.
                if (TaskQuestionAnswerFragment.isAnswerEditable()) {
                    Integer hMin = null, mMin = null;
                    Integer hMax = null, mMax = null;
                    if (AuditFormFragment.currentQuestion.getType() == AuditQuestionType.DateTime) {
                        if (this.fragment.selectedDateTime == null)
                            return;

                        // time limits only apply when the selected day is the limit's day
                        if (AuditFormFragment.currentQuestion.getDatetimeCriteria().getMin() != null) {
                            Calendar minTime = Calendar.getInstance();
                            minTime.setTime(AuditFormFragment.currentQuestion.getDatetimeCriteria().getMin());
                            // Days are compared as dd-MM-yyyy text, so hours and minutes do not
                            // affect the match. For example, a minimum of 10-03 at 14:20 with
                            // 10-03 selected gives hMin 14 and mMin 20; with 11-03 selected the
                            // minimum is ignored.
                            if (DateUtils.format("dd-MM-yyyy", this.fragment.selectedDateTime).equals(
                                    DateUtils.format("dd-MM-yyyy", AuditFormFragment.currentQuestion.getDatetimeCriteria().getMin()))) {
                                hMin = minTime.get(Calendar.HOUR_OF_DAY);
                                mMin = minTime.get(Calendar.MINUTE);
                            }
                        }

                        if (AuditFormFragment.currentQuestion.getDatetimeCriteria().getMax() != null) {
                            Calendar maxTime = Calendar.getInstance();
                            maxTime.setTime(AuditFormFragment.currentQuestion.getDatetimeCriteria().getMax());
                            if (DateUtils.format("dd-MM-yyyy", this.fragment.selectedDateTime).equals(
                                    DateUtils.format("dd-MM-yyyy", AuditFormFragment.currentQuestion.getDatetimeCriteria().getMax()))) {
                                hMax = maxTime.get(Calendar.HOUR_OF_DAY);
                                mMax = maxTime.get(Calendar.MINUTE);
                            }
                        }
                    } else if (AuditFormFragment.currentQuestion.getType() == AuditQuestionType.Time) {
                        String min = AuditFormFragment.currentQuestion.getTimeCriteria().getMin();
                        if (min != null) {
                            // The time text must have a two-digit hour at positions 0–1 and a
                            // two-digit minute at positions 3–4. For example, "09:30" gives hour 9
                            // and minute 30.
                            hMin = Integer.parseInt(min.substring(0, 2));
                            mMin = Integer.parseInt(min.substring(3, 5));
                        }
                        String max = AuditFormFragment.currentQuestion.getTimeCriteria().getMax();
                        if (max != null) {
                            hMax = Integer.parseInt(max.substring(0, 2));
                            mMax = Integer.parseInt(max.substring(3, 5));
                        }
                    }

                    Timepoint minTime, maxTime;
                    // The hour and the minute are always set together, so checking the hour alone
                    // is enough; seconds are fixed at 0.
                    if (hMin == null)
                        minTime = null;
                    else
                        minTime = new Timepoint(hMin, mMin, 0);

                    if (hMax == null)
                        maxTime = null;
                    else
                        maxTime = new Timepoint(hMax, mMax, 0);

                    int viewId = this.fragment.binding.tvHour.getId();
                    // A new time picker is built on each click instead of reusing one held by the
                    // fragment.
                    TimePickerDialog tp = PickerFactory.setupTimePicker(null, 0, 0, this.fragment);

                    if(minTime != null)
                        tp.setMinTime(minTime);

                    if(maxTime != null)
                        tp.setMaxTime(maxTime);

                    // The dialog is shown through the activity's support fragment manager, whereas
                    // the date picker uses the fragment's own manager.
                    tp.show(fragment.activity.getSupportFragmentManager(), String.valueOf(viewId));
                }
        }
    }
}
