/*
 * Forwards each value that reaches it into a shared flow; the live chat view model uses it as the
 * onEach action on its domain results. invoke builds a fresh instance holding the value through
 * create, then runs invokeSuspend on that instance straight away. invokeSuspend casts the value
 * according to kind and hands it to tryEmit without suspending. The flow and kind pass from the
 * instance given to onEach to every copy it creates; only value differs between copies.
 */
package app.effects;

import app.chat.events.LiveChatResult;
import app.event2.LoadedState;
import app.startup.state.Result;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Emits each received value into {@code effectFlow}; {@code kind} selects the value type.
 */
public final class EffectEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this, on the new instance; the instance built in the view model and handed
     * to onEach keeps null.
     */
    public Object value;
    /**
     * 0 casts to LiveChatResult, 1 to LoadedState, and any other number to Result; create turns
     * any other number into 2.
     */
    public final int kind;
    public final MutableSharedFlow effectFlow;

    public EffectEmitter(MutableSharedFlow effectFlow, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.effectFlow = effectFlow;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                LiveChatResult result = (LiveChatResult) o;
                // o1 is the caller's continuation. The value is stored on the new instance, so
                // calls that overlap each get their own instance and never share it.
                EffectEmitter effectEmitter = (EffectEmitter) create((Continuation) o1, result);
                Unit unit = Unit.INSTANCE;
                // Unit stands for a successful resume, so the emit inside has happened by the time
                // invoke returns Unit.
                effectEmitter.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LoadedState loadedState = (LoadedState) o;
                EffectEmitter effectEmitter = (EffectEmitter) create((Continuation) o1, loadedState);
                Unit unit = Unit.INSTANCE;
                effectEmitter.invokeSuspend(unit);
                return unit;
            }
            default: {
                Result result = (Result) o;
                EffectEmitter effectEmitter = (EffectEmitter) create((Continuation) o1, result);
                Unit unit = Unit.INSTANCE;
                effectEmitter.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Each branch copies effectFlow and sets only value, so a copy emits into the same flow as the
     * instance it came from.
     */
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.kind) {
            case 0: {
                EffectEmitter effectEmitter = new EffectEmitter(this.effectFlow, continuation, 0);
                effectEmitter.value = value;
                return effectEmitter;
            }
            case 1: {
                EffectEmitter effectEmitter = new EffectEmitter(this.effectFlow, continuation, 1);
                effectEmitter.value = value;
                return effectEmitter;
            }
            default: {
                EffectEmitter effectEmitter = new EffectEmitter(this.effectFlow, continuation, 2);
                effectEmitter.value = value;
                return effectEmitter;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableSharedFlow mutableSharedFlow = this.effectFlow;
        switch (kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resume value is a failed Result; on the path from invoke it is
                // Unit, so it passes.
                kotlin.ResultKt.throwOnFailure(object);
                // The value must match the kind's type, or the cast throws. The result of emit is
                // not checked (the flows drop their oldest value, so tryEmit never fails).
                mutableSharedFlow.tryEmit((LiveChatResult) this.value);
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                mutableSharedFlow.tryEmit((LoadedState) this.value);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                mutableSharedFlow.tryEmit((Result) this.value);
                return unit;
            }
        }
    }
}
