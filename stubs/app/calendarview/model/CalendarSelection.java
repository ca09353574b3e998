// Stand-in for material-calendar-view internals (its EventDay) that the merged class
// app.calendar2.CalendarDayClickListener names; not app logic.
package app.calendarview.model;

import java.util.Calendar;

public class CalendarSelection {
    public Calendar date;
}
