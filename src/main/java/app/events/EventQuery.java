/*
 * Runs one of two lookups for an event, chosen by mode. Mode 0 reports whether any row in events
 * carries the id that b finds for the event. Any other mode returns the Iterable that the event
 * store's g builds from an l_2 with kind 2 and the event.
 */
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventQuery implements C3.b_2 {
    public final n_2 store;

    public final u3.i_2 event;

    public final int mode;

    public EventQuery(n_2 store, u3.i_2 event, int mode) {
        this.store = store;
        this.event = event;
        this.mode = mode;
    }

    @Override
    public final Object runTransaction() {
        switch (mode) {
            case 0: {
                u3.i_2 event = this.event;
                B3.k_2 eventStore = (B3.k_2) store.c;
                SQLiteDatabase database = eventStore.a();
                database.beginTransaction();
                Boolean result = false;
                try {
                    Long id = B3.k_2.b(database, event);
                    // When b yields no id there is nothing to match, so the answer is false
                    // without a second query.
                    if (id == null) {
                        result = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first match, so moveToNext is true exactly when at
                        // least one row exists.
                        Cursor cursor = eventStore.a().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{id.toString()});
                        try {
                            result = Boolean.valueOf(cursor.moveToNext());
                        } finally {
                            cursor.close();
                        }
                    }
                    // The transaction is marked successful for both a true and a false answer.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            default: {
                B3.k_2 eventStore = (B3.k_2) store.c;
                eventStore.getClass();
                return (Iterable) eventStore.g(new l_2(eventStore, 2, this.event));
            }
        }
    }
}
