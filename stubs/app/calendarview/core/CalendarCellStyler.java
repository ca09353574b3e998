// Stand-in for material-calendar-view internals (its DayColorsUtils) that the merged class
// app.calendar2.CalendarDayClickListener names; not app logic.
package app.calendarview.core;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Calendar;

public final class CalendarCellStyler {

    private CalendarCellStyler() {
    }

    /** Marks the day label as picked. */
    public static void applySelected(TextView label, CalendarState state) {
        label.setSelected(true);
    }

    /** Back to the plain look; today's label stays bold. */
    public static void applyDefault(Calendar day, Calendar today, TextView label, CalendarState state) {
        label.setSelected(false);
        label.setTypeface(null, day.equals(today) ? Typeface.BOLD : Typeface.NORMAL);
    }
}
