package app.chips;

import android.content.Context;

import com.google.android.material.chip.Chip;

/**
 * Makes the chips the filter, task and incident screens put in their chip groups.
 */
public final class ChipFactory {

    /**
     * A chip showing text; closable chips show the close icon the screens hang their remove
     * listeners on.
     */
    public static Chip createChip(Context context, String text, boolean closable) {
        Chip chip = new Chip(context);
        chip.setText(text);
        chip.setCloseIconVisible(closable);
        chip.setClickable(false);
        return chip;
    }
}
