/*
 * Stand-in for Firebase Firestore internals (local.SQLitePersistence) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.auth.AccountUser;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class SqlDatabase {
    private final SQLiteDatabase db;
    public final DocumentCache documentCache = new DocumentCache();
    private final Map<AccountUser, SqlPendingWriteQueue> queues = new HashMap<>();
    private final Map<AccountUser, IndexRegistry> indexes = new HashMap<>();
    private final Map<AccountUser, OverlayCache> overlays = new HashMap<>();

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public Query query(String sql, Object... args) {
        return new Query(sql, args);
    }

    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    /**
     * This stub ignores indexRegistry and returns one cached queue per user, where Firestore
     * builds a new SQLite-backed queue with that index manager on each call.
     */
    public synchronized PendingWriteQueue mutationQueueFor(AccountUser user, IndexRegistry indexRegistry) {
        return queues.computeIfAbsent(user, u -> new SqlPendingWriteQueue());
    }

    public synchronized IndexRegistry indexManagerFor(AccountUser user) {
        return indexes.computeIfAbsent(user, u -> new IndexRegistry());
    }

    public synchronized OverlayCache overlayCacheFor(AccountUser user) {
        return overlays.computeIfAbsent(user, u -> new OverlayCache());
    }

    public final class Query {
        private final String sql;
        private final String[] args;

        Query(String sql, Object[] args) {
            this.sql = sql;
            this.args = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                this.args[i] = String.valueOf(args[i]);
            }
        }

        public Cursor openCursor() {
            return db.rawQuery(sql, args);
        }

        public int forEach(Consumer<Cursor> consumer) {
            int rows = 0;
            try (Cursor cursor = openCursor()) {
                while (cursor.moveToNext()) {
                    rows++;
                    consumer.accept(cursor);
                }
            }
            return rows;
        }
    }
}
