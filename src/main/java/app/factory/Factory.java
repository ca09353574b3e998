package app.factory;

/**
 * Holder of lookup queries; its instance sits in AppServices.
 */
public final class Factory {
}
