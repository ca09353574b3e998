package app.common;

import java.text.ParseException;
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

    /** Same as format; the screens call it under both names. */
    public static String formatDate(String pattern, Date date) {
        return format(pattern, date);
    }

    /** The day of the given time in milliseconds, as dd-MM-yyyy (push-to-talk records are grouped by it). */
    public static String formatDate(long millis) {
        return format("dd-MM-yyyy", new Date(millis));
    }

    /** Same as dateOf. */
    public static Date createDate(int year, int month, int day) {
        return dateOf(year, month, day);
    }

    /** Same as dateOf. */
    public static Date toDate(int year, int month, int day) {
        return dateOf(year, month, day);
    }

    /** The picked hour and minute as HH:mm. */
    public static String formatTime(int hour, int minute) {
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    /**
     * A duration in minutes: "HH:mm" with colon, else "1h 30m" (hours only when there are any).
     * Null counts as zero.
     */
    public static String formatDuration(Long minutes, boolean colon) {
        long total = minutes == null ? 0 : minutes;
        long hours = total / 60, rest = total % 60;
        if (colon) {
            return String.format(Locale.getDefault(), "%02d:%02d", hours, rest);
        }
        return hours > 0 ? hours + "h " + rest + "m" : rest + "m";
    }

    /** The text read with the pattern, or null when it doesn't match (or is null). */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Same as parseDate. */
    public static Date parse(String text, String pattern) {
        return parseDate(text, pattern);
    }

    /** The emoji metadata list read from an emoji font file mapped into buffer. */
    public static androidx.emoji2.text.flatbuffer.MetadataList readMetadataList(java.nio.ByteBuffer buffer)
            throws java.io.IOException {
        return androidx.emoji2.text.l_2.read(buffer);
    }
}
