package app.calendarview.core;

import java.util.Calendar;

/**
 * Date helpers of the calendar view.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * Moves the calendar to the start of its day (midnight), in place.
     */
    public static void normalize(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
