// Stand-in for a material-calendar-view lambda (event of a given day) that the merged class
// app.calendar2.CalendarDayClickListener names; not app logic.
package app.calendarview.grid;

import app.calendarview.model.CalendarSelection;
import app.stream.IterableStream;

import java.util.Calendar;

public final class CalendarDateMatcher implements IterableStream.Predicate {
    public final Calendar day;
    public final int kind;

    public CalendarDateMatcher(Calendar day, int kind) {
        this.day = day;
        this.kind = kind;
    }

    @Override
    public boolean matches(Object value) {
        return ((CalendarSelection) value).date.equals(day);
    }
}
