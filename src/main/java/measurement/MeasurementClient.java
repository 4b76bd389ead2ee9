/*
 * Adapts the platform MeasurementManager's callback-style calls to the continuation-passing style
 * used elsewhere in the app. The constructor fetches the manager once from the Context. Every call
 * method starts by wrapping the caller's continuation in a CancellableContinuationImpl.
 * getApiStatus, registerSource and registerTrigger then give the manager a ContinuationReceiver
 * built on that same object and return what the cancellable yields. That value is either the
 * COROUTINE_SUSPENDED marker or a finished result.
 */
package measurement;

import base.Unit;

import coroutines.Continuation;

import executors.InlineExecutor;

import intrinsics.CoroutineSingletons;

import checks.Intrinsics;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import com.google.android.play.core.appupdate.b_2;

import concurrent.CancellableContinuationImpl;

import receivers.ContinuationReceiver;

import requests.RequestBuilders;

public final class MeasurementClient {
    /**
     * Obtained from the Context by class in the constructor and reused by every status and
     * registration call.
     */
    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        Intrinsics.e(context, "context");
        // Context.getSystemService(Class) returns the service registered for that class, so the
        // cast below matches the type requested here.
        Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.d(systemService, "context.getSystemService\u2026:class.java\n            )");
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, b_2.r(continuation));
        cancellable.v();
        RequestBuilders.deletion();
        throw null;
    }

    public Object getApiStatus(Continuation<? super Integer> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, b_2.r(continuation));
        cancellable.v();
        // The receiver is built on the same cancellable whose result is read on the next line,
        // which ties the manager's reply to this method's return value.
        this.manager.getMeasurementApiStatus(new InlineExecutor(0), new ContinuationReceiver(cancellable));
        // This is either the delivered status or the COROUTINE_SUSPENDED marker; both are returned
        // unchanged, so in the second case the caller suspends and is resumed later.
        Object result = cancellable.u();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, b_2.r(continuation));
        cancellable.v();
        this.manager.registerSource(uri, inputEvent, new InlineExecutor(0), new ContinuationReceiver(cancellable));
        Object result = cancellable.u();
        // The suspend marker must pass through untouched so the caller suspends; any other result
        // means the registration finished, and the method reports plain Unit instead of the raw
        // value.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }

    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, b_2.r(continuation));
        cancellable.v();
        this.manager.registerTrigger(uri, new InlineExecutor(0), new ContinuationReceiver(cancellable));
        Object result = cancellable.u();
        // Same rule as registerSource: forward COROUTINE_SUSPENDED, otherwise return Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }

    public Object registerWebSource(WebSourceRegistrationRequest webSourceRegistrationRequest, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, b_2.r(continuation));
        cancellable.v();
        RequestBuilders.webSource();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRegistrationRequest webTriggerRegistrationRequest, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, b_2.r(continuation));
        cancellable.v();
        RequestBuilders.webTrigger();
        throw null;
    }
}
