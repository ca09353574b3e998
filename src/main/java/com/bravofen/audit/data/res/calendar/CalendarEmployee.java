/*
 * Pairs an employee with that employee's calendar items and orders such pairs by the earliest
 * start time among their items, so a sorted list puts whoever is scheduled first at the front.
 */
package com.bravofen.audit.data.res.calendar;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;
import java.util.List;

public class CalendarEmployee implements Serializable, Comparable<CalendarEmployee> {

    private List<CalendarItem> calendars;
    private Employee employee;

    public List<CalendarItem> getCalendars() {
        return calendars;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setCalendars(List<CalendarItem> calendars) {
        this.calendars = calendars;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    /**
     * Finds each side's minimum start time in epoch milliseconds, seeding with the first item,
     * then compares the two. Example: starts at 10, 5 and 8 against 7 gives 5 versus 7, so this
     * object sorts first. A null or empty list, or a null start date, throws.
     */
    @Override
    public int compareTo(CalendarEmployee o) {
        long timeCalendar = calendars.get(0).getStartDate().getTime();
        for (CalendarItem ci : calendars) {
            timeCalendar = Math.min(timeCalendar, ci.getStartDate().getTime());
        }

        long timeOther = o.calendars.get(0).getStartDate().getTime();
        for (CalendarItem ci : o.calendars) {
            timeOther = Math.min(timeOther, ci.getStartDate().getTime());
        }
        return Long.compare(timeCalendar, timeOther);
    }
}
