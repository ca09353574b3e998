package app.util;

import android.graphics.Color;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public final class PickerFactory {
    /**
     * Reuses the given dialog or creates one. Either way it is reset to today and to the given
     * listener. Calendar months are zero-based, so January is 0.
     */
    public static a9.c_2 setupDatePicker(a9.c_2 datePickerDialog, a9.c_2.b_2 listener) {
        Calendar calendar = Calendar.getInstance();
        if (datePickerDialog == null) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new a9.c_2();
            datePickerDialog.n0(listener, year, month, day);
        } else {
            datePickerDialog.n0(
                    listener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
        }
        datePickerDialog.G0 = false;
        datePickerDialog.H0 = true;
        datePickerDialog.J0 = false;
        datePickerDialog.K0 = false;
        datePickerDialog.M0 = 0;
        datePickerDialog.T0 = a9.c_2.d_2.VERSION_2;
        int color = AppConfig.instance.getResources().getColor(R.color.colorPrimary);
        // Forces full alpha, so 0x80112233 becomes 0xFF112233.
        datePickerDialog.I0 = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
        // T0 was just set to VERSION_2, so U0 always ends up VERTICAL.
        if (datePickerDialog.T0 == a9.c_2.d_2.VERSION_1) {
            datePickerDialog.U0 = a9.c_2.c_3.HORIZONTAL;
        } else {
            datePickerDialog.U0 = a9.c_2.c_3.VERTICAL;
        }

        return datePickerDialog;
    }

    /**
     * A new or reused dialog receives i and j unchanged, along with the listener.
     */
    public static TimePickerDialog setupTimePicker(TimePickerDialog timePickerDialog2, int i, int j, TimePickerDialog.OnTimeSetListener timeSetListener) {

        if (timePickerDialog2 == null) {
            timePickerDialog2 = new TimePickerDialog();
            timePickerDialog2.r0(timeSetListener, i, j);
        } else {
            timePickerDialog2.r0(timeSetListener, i, j);
        }

        timePickerDialog2.N0 = false;
        timePickerDialog2.O0 = true;
        timePickerDialog2.P0 = false;
        timePickerDialog2.R0 = false;
        timePickerDialog2.S0 = false;
        timePickerDialog2.a1 = TimePickerDialog.Version.VERSION_2;
        int color = AppConfig.instance.getResources().getColor(R.color.colorPrimary);
        // Forces full alpha on the primary color, as in the date picker.
        timePickerDialog2.Q0 = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
        return timePickerDialog2;
    }
}
