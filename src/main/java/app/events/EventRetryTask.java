/*
 * Holds two separate behaviours, selected by the constructor used. Built from a store, event ids
 * and an event, runTransaction adds one attempt to those rows and reports, per transport, the rows
 * that reached 16 attempts before deleting them. It then hands the store's g a time of now plus
 * delay, together with the event. Built from an executor, scheduleTask schedules the Runnable
 * (kind 1) or the Callable (any other kind) on the executor's n after the delay, wrapped together
 * with the callback.
 */
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements C3.b_2, S4.f_2 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final long delay;
    public final Object unit;

    /**
     * In this form unit holds the event rather than a TimeUnit, and delay is an offset added to
     * the store clock's a() value.
     */
    public EventRetryTask(n_2 store, Iterable events, u3.i_2 event, long delay) {
        this.kind = 0;
        this.owner = store;
        this.payload = events;
        this.unit = event;
        this.delay = delay;
    }

    /**
     * The kind argument decides how scheduleTask treats task: 1 treats it as a Runnable, any other
     * value as a Callable.
     */
    public EventRetryTask(S4.e_2 executor, Object task, long delay, TimeUnit timeUnit, int kind) {
        this.kind = kind;
        this.owner = executor;
        this.payload = task;
        this.delay = delay;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture scheduleTask(final y5.c_2 callback) {
        int i = kind;
        Object obj = payload;
        long j = delay;
        Object obj2 = owner;
        // The kind chooses only the wrapper type: S4.d_2 for a Runnable, O0.e_2 for a Callable.
        // Both use the same executor, delay and unit.
        switch (i) {
            case 1: {
                S4.e_2 executor = (S4.e_2) obj2;
                Runnable runnable = (Runnable) obj;
                TimeUnit timeUnit = (TimeUnit) unit;
                return executor.n.schedule(
                        new S4.d_2(executor, runnable, callback, 1),
                        j,                                // delay
                        timeUnit                          // time unit
                );
            }
            default: {
                S4.e_2 executor = (S4.e_2) obj2;
                Callable callable = (Callable) obj;
                TimeUnit timeUnit = (TimeUnit) unit;
                return executor.n.schedule(
                        new O0.e_2(executor, callable, callback, 1),
                        j,
                        timeUnit
                );
            }
        }
    }

    @Override
    public final Object runTransaction() {
        n_2 store = (n_2) owner;
        Iterable events = (Iterable) payload;
        u3.i_2 event = (u3.i_2) unit;
        B3.k_2 eventStore = (B3.k_2) store.c;
        eventStore.getClass();
        // With an empty id list, the attempt bump and the cleanup are skipped, but the final g
        // call below still runs.
        if (events.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + B3.k_2.E(events);
            SQLiteDatabase database = eventStore.a();
            database.beginTransaction();
            try {
                database.compileStatement(sql).execute();
                // Counting happens before the delete, so each transport's number of rows at 16 or
                // more attempts reaches u with MAX_RETRIES_REACHED before those rows are removed.
                // All of this happens in one transaction.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        eventStore.u(cursor.getInt(0), x3.c_2.MAX_RETRIES_REACHED, cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // Example: with the clock's a() at 1000 and delay 500, B3.h receives 1500 and the event.
        eventStore.g(new B3.h(store.g.a() + delay, event));
        return null;
    }
}
