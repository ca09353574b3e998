package app.listener;

/**
 * Listener for the items of a list; IntCodec keeps the current ones in its static fields.
 */
public interface ItemListener {
}
