/*
 * Holds one public static int array of fixed ids and no other members.
 */
package app.attrs;

public final class StyleableAttrs {
    public static final int[] themeAttrIds = {16842948, 16842987, 16842993, 2130968969, 2130968970, 2130968971, 2130968972,
            2130968973, 2130969094, 2130969405, 2130969458, 2130969469};
}
