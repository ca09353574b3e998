/*
 * Stand-in for Firebase Firestore internals (local.SQLiteOverlayMigrationManager) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

public class SchemaMigration {
    public final SqlDatabase database;

    public SchemaMigration(SqlDatabase database) {
        this.database = database;
    }
}
