package app.calendarview.core;

import android.view.View;

import java.util.Calendar;

/**
 * One day of the calendar grid: its date and the view that shows it (null when not on screen).
 * Two cells are equal when their dates are.
 */
public final class CalendarDayCell {
    public final View view;
    public final Calendar date;

    public CalendarDayCell(Calendar date) {
        this(null, date);
    }

    public CalendarDayCell(View view, Calendar date) {
        this.view = view;
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDayCell && date.equals(((CalendarDayCell) other).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }
}
