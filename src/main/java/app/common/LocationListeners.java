package app.common;

import app.events.EventEncoder;

/**
 * Told whether the location check before a screen passed; {@code kind} tells the screens apart.
 * Kind 7 (create-incident tab) only needs the check to run: its warnings are shown by the check
 * itself and the tab reads the location later, so the answer is not used.
 */
public final class LocationListeners implements EventEncoder {
    public final int kind;

    public LocationListeners(int kind) {
        this.kind = kind;
    }

    @Override
    public void onToggled(boolean granted) {
    }
}
