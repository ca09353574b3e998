package app.events;

/** Told whether a step (token check, permission, settings change) succeeded. */
public interface EventEncoder {
    void onToggled(boolean granted);
}
