package app.calendar;

import app.calendar2.OnDayClickListener;
import app.calendar2.OnPageChangeListener;

import java.util.Calendar;

import app.common.DateUtils;

/**
 * Serves as both page-change and day-click listener; every instance works on the fragment it was
 * built with.
 */
public final class CalendarPageListener implements OnPageChangeListener, OnDayClickListener {

    public final CalendarFragment fragment;

    public CalendarPageListener(final CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateMonthRange() {
        final CalendarFragment fragment = this.fragment;
        Calendar currentPageDate = fragment.binding.cvTaskCalendar.getCurrentPageDate();
        // Both bounds are set before the fetch, which reads them. The last day comes from
        // getActualMaximum, e.g. 29 for February 2024.
        fragment.monthStart = DateUtils.dateOf(currentPageDate.get(Calendar.YEAR), currentPageDate.get(Calendar.MONTH), 1);
        fragment.monthEnd = DateUtils.dateOf(currentPageDate.get(Calendar.YEAR), currentPageDate.get(Calendar.MONTH), currentPageDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        fragment.fetchEmployees();
    }
}
