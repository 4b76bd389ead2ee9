/*
 * Coroutine function that combines a timestamp with a TimeMode. A mode with ordinal 0 returns the
 * given timestamp, ordinal 1 returns the current wall-clock time in milliseconds, and any other
 * ordinal throws. invoke copies both arguments into a new instance and runs its body at once.
 */
package app.ui.main;

import continuations.SuspendLambda;

import core.Unit;

import coroutines.Continuation;

import errors.NoWhenBranchMatchedException;

import functions.Function3;

import intrinsics.CoroutineSingletons;

public final class TimestampSuspendLambda extends SuspendLambda implements Function3 {
    public long timestamp;
    public TimeMode mode;

    public TimestampSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long longValue = ((Number) obj).longValue();
        TimeMode timeMode = (TimeMode) obj2;
        Continuation continuation = (Continuation) obj3;
        TimestampSuspendLambda timestampSuspendLambda = new TimestampSuspendLambda(3, continuation);
        timestampSuspendLambda.timestamp = longValue;
        timestampSuspendLambda.mode = timeMode;
        return timestampSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.firebase.b_2.R(obj);
        long time = this.timestamp;
        // Only ordinals 0 and 1 are handled, so any further TimeMode constant makes this throw
        // NoWhenBranchMatchedException.
        int ordinal = this.mode.ordinal();
        if (ordinal == 0) {
            time = this.timestamp;
        } else {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            time = System.currentTimeMillis();
        }
        // The value is boxed as a Long because the body returns Object. For example, mode 0 with
        // timestamp 1000 yields 1000.
        return new Long(time);
    }
}
