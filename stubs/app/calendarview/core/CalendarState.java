// Stand-in for material-calendar-view internals (its CalendarProperties) that the merged class
// app.calendar2.CalendarDayClickListener names; not app logic.
package app.calendarview.core;

import app.calendarview.model.CalendarSelection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarState {
    /** 0 one day, 1 one day restyled, 2 several days, 3 a range. */
    public int mode;
    public Calendar minDate;
    public Calendar maxDate;
    /** 0 means no limit. */
    public int maxSelections;
    /** The day-click listener; null when none is set. */
    public Object listener;
    /** Days carrying an event; null when none were set. */
    public List<CalendarSelection> selections;
    /** Days that can't be picked. */
    public List<Calendar> selectedDates = new ArrayList<>();
    public List<Calendar> disabledDays = new ArrayList<>();
    /** The picked day cells. */
    public ArrayList selectedCells = new ArrayList<>();
}
