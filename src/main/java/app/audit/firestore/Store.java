package app.audit.firestore;

/**
 * One of the app-wide holders AppServices creates once; its users build their calls inline.
 */
public final class Store {
}
