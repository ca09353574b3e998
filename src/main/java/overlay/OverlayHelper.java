package overlay;

/**
 * The helper an OverlayHost hands out for drawing its overlay; hosts name it by type only.
 */
public interface OverlayHelper {
}
