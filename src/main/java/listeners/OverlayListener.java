package listeners;

/**
 * Set on an OverlayController to be told about its overlay; controllers name it by type only.
 */
public interface OverlayListener {
}
