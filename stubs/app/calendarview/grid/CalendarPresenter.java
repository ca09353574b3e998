// Stand-in for material-calendar-view internals (its CalendarPageAdapter) that the merged class
// app.calendar2.CalendarDayClickListener names; not app logic.
package app.calendarview.grid;

import app.calendarview.core.CalendarDayCell;
import app.calendarview.core.CalendarState;

public class CalendarPresenter {
    public CalendarState state;

    public CalendarPresenter(CalendarState state) {
        this.state = state;
    }

    /** Adds the cell to the picked cells, or takes it out when already there. */
    @SuppressWarnings("unchecked")
    public void toggleSelection(CalendarDayCell cell) {
        if (!state.selectedCells.remove(cell)) {
            state.selectedCells.add(cell);
        }
    }

    /** Pages are drawn by the library's own adapter; this stand-in holds no views to redraw. */
    public void refresh() {
    }
}
