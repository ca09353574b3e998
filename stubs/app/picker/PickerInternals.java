/*
 * Stand-in for MaterialDateTimePicker internals (RadialPickerLayout's private AM/PM fields) that the
 * merged class app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.picker;

import com.wdullaer.materialdatetimepicker.time.AmPmCirclesView;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

public final class PickerInternals {
    private PickerInternals() {
    }

    /** Which of AM/PM is being touched (the layout's mIsTouchingAmOrPm). */
    public static int touchingAmOrPm(RadialPickerLayout layout) {
        return (Integer) read(layout, "mIsTouchingAmOrPm");
    }

    /** The layout's AM/PM circles view (mAmPmCirclesView). */
    public static AmPmCirclesView amPmCircles(RadialPickerLayout layout) {
        return (AmPmCirclesView) read(layout, "mAmPmCirclesView");
    }

    private static Object read(RadialPickerLayout layout, String name) {
        try {
            java.lang.reflect.Field field = RadialPickerLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("RadialPickerLayout has no " + name, e);
        }
    }
}
