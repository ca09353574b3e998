/*
 * Connects the calendar view back to its fragment. A page change in either direction moves the
 * fragment's range to the first and last day of the newly shown month and fetches again. A day tap
 * builds a CalendarDayClickListener around this listener to show that day's items.
 */
package app.calendar;

import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.util.Calendar;

import app.calendar2.CalendarDayClickListener;
import app.calendarview.core.CalendarState;
import app.calendarview.model.CalendarSelection;
import app.common.DateUtils;

public final class CalendarPageListener implements OnCalendarPageChangeListener, OnDayClickListener {

    public final CalendarFragment fragment;

    public CalendarPageListener(final CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange() {
        final CalendarFragment fragment = this.fragment;
        Calendar currentPageDate = fragment.binding.cvTaskCalendar.getCurrentPageDate();
        // Both bounds come from the page date. A page in February 2024 passes year 2024,
        // Calendar's zero-based month 1, and days 1 and 29 to DateUtils.dateOf.
        fragment.monthStart = DateUtils.dateOf(currentPageDate.get(Calendar.YEAR), currentPageDate.get(Calendar.MONTH), 1);
        fragment.monthEnd = DateUtils.dateOf(currentPageDate.get(Calendar.YEAR), currentPageDate.get(Calendar.MONTH), currentPageDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The range is written before the fetch, because fetchEmployees reads these fields.
        fragment.fetchEmployees();
    }

    /**
     * Opens the list of the tapped day's items; the dialog is built by CalendarDayClickListener,
     * which finds this fragment through the listener it is given.
     */
    @Override
    public void onDayClick(EventDay eventDay) {
        CalendarDayClickListener dayClick = new CalendarDayClickListener();
        dayClick.state = new CalendarState();
        dayClick.state.listener = this;
        CalendarSelection day = new CalendarSelection();
        // Only the tapped date is filled in; the other CalendarSelection fields keep their
        // defaults.
        day.date = eventDay.getCalendar();
        dayClick.showDayDetails(day);
    }
}
