/*
 * Backs six different two-argument suspend lambdas in one class, with the behaviour picked by
 * caseIndex: case 0 logs a remote config fetch error, case 1 tells whether a StompResult has left
 * the loading state, case 2 rethrows the error inside a StompError, and the rest turn a list into
 * a Flow. invoke calls create to get a fresh copy holding the first argument in input, then runs
 * that copy's invokeSuspend at once; none of the cases suspends.
 */
package app.session;

import app.stomp.StompError;
import app.stomp.StompLoading;
import app.stomp.StompResult;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import android.util.Log;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

public final class SessionConfigFetchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    /**
     * Fixed at construction and read by invoke, create and invokeSuspend. Any value other than 0
     * to 4 behaves as case 5, and create stores 5 in such a copy; for example, 7 becomes 5.
     */
    public final int caseIndex;

    /**
     * i is the arity passed to the superclass; create always passes 2.
     */
    public SessionConfigFetchAction(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.caseIndex = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a String for case 0, a StompResult for cases 1 and 2 and a
        // List otherwise, or the cast throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return ((SessionConfigFetchAction) create((Continuation) p2, (String) p1)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SessionConfigFetchAction) create((Continuation) p2, (StompResult) p1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SessionConfigFetchAction) create((Continuation) p2, (StompResult) p1)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SessionConfigFetchAction) create((Continuation) p2, (List) p1)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SessionConfigFetchAction) create((Continuation) p2, (List) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SessionConfigFetchAction) create((Continuation) p2, (List) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Continuation create(Continuation completion, Object obj) {
        switch (this.caseIndex) {
            case 0:
                SessionConfigFetchAction action0 = new SessionConfigFetchAction(2, completion, 0);
                action0.input = obj;
                return action0;
            case 1:
                SessionConfigFetchAction action1 = new SessionConfigFetchAction(2, completion, 1);
                action1.input = obj;
                return action1;
            case 2:
                SessionConfigFetchAction action2 = new SessionConfigFetchAction(2, completion, 2);
                action2.input = obj;
                return action2;
            case 3:
                SessionConfigFetchAction action3 = new SessionConfigFetchAction(2, completion, 3);
                action3.input = obj;
                return action3;
            case 4:
                SessionConfigFetchAction action4 = new SessionConfigFetchAction(2, completion, 4);
                action4.input = obj;
                return action4;
            default:
                SessionConfigFetchAction action5 = new SessionConfigFetchAction(2, completion, 5);
                action5.input = obj;
                return action5;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.caseIndex) {
            case 0:
                // Rethrows if $result holds a failure; invoke always passes Unit, so on that path
                // it never throws.
                ResultKt.throwOnFailure($result);
                Log.d("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.input));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure($result);
                // True for any result except StompLoading, so a StompError also counts as
                // finished.
                return Boolean.valueOf(!(((StompResult) this.input) instanceof StompLoading));
            case 2:
                ResultKt.throwOnFailure($result);
                // The carried error is thrown unchanged, even a checked one; every other result
                // returns Unit.
                if (((StompResult) this.input) instanceof StompError) {
                    throw rethrow(((StompError) ((StompResult) this.input)).error);
                }
                return Unit.INSTANCE;
            // Cases 3, 4 and the default are identical. The list is returned as a Flow of its
            // items.
            case 3: {
                ResultKt.throwOnFailure($result);
                // asFlow reads the list only when the flow is collected and emits items in list
                // order, so changes made to the list before collection are seen.
                final List cachedConfigs = (List) this.input;
                Flow callback = FlowKt.asFlow(cachedConfigs);
                Object source = callback;
                return (Flow) source;
            }
            case 4: {
                ResultKt.throwOnFailure($result);
                final List cachedConfigs2 = (List) this.input;
                Flow callback2 = FlowKt.asFlow(cachedConfigs2);
                Object source2 = callback2;
                return (Flow) source2;
            }
            default: {
                ResultKt.throwOnFailure($result);
                final List cachedConfigs3 = (List) this.input;
                Flow callback3 = FlowKt.asFlow(cachedConfigs3);
                Object source3 = callback3;
                return (Flow) source3;
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original error escape as it is; the RuntimeException return
        // type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
