/*
 * Stand-in for Firebase Firestore internals (the row lambda of SQLiteOverlayMigrationManager) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

import android.database.Cursor;

import java.util.function.Consumer;

public final class MigrationRowCallback implements Consumer<Cursor> {
    private final Boolean[] found;
    private final int kind;

    public MigrationRowCallback(Boolean[] found, int kind) {
        this.found = found;
        this.kind = kind;
    }

    /** Kind 1: marks found when the row names the pending BUILD_OVERLAYS migration. */
    @Override
    public void accept(Cursor row) {
        if (kind != 1) {
            throw new IllegalStateException("unknown row callback " + kind);
        }
        if ("BUILD_OVERLAYS".equals(row.getString(0))) {
            found[0] = Boolean.TRUE;
        }
    }
}
