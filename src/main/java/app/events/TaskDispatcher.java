/*
 * Bundles many small callbacks into one class. Each interface method casts target to the type it
 * needs and, where one method serves several behaviours, switches on kind. Both fields are final
 * and set once in a constructor, so an instance carries out only the behaviour fixed at
 * construction; a target of the wrong type fails with a ClassCastException when cast. The
 * behaviours cover event-store transactions, monitoring-scope updates, fragment result handling,
 * content committed from an input method, latch release and task cancellation. The fragment
 * constructor always fixes kind at 26; the two-argument constructor takes any kind.
 */
package app.events;

import N.K_2;

import a6.t_2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.W_2;
import androidx.fragment.app.w_2;

import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import com.ixravia.bet.ui.main.MainActivity;
import com.ralvivio.livechat.data.service.converter.NullOnEmptyConverterFactory;
import com.google.firebase.messaging.B_2;
import com.google.firebase.messaging.D_2;

import app.event2.L_2;

import app.livechat.reducer.v_2;

import io.sentry.H1;
import io.sentry.J0_2;
import io.sentry.J1_2;
import io.sentry.K0_2;
import io.sentry.L0_2;
import io.sentry.L1_2;
import io.sentry.M_2;
import io.sentry.android.core.A_2;
import io.sentry.android.core.J_2;
import io.sentry.protocol.u_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskDispatcher implements C3.b_2, retrofit2.k_2, F0.d_2, R4.e_2, q5.a_2, F4.f_2, W_2, F4.a_2, F4.d_2, L0_2, io.sentry.util.c_2, J0_2 {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;
    /**
     * The object each behaviour acts on. Its required type depends on both kind and the method
     * called, from an event store to a latch or a fragment.
     */
    public final Object target;

    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void attachNativeComponent(q5.b_2 provider) {
        U4.a_2 component = (U4.a_2) this.target;
        component.getClass();
        // Log level 3 is debug, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Reads the provider once and stores the result in the component's b, so later readers of
        // b see the native component.
        component.b.set((U4.a_2) provider.get());
    }

    @Override
    public void f(C5.TaskRequest taskRequest) {
        K0_2 scope = (K0_2) this.target;
        // Replaces the scope's p with a fresh request, then builds the trace context from that new
        // request's n and o rather than from the argument.
        C5.TaskRequest freshRequest = new C5.TaskRequest(24);
        scope.p = freshRequest;
        J1_2 traceContext = new J1_2((u_2) freshRequest.n, (L1_2) freshRequest.o, "default", null, null);
        traceContext.u = "auto";
        // Every observer on the scope's options receives the new trace context, each through its
        // own O0.f_2 task with kind 3, passed to b.
        for (M_2 observer : scope.i.getScopeObservers()) {
            io.sentry.cache.e_2 cacheObserver = (io.sentry.cache.e_2) observer;
            cacheObserver.getClass();
            cacheObserver.b(new O0.f_2(cacheObserver, traceContext, scope, 3));
        }
    }

    @Override
    public Object d(Object obj) {
        // Delegates to convertResponse, with target as the converter and obj cast to SessionFlow.
        return NullOnEmptyConverterFactory.convertResponse((retrofit2.k_2) this.target, (z6.SessionFlow) obj);
    }

    @Override
    public void a(String str, Bundle bundle) {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 14, 16 and 20 are handled explicitly. Any other kind treats target as an e2.k_2
        // fragment and reads a URL from the bundle.
        switch (i) {
            case 14: {
                X1.c_2 fragment = (X1.c_2) obj;
                a6.i_2.e(bundle, "<unused var>");
                X1.e_2 viewModel = fragment.j0;
                // A null view model ends with throw null, which raises a NullPointerException
                // after i is called with the field name.
                if (viewModel == null) {
                    a6.i_2.i("viewModel");
                    throw null;
                }
                viewModel.c.getClass();
                // The bundle's content is ignored; the result only sends
                // NavigationEvent.EngineerSetup through c's i.
                com.ixravia.bet.ui.common.navigation.j_2.c.i(NavigationEvent.EngineerSetup.m);
                return;
            }
            case 16: {
                Z5.p_2 callback = (Z5.p_2) obj;
                a6.i_2.e(bundle, "p1");
                // The key and the bundle are forwarded unchanged to the wrapped callback.
                callback.i(str, bundle);
                return;
            }
            case 20: {
                MainActivity activity = (MainActivity) obj;
                a6.i_2.e(bundle, "<unused var>");
                d2.o_2 viewModel = activity.Q;
                if (viewModel == null) {
                    a6.i_2.i("viewModel");
                    throw null;
                }
                // Posts L5.m_2.a to the view model's h_2 through q, again without reading the
                // bundle.
                viewModel.h_2.q(L5.m_2.a);
                return;
            }
            default: {
                e2.k_2 fragment = (e2.k_2) obj;
                a6.i_2.e(bundle, "data");
                String url = bundle.getString("data_key_url");
                // A missing data_key_url makes the call a no-op; only a present URL is wrapped in
                // L_2 and sent through g.
                if (url != null) {
                    v_2 viewModel = fragment.j0;
                    if (viewModel == null) {
                        a6.i_2.i("viewModel");
                        throw null;
                    }
                    viewModel.g.q(new L_2(url));
                }
                return;
            }
        }
    }

    @Override
    public void deliverResult(Object obj) {
        ((V.d_2) this.target).j(obj);
    }

    public boolean commitContent(y5.c_2 content, int flags, Bundle bundle) {
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        Bundle bundle2 = bundle;
        // Only on API 25 or later with flag bit 1 set is permission requested first, and a failing
        // request makes the commit return false. Example: flags 1 on API 30 takes this path, while
        // flags 0 skips it.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((P.g_2) content.n).e();
            } catch (Exception e) {
                A_2.u("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The content info's c() value reaches the editor through the extras, under the
            // INPUT_CONTENT_INFO key.
            Parcelable parcelable = (Parcelable) ((P.g_2) content.n).c();
            // The caller's bundle is copied rather than changed before the extra is added.
            if (bundle2 == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle2);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        P.g_2 contentInfo = (P.g_2) content.n;
        // The clip carries the description from b() and a single item built from d().
        ClipData clipData = new ClipData(contentInfo.b(), new ClipData.Item(contentInfo.d()));
        N.e_2 builder;
        // API 31 and later use M3.h; older versions fill an N.f_2 directly. Both use the source
        // value 2, and both get the same f() value and extras.
        if (sdkInt >= 31) {
            builder = new M3.h(clipData, 2);
        } else {
            N.f_2 compatBuilder = new N.f_2();
            builder = compatBuilder;
            compatBuilder.n = clipData;
            compatBuilder.o = 2;
        }
        builder.k(contentInfo.f());
        builder.setExtras(bundle2);
        // The commit counts as successful only when K_2.l returns null for the built payload.
        return K_2.l(appCompatEditText, builder.build()) == null;
    }

    @Override
    public Object provideValue(J2.a_2 container) {
        // Returns target unchanged, whatever the container holds.
        return this.target;
    }

    @Override // C3.b_2
    public Object runTransaction() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // Reads all log_event_dropped rows in one transaction. H folds the cursor into the
                // result through a B3.g_2, which receives the map and the builder prepared here.
                B3.k_2 eventStore = (B3.k_2) obj;
                V0.n_2 metricsBuilder = new V0.n_2();
                metricsBuilder.m = null;
                metricsBuilder.n = new ArrayList<>();
                metricsBuilder.o = null;
                metricsBuilder.p = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = eventStore.a();
                database.beginTransaction();
                x3.a_2 metrics;
                try {
                    metrics = (x3.a_2) B3.k_2.H(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new B3.g_2(eventStore, map, metricsBuilder, 2));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 1: {
                B3.k_2 eventStore = (B3.k_2) obj;
                // Example: with the clock at 10000 and p.d at 3000, the cutoff is 7000, so rows
                // with timestamp_ms under 7000 are counted per transport and then deleted.
                long cutoff = eventStore.n.a() - eventStore.p.d;
                SQLiteDatabase database = eventStore.a();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        // Each transport's count reaches u with MESSAGE_TOO_OLD before the delete.
                        // Because the delete uses the same cutoff args inside the same
                        // transaction, the counts match the rows removed.
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            eventStore.u(count, x3.c_2.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The result is the number of rows delete removed; it is 0 when none were older
                // than the cutoff.
                return Integer.valueOf(deleted);
            }
            case 2: {
                // Here target is an n_2 store, and its i field supplies the event store.
                B3.k_2 eventStore = (B3.k_2) ((n_2) obj).i;
                SQLiteDatabase database = eventStore.a();
                database.beginTransaction();
                try {
                    // Clearing the dropped-event table and stamping last_metrics_upload_ms with
                    // the current clock share one transaction, so either both happen or neither
                    // does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.n.a()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                p_2 task = (p_2) obj;
                // Every event that the store's g returns for A5.k_2(8) is queued through the
                // dispatcher in c with attempt 1.
                for (u3.i_2 event : (Iterable<u3.i_2>) ((B3.k_2) task.b).g(new A5.k_2(8))) {
                    ((d_2) task.c).addToRetryQueue(event, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void i(K0_2 scope) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 22:
                // Passes target, as a String, to the scope's b.
                scope.b((String) obj);
                return;
            case 23: {
                J_2 tracker = (J_2) obj;
                // The tracker's m is filled from the session start only while it is still 0, and n
                // is then set to true. A later call with m already set changes nothing.
                if (tracker.m.get() == 0L) {
                    H1 session = scope.j;
                    if (session != null) {
                        Date started = session.m;
                        if ((started == null ? null : (Date) started.clone()) != null) {
                            AtomicLong startTime = tracker.m;
                            Date startedAgain = session.m;
                            startTime.set((startedAgain != null ? (Date) startedAgain.clone() : null).getTime());
                            tracker.n.set(true);
                        }
                    }
                }
                return;
            }
            case 24: {
                // Sets the flag only when the scope has a session with a non-null start date;
                // otherwise it returns and leaves the flag unchanged.
                H1 session = scope.j;
                if (session == null) {
                    return;
                }
                Date started = session.m;
                if (started == null) {
                    started = null;
                } else {
                    started.clone();
                }
                if (started == null) {
                    return;
                }
                ((AtomicBoolean) obj).set(true);
                return;
            }
            case 25: {
                io.sentry.android.core.internal.gestures.f_2 gestureTracker = (io.sentry.android.core.internal.gestures.f_2) obj;
                // Under the scope's l lock, scope.a() is called only when scope.a is the very same
                // object as the gesture tracker's e.
                synchronized (scope.l) {
                    try {
                        if (scope.a == gestureTracker.e) {
                            scope.a();
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return;
            }
            case 26: {
                w_2 fragment = (w_2) obj;
                a6.i_2.e(fragment, "$fragment");
                a6.i_2.e(scope, "it");
                // getCanonicalName returns null for anonymous and local classes, so those fall
                // back to the simple class name.
                String canonicalName = fragment.getClass().getCanonicalName();
                if (canonicalName == null) {
                    canonicalName = fragment.getClass().getSimpleName();
                }
                scope.b(canonicalName);
                return;
            }
            default: {
                t_2 transactionRef = (t_2) obj;
                a6.i_2.e(transactionRef, "$transaction");
                a6.i_2.e(scope, "it");
                // Copies the scope's a into transactionRef.m, so the holder sees the scope's
                // current value.
                transactionRef.m = scope.a;
                return;
            }
        }
    }

    @Override
    public Object j() {
        io.sentry.cache.b_2 cache = (io.sentry.cache.b_2) this.target;
        // Returns the serializer taken from the cache's m.
        return cache.m.getSerializer();
    }

    @Override
    public Object releaseLatch(F4.i_2 task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override // F0.d_2
    public F0.e_2 createOpenHelper(F0.c_2 configuration) {
        Context context = (Context) this.target;
        String str = configuration.b;
        B0.n_2 callback = configuration.c;
        a6.i_2.e(callback, "callback");
        // A null or empty name is rejected with the message shown, since the configuration cannot
        // use the no-backup directory without a name.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The helper built for this context and name is wrapped by io.sentry.android.sqlite's
        // f_2.a before it is returned.
        return io.sentry.android.sqlite.f_2.a(new G0.g_2(context, str, callback, true, true));
    }

    @Override
    public void dispatchCancel(F4.i_2 task) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 17 passes the Intent to B_2.b, and kind 18 calls d on D_2's b with null. Any other
        // kind treats target as a ScheduledFuture.
        switch (i) {
            case 17:
                B_2.b((Intent) obj);
                return;
            case 18:
                ((D_2) obj).b.d(null);
                return;
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    /**
     * The owner argument is ignored; kind 26 makes i() name the scope after this fragment's class.
     */
    public TaskDispatcher(io.sentry.android.fragment.c_2 owner, w_2 fragment) {
        this.kind = 26;
        this.target = fragment;
    }
}
