package app.dispatch;

/**
 * Holder of the menu's Firestore look-ups (the open-task counter under
 * organization/{organizationId}/employee/{employeeId}/counter/audit); the menu builds them inline.
 */
public final class Dispatcher {
}
