package app.audit.firestore;

/**
 * Holder of the writes of FCM tokens (tokenFCM under the account document); the sign-in flow writes them inline.
 */
public final class SaverHelper {
}
