package app.events;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ixravia.bet.ui.main.MainActivity;
import com.google.firebase.messaging.B_2;
import com.google.firebase.messaging.D_2;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.event2.L_2;

import app.browser.BrowserFragment;
import app.engineer.setup.EngineerSetupFragment;
import app.engineer.setup.EngineerSetupViewModel;
import app.livechat.reducer.BrowserViewModel;
import app.ui.main.NotificationViewModel;

import io.sentry.IScope;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.Session;
import io.sentry.android.core.J_2;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.util.LazyEvaluator;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * One object serves many unrelated callback interfaces. The kind chosen at construction decides
 * which branch the switching methods take, and each branch casts target to its own type, so a kind
 * paired with the wrong target fails with a ClassCastException.
 */
public final class TaskDispatcher implements SynchronizationGuard.CriticalSection, Converter, SupportSQLiteOpenHelper.Factory, ComponentFactory, Deferred.DeferredHandler, OnSuccessListener, FragmentResultListener, Continuation, OnCompleteListener, ScopeCallback, LazyEvaluator.Evaluator, Scope.IWithPropagationContext {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;
    public final Object target;

    /**
     * The caller must pair kind with a target of the type that kind's branch casts to.
     */
    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void handle(Provider provider) {
        U4.a_2 component = (U4.a_2) this.target;
        component.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Stores the provider's current value in the component, so later readers of component.b
        // see it once this has run.
        component.b.set((U4.a_2) provider.get());
    }

    @Override
    public void accept(PropagationContext propagationContext) {
        IScope scope = (IScope) this.target;
        // Each call replaces the scope's propagation context with a new one, so every observer is
        // sent a trace context built from the new one, never the old one.
        scope.setPropagationContext(new PropagationContext());
    }

    @Override
    public Object convert(Object obj) throws IOException {
        // NullOnEmptyConverterFactory's converter: an empty body becomes null.
        return ((ResponseBody) obj).contentLength() == 0L ? null : ((Converter) this.target).convert(obj);
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        // Kinds 14, 16 and 20 have their own branches, and any other kind falls to the default
        // branch.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 14: {
                EngineerSetupFragment fragment = (EngineerSetupFragment) obj;
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                EngineerSetupViewModel viewModel = fragment.viewModel;
                // When the view model is unset, the call below gets its name, and if that call
                // returns, throw null raises a NullPointerException.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.c.getClass();
                NavigationEventBus.navigationEvents.emit(NavigationEvent.EngineerSetup.INSTANCE);
                return;
            }
            case 16: {
                Function2 callback = (Function2) obj;
                Intrinsics.checkNotNullParameter(bundle, "p1");
                callback.invoke(str, bundle);
                return;
            }
            case 20: {
                MainActivity activity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                NotificationViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.pendingCountries.tryEmit(Unit.INSTANCE);
                return;
            }
            default: {
                BrowserFragment fragment = (BrowserFragment) obj;
                Intrinsics.checkNotNullParameter(bundle, "data");
                String url = bundle.getString("data_key_url");
                // A bundle without data_key_url does nothing and returns quietly.
                if (url != null) {
                    BrowserViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.g.q(new L_2(url));
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((Function1) this.target).invoke(obj);
    }

    public boolean commitContent(InputContentInfoCompat content, int flags, Bundle bundle) {
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        Bundle bundle2 = bundle;
        // On API 25 and above, bit 1 of flags asks for read permission first, and if that request
        // throws, the content is refused with false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                content.requestPermission();
            } catch (Exception e) {
                SentryLogcatAdapter.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) content.unwrap();
            // The caller's bundle is copied, not changed, and a null bundle gets a fresh one, so
            // the extra is only added to this call's copy.
            if (bundle2 == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle2);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat contentInfo = content;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // The compat builder picks the platform builder on API 31 and above.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle2);
        // Returns true only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(appCompatEditText, builder.build()) == null;
    }

    @Override
    public Object create(ComponentContainer container) {
        return this.target;
    }

    @Override // SynchronizationGuard.CriticalSection
    public Object execute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                SQLiteEventStore eventStore = (SQLiteEventStore) obj;
                // Reading the dropped-event counts inside a transaction gives one consistent
                // snapshot of log_event_dropped.
                return eventStore.loadClientMetrics();
            }
            case 1: {
                SQLiteEventStore eventStore = (SQLiteEventStore) obj;
                // Rows older than the store's clean-up age are counted per transport as dropped
                // (MESSAGE_TOO_OLD) and deleted, in one transaction.
                return Integer.valueOf(eventStore.cleanUp());
            }
            case 2: {
                B3.k_2 eventStore = (B3.k_2) ((n_2) obj).i;
                SQLiteDatabase database = eventStore.a();
                database.beginTransaction();
                try {
                    // Clearing the counters and stamping last_metrics_upload_ms commit together,
                    // so neither happens without the other.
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
                // Every event returned is queued again as attempt 1, without the final flag.
                for (u3.i_2 event : (Iterable<u3.i_2>) ((B3.k_2) task.b).g(new A5.k_2(8))) {
                    ((d_2) task.c).addToRetryQueue(event, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void run(IScope scope) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 22:
                scope.setScreen((String) obj);
                return;
            case 23: {
                J_2 tracker = (J_2) obj;
                // Only the first session start is recorded. Once tracker.m is non-zero, later
                // calls leave both tracker.m and tracker.n unchanged.
                if (tracker.m.get() == 0L) {
                    Session session = scope.getSession();
                    if (session != null) {
                        Date started = session.getStarted();
                        if ((started == null ? null : (Date) started.clone()) != null) {
                            AtomicLong startTime = tracker.m;
                            Date startedAgain = session.getStarted();
                            startTime.set((startedAgain != null ? (Date) startedAgain.clone() : null).getTime());
                            tracker.n.set(true);
                        }
                    }
                }
                return;
            }
            case 24: {
                // The flag is set only when the scope has a session with a start date. Otherwise
                // it is left as it is.
                Session session = scope.getSession();
                if (session == null) {
                    return;
                }
                Date started = session.getStarted();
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
                synchronized (scope.l) {
                    try {
                        // Identity check under scope.l: the scope is cleared only if it still
                        // holds this tracker's object, so a newer value set by someone else is
                        // kept.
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
                Fragment fragment = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "$fragment");
                Intrinsics.checkNotNullParameter(scope, "it");
                String canonicalName = fragment.getClass().getCanonicalName();
                // Anonymous and local classes have no canonical name, so the simple name is used
                // instead.
                if (canonicalName == null) {
                    canonicalName = fragment.getClass().getSimpleName();
                }
                scope.setScreen(canonicalName);
                return;
            }
            default: {
                Ref.ObjectRef transactionRef = (Ref.ObjectRef) obj;
                Intrinsics.checkNotNullParameter(transactionRef, "$transaction");
                Intrinsics.checkNotNullParameter(scope, "it");
                transactionRef.element = scope.getTransaction();
                return;
            }
        }
    }

    @Override
    public Object evaluate() {
        io.sentry.cache.b_2 cache = (io.sentry.cache.b_2) this.target;
        return cache.m.getSerializer();
    }

    @Override
    public Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override // SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = (Context) this.target;
        String str = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null or empty database name is rejected before any helper is built.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build());
    }

    @Override
    public void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.target;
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
     * Fixes kind 26 so that i() names the scope after this fragment. The owner argument is not
     * stored.
     */
    public TaskDispatcher(io.sentry.android.fragment.SentryFragmentLifecycleCallbacks owner, Fragment fragment) {
        this.kind = 26;
        this.target = fragment;
    }
}
