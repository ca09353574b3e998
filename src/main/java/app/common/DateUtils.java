package app.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date helpers of the calendar and list screens. */
public final class DateUtils {

    /** Midnight of the given day; month counts from 0 as in Calendar. */
    public static Date dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /** The date in the given SimpleDateFormat pattern, in the device's time zone. */
    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
