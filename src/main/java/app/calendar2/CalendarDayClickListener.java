/*
 * Handles taps on a month grid of days. Each tap turns the tapped grid item into a
 * GregorianCalendar. If the shared CalendarState has a listener, it then opens a dialog listing
 * every calendar item of the fragment's employees that covers that day. Last, it updates the
 * presenter's selected cells according to state.mode. The state supplies the date limits, blocked
 * dates, existing selections and selection cap, and the presenter holds the live selectedCells
 * list. isDaySelectable decides which days may join a selection, bindDayCell puts a cell back to
 * its default look, and both fields must be set before the first tap.
 */
package app.calendar2;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.calendar.CalendarEmployee;
import com.bravofen.audit.data.res.calendar.CalendarItem;
import com.bravofen.audit.databinding.DialogCalendarSignleListBinding;

import app.adapter.MixedItemAdapter;
import app.calendar.CalendarFragment;
import app.calendar.CalendarPageListener;
import app.calendar.NoOpItemClickListener;
import app.callbacks.BaseActivity;
import app.calendarview.core.CalendarCellStyler;
import app.calendarview.core.CalendarDayCell;
import app.calendarview.core.CalendarState;
import app.calendarview.core.CalendarUtils;
import app.calendarview.grid.CalendarDateMatcher;
import app.calendarview.grid.CalendarPresenter;
import app.calendarview.model.CalendarRangeUtils;
import app.calendarview.model.CalendarSelection;
import app.mytask.ui.CalendarCellFilter;
import app.stream.IterableStream;
import app.common.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public final class CalendarDayClickListener implements AdapterView.OnItemClickListener {
    public CalendarPresenter presenter;
    public CalendarState state;
    /**
     * A Calendar.MONTH value (0-based); a day whose month differs, such as a leading or trailing
     * day from a neighbouring month, is never selectable.
     */
    public int displayMonth;

    /**
     * Collects and shows the items for one day. The time of day in the selection's date never
     * matters, because every date match below compares yyyy-MM-dd strings.
     */
    public final void showDayDetails(CalendarSelection calendarSelection) {
        CalendarState calendarState = this.state;
        boolean contains = calendarState.selectedDates.contains(calendarSelection.date);
        Calendar date = calendarSelection.date;
        if (!contains) {
            CalendarState currentState = this.state;
            Calendar minDate = currentState.minDate;
            if (minDate == null || !date.before(minDate)) {
                Calendar maxDate = currentState.maxDate;
                if (maxDate != null) {
                    date.after(maxDate);
                }
            }
        }
        // The state's listener must be a CalendarPageListener. Its fragment supplies the
        // employees, the activity and the layout inflater, and it receives the new adapter.
        CalendarFragment calendarFragment = ((CalendarPageListener) calendarState.listener).fragment;
        calendarFragment.getClass();
        // One entry per calendar item that covers the clicked day
        ArrayList arrayList = new ArrayList<>();
        for (CalendarEmployee calendarEmployee : calendarFragment.employees) {
            for (CalendarItem item : calendarEmployee.getCalendars()) {
                Calendar itemStart = Calendar.getInstance();
                Calendar itemEnd = Calendar.getInstance();
                itemStart.setTime(item.getStartDate());
                itemEnd.setTime(item.getEndDate());
                CalendarUtils.normalize(itemStart);
                CalendarUtils.normalize(itemEnd);
                // A fresh wrapper is built for each item and holds only that item, so each dialog
                // row pairs one employee with one item.
                CalendarEmployee itemEntry = new CalendarEmployee();
                itemEntry.setEmployee(calendarEmployee.getEmployee());
                itemEntry.setCalendars(new ArrayList<>());
                Date startTime = itemStart.getTime();
                // Counts calendar days between the start and end dates, ignoring the time of day.
                // Example: start Monday 09:00 and end Wednesday 08:00 gives 2. An end before the
                // start gives a negative count, which matches nothing.
                int dayCount = (int) Math.round((itemEnd.getTime().getTime() - startTime.getTime()) / 86400000.0);
                // When start and end round to the same day, only the item's start date is compared
                // with the tapped day.
                if (dayCount == 0) {
                    if (DateUtils.format("yyyy-MM-dd", item.getStartDate()).equals(DateUtils.format("yyyy-MM-dd", date.getTime()))) {
                        itemEntry.getCalendars().add(item);
                        arrayList.add(itemEntry);
                    }
                    continue;
                }
                // Walks every day from start to end inclusive by adding i to the day of month.
                // Calendar's lenient rollover carries into the next month, so day 30 of a 31-day
                // month plus 3 lands on day 2 of the next. The days are distinct, so at most one
                // matches and each item is added at most once.
                for (int i = 0; i <= dayCount; i++) {
                    Calendar day = Calendar.getInstance();
                    day.setTime(itemStart.getTime());
                    day.set(5, itemStart.get(5) + i);
                    if (DateUtils.format("yyyy-MM-dd", day.getTime()).equals(DateUtils.format("yyyy-MM-dd", date.getTime()))) {
                        itemEntry.getCalendars().add(item);
                        arrayList.add(itemEntry);
                    }
                }
            }
        }
        // Orders the entries by CalendarEmployee's natural (Comparable) ordering.
        Collections.sort(arrayList);
        BaseActivity activity = calendarFragment.activity;
        // The adapter is also stored on the fragment, replacing any adapter left there by an
        // earlier tap.
        MixedItemAdapter adapter = new MixedItemAdapter(R.layout.item_today_task, activity, arrayList);
        adapter.items = arrayList;
        adapter.inflater = LayoutInflater.from(activity);
        calendarFragment.adapter = adapter;
        DialogCalendarSignleListBinding inflate = DialogCalendarSignleListBinding.inflate(calendarFragment.getLayoutInflater());
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(calendarFragment.activity, R.style.DialogTheme);
        LinearLayout root = inflate.getRoot();
        builder.setView(root);
        Dialog dialog = builder.create();
        // The dialog header shows the tapped day in day-month-year order.
        inflate.tvCurrentDate.setText(DateUtils.format("dd-MM-yyyy", date.getTime()));
        // On a day with no items the list gets no adapter, so the dialog shows only the date. Row
        // taps get a listener that does nothing.
        if (arrayList.size() > 0) {
            inflate.lvList.setAdapter(calendarFragment.adapter);
            inflate.lvList.setOnItemClickListener(new NoOpItemClickListener());
        }
        dialog.show();
    }

    /**
     * True only when the day is in displayMonth and inside the optional min/max limits. before and
     * after are strict, so a day equal to minDate or maxDate is still selectable, and a null limit
     * leaves that side open. Only the month is compared, not the year.
     */
    public final boolean isDaySelectable(GregorianCalendar gregorianCalendar) {
        if (gregorianCalendar.get(2) == this.displayMonth) {
            CalendarState calendarState = this.state;
            Calendar minDate = calendarState.minDate;
            if (minDate == null || !gregorianCalendar.before(minDate)) {
                Calendar maxDate = calendarState.maxDate;
                if (maxDate == null || !gregorianCalendar.after(maxDate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Restores a cell's default style. The reference "today" is the current time passed through
     * CalendarUtils.normalize.
     */
    public final void bindDayCell(CalendarDayCell calendarDayCell) {
        Calendar calendar = calendarDayCell.date;
        Calendar instance = Calendar.getInstance();
        CalendarUtils.normalize(instance);
        CalendarCellStyler.applyDefault(calendar, instance, (TextView) calendarDayCell.view, this.state);
    }

    /**
     * The adapter item at the position must be a Date. When the state has a listener, the details
     * dialog opens first, and the selection update in the switch runs either way.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime((Date) adapterView.getItemAtPosition(i));
        CalendarState calendarState = this.state;
        if (calendarState.listener != null) {
            List<CalendarSelection> selections = calendarState.selections;
            // An existing selection for the same day is reused so its data reaches the dialog.
            // With no selections list, or no match in it, a bare selection holding only the date
            // is built.
            if (selections == null) {
                CalendarSelection calendarSelection = new CalendarSelection();
                calendarSelection.date = gregorianCalendar;
                showDayDetails(calendarSelection);
            } else {
                Object matchingSelection = IterableStream.of(selections).filter(new CalendarDateMatcher(gregorianCalendar, 2)).findFirst().value;
                if (matchingSelection != null) {
                    showDayDetails((CalendarSelection) matchingSelection);
                } else {
                    CalendarSelection calendarSelection = new CalendarSelection();
                    calendarSelection.date = gregorianCalendar;
                    showDayDetails(calendarSelection);
                }
            }
        }
        CalendarPresenter presenter = this.presenter;
        // Each mode returns inside its own case, and an unknown mode leaves the selection
        // untouched.
        switch (calendarState.mode) {
            // Mode 0 replaces the whole selection with the tapped cell and changes no styling.
            case 0: {
                CalendarDayCell calendarDayCell = new CalendarDayCell(view, gregorianCalendar);
                CalendarState presenterState = presenter.state;
                presenterState.selectedCells.clear();
                presenterState.selectedCells.add(calendarDayCell);
                presenter.state.getClass();
                return;
            }
            case 1: {
                // Mode 1 moves a single selection and expects one selected cell already, since
                // get(0) on an empty list throws IndexOutOfBoundsException. A tap on the same day,
                // an unselectable day or a blocked date does nothing. Otherwise the new cell is
                // styled and becomes the only selection, and the old cell is restyled by
                // bindDayCell.
                CalendarDayCell current = (CalendarDayCell) presenter.state.selectedCells.get(0);
                TextView textView = (TextView) view.findViewById(R.id.label);
                if (current != null && !gregorianCalendar.equals(current.date) && isDaySelectable(gregorianCalendar)
                        && !this.state.selectedDates.contains(gregorianCalendar)) {
                    CalendarCellStyler.applySelected(textView, this.state);
                    CalendarDayCell calendarDayCell = new CalendarDayCell(textView, gregorianCalendar);
                    CalendarPresenter currentPresenter = this.presenter;
                    CalendarState presenterState = currentPresenter.state;
                    presenterState.selectedCells.clear();
                    presenterState.selectedCells.add(calendarDayCell);
                    currentPresenter.state.getClass();
                    bindDayCell(current);
                }
                return;
            }
            case 2: {
                // Mode 2 toggles the tapped day. A day not yet selected gets the selected style, a
                // selected one goes back to its default look, and toggleSelection then updates the
                // presenter's list.
                TextView textView = (TextView) view.findViewById(R.id.label);
                if (isDaySelectable(gregorianCalendar) && !this.state.selectedDates.contains(gregorianCalendar)) {
                    CalendarDayCell calendarDayCell = new CalendarDayCell(textView, gregorianCalendar);
                    if (!presenter.state.selectedCells.contains(calendarDayCell)) {
                        CalendarCellStyler.applySelected(textView, calendarState);
                    } else {
                        bindDayCell(calendarDayCell);
                    }
                    presenter.toggleSelection(calendarDayCell);
                }
                return;
            }
            case 3: {
                TextView textView = (TextView) view.findViewById(R.id.label);
                if (isDaySelectable(gregorianCalendar) && !this.state.selectedDates.contains(gregorianCalendar)) {
                    // This is the live list, and the three checks below are not else-if. A branch
                    // that changes the size could let a later check run in the same tap, so the
                    // first one returns.
                    ArrayList selectedCells = presenter.state.selectedCells;
                    // A finished range of two or more cells is restyled cell by cell back to
                    // default, and the tapped day starts a new range as the only cell.
                    if (selectedCells.size() > 1) {
                        IterableStream stream = IterableStream.of(presenter.state.selectedCells);
                        while (true) {
                            Iterator iterator = stream.iterator;
                            if (!iterator.hasNext()) {
                                break;
                            }
                            bindDayCell((CalendarDayCell) iterator.next());
                        }
                        CalendarCellStyler.applySelected(textView, this.state);
                        CalendarDayCell calendarDayCell = new CalendarDayCell(textView, gregorianCalendar);
                        CalendarPresenter currentPresenter = this.presenter;
                        CalendarState presenterState = currentPresenter.state;
                        presenterState.selectedCells.clear();
                        presenterState.selectedCells.add(calendarDayCell);
                        currentPresenter.state.getClass();
                        return;
                    }
                    // With one anchor cell, the days between the anchor and the tapped day are
                    // listed earliest first, whichever side the tap falls on, then filtered, and
                    // each is toggled into the selection.
                    if (selectedCells.size() == 1) {
                        CalendarDayCell first = (CalendarDayCell) presenter.state.selectedCells.get(0);
                        Calendar firstDate = first.date;
                        IterableStream range = IterableStream.of(gregorianCalendar.before(firstDate)
                                ? CalendarRangeUtils.between(gregorianCalendar.getTime(), firstDate.getTime())
                                : CalendarRangeUtils.between(firstDate.getTime(), gregorianCalendar.getTime()))
                                .filter(new CalendarCellFilter(this, 15));
                        while (true) {
                            Iterator iterator = range.iterator;
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Calendar calendar = (Calendar) iterator.next();
                            presenter.toggleSelection(new CalendarDayCell(calendar));
                        }
                        Calendar startDate = first.date;
                        // count is the size of that same range plus one for the tapped day. The
                        // tapped day joins and the grid refreshes only when maxSelections is 0,
                        // meaning no cap, or count is below it. For example, maxSelections 5
                        // allows count up to 4.
                        int count = (gregorianCalendar.before(startDate)
                                ? CalendarRangeUtils.between(gregorianCalendar.getTime(), startDate.getTime())
                                : CalendarRangeUtils.between(startDate.getTime(), gregorianCalendar.getTime())).size() + 1;
                        int maxSelections = calendarState.maxSelections;
                        if (maxSelections == 0 || count < maxSelections) {
                            CalendarCellStyler.applySelected(textView, calendarState);
                            presenter.toggleSelection(new CalendarDayCell(textView, gregorianCalendar));
                            presenter.refresh();
                        }
                    }
                    // With no cell selected, the tapped day becomes the first anchor of a range.
                    // This check reads the live list after the branches above have run, so it sees
                    // any change they made.
                    if (selectedCells.isEmpty()) {
                        CalendarCellStyler.applySelected(textView, this.state);
                        CalendarDayCell calendarDayCell = new CalendarDayCell(textView, gregorianCalendar);
                        CalendarPresenter currentPresenter = this.presenter;
                        CalendarState presenterState = currentPresenter.state;
                        presenterState.selectedCells.clear();
                        presenterState.selectedCells.add(calendarDayCell);
                        currentPresenter.state.getClass();
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
