// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// SQLiteEventStore: events kept in the "events" table.
package s4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class j_2 {
    public final e_2 d;

    public j_2(e_2 config) {
        this.d = config;
    }

    /** Loads up to limit events of the context's backend and priority, oldest first. */
    public ArrayList C(SQLiteDatabase db, l4.j_2 context, int limit) {
        ArrayList events = new ArrayList();
        Cursor cursor = db.query("events", new String[] { "_id", "payload" },
                "backend_name = ? AND priority = ?", new String[] { context.a, String.valueOf(context.c.ordinal()) },
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new s4.b_2(cursor.getLong(0), context, new l4.h(cursor.getBlob(1), new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Function: work run with the database. */
    public interface a_2 {
        Object apply(Object obj);
    }

    /** Metadata: one name/value pair of an event. */
    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(String a, String b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && a.equals(((b_2) o).a) && java.util.Objects.equals(b, ((b_2) o).b);
        }

        @Override
        public int hashCode() {
            return a.hashCode() * 31 + java.util.Objects.hashCode(b);
        }
    }
}
