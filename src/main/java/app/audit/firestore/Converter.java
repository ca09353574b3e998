package app.audit.firestore;

/**
 * Holder of the writes of PIN-reminder requests (organization/{organizationId}/remindPin/{deviceId} under the account document); the login screens build the look-ups inline.
 */
public final class Converter {
}
