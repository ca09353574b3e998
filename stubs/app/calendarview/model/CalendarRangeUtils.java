// Stand-in for material-calendar-view internals (its DateUtils range helper) that the merged class
// app.calendar2.CalendarDayClickListener names; not app logic.
package app.calendarview.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CalendarRangeUtils {

    private CalendarRangeUtils() {
    }

    /** The days strictly between from and to (from before to); empty for neighbouring days. */
    public static List<Calendar> between(Date from, Date to) {
        List<Calendar> days = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        long count = TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
        for (int i = 1; i < count; i++) {
            Calendar day = (Calendar) start.clone();
            day.add(Calendar.DATE, i);
            days.add(day);
        }
        return days;
    }
}
