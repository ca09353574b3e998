package locator;

/**
 * Holder of one of the app's services in AppServices, picked by kind.
 */
public final class Locator {
    private final int kind;

    public Locator(int kind) {
        this.kind = kind;
    }
}
