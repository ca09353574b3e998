/*
 * Prepares date and time pickers from the material date-time picker library with a shared look:
 * light theme, no vibration, kept across pause, version 2 layout, and the app's primary colour as
 * accent. Each method either initialises a new dialog or reinitialises the one passed in, then
 * applies the styling and returns it. Callers can therefore keep one dialog and reuse it.
 */
package app.util;

import android.graphics.Color;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public final class PickerFactory {
    public static DatePickerDialog setupDatePicker(DatePickerDialog datePickerDialog, DatePickerDialog.OnDateSetListener listener) {
        // The date picker always opens on today's date, whether the dialog is new or reused.
        Calendar calendar = Calendar.getInstance();
        if (datePickerDialog == null) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog();
            datePickerDialog.initialize(listener, year, month, day);
        } else {
            datePickerDialog.initialize(
                    listener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
        }
        datePickerDialog.setThemeDark(false);
        datePickerDialog.vibrate(false);
        datePickerDialog.dismissOnPause(false);
        datePickerDialog.showYearPickerFirst(false);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        // Reads the primary colour through the application instance and forces it fully opaque by
        // rebuilding it with alpha 255, so a half-transparent colour becomes solid.
        int color = AppConfig.instance.getResources().getColor(R.color.colorPrimary);
        datePickerDialog.setAccentColor(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
        // The version was just set to VERSION_2, so the orientation always ends up VERTICAL.
        if (datePickerDialog.getVersion() == DatePickerDialog.Version.VERSION_1) {
            datePickerDialog.setScrollOrientation(DatePickerDialog.ScrollOrientation.HORIZONTAL);
        } else {
            datePickerDialog.setScrollOrientation(DatePickerDialog.ScrollOrientation.VERTICAL);
        }

        return datePickerDialog;
    }

    /**
     * The time picker starts at hour i and minute j with zero seconds, in 24-hour mode; seconds
     * selection is turned off below.
     */
    public static TimePickerDialog setupTimePicker(TimePickerDialog timePickerDialog2, int i, int j, TimePickerDialog.OnTimeSetListener timeSetListener) {

        if (timePickerDialog2 == null) {
            timePickerDialog2 = new TimePickerDialog();
            timePickerDialog2.initialize(timeSetListener, i, j, 0, true);
        } else {
            timePickerDialog2.initialize(timeSetListener, i, j, 0, true);
        }

        timePickerDialog2.setThemeDark(false);
        timePickerDialog2.vibrate(false);
        timePickerDialog2.dismissOnPause(false);
        timePickerDialog2.enableSeconds(false);
        timePickerDialog2.setVersion(TimePickerDialog.Version.VERSION_2);
        int color = AppConfig.instance.getResources().getColor(R.color.colorPrimary);
        timePickerDialog2.setAccentColor(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
        return timePickerDialog2;
    }
}
