package app.pin;

/**
 * Eleven attribute ids; code that reads them by position depends on this order.
 */
public final class PinStyleables {
    // Attribute resource ids of the pin view styleable
    public static final int[] attrIds = new int[]{
            2130969070,
            2130969073,
            2130969315,
            2130969319,
            2130969332,
            2130969333,
            2130969334,
            2130969335,
            2130969336,
            2130969447,
            2130969551,
    };
}
