/*
 * Acts as a two-argument suspend function that takes one value and a continuation and writes that
 * value into one of four LiveChatViewModel holders. invoke casts the value by variant, asks create
 * for a new instance that carries the value and the same view model, and runs that instance's
 * invokeSuspend with Unit at once. invokeSuspend rethrows a failed result first, then casts value
 * again and calls setValue. It never suspends and always returns Unit.
 */
package app.effects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import chat.command.UiCommand;
import livechat.ui.LiveChatUiScreenContent;

import java.util.List;

// Forwards each collected value to the view model's matching holder, selected by variant
public final class StateEffectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value captured by create for one call; invokeSuspend reads it back and casts it by
     * variant.
     */
    public Object value;
    /**
     * 0 writes the pair to mutableBanners, 1 the screen content to mutableDialogs, 2 the list to
     * mutableTyping, and any other value to mutableEvents.
     */
    public final int variant;
    /**
     * Passed on unchanged by create, so every collector derived from one instance writes into the
     * same view model.
     */
    public final LiveChatViewModel viewModel;

    /**
     * The arity 2 given to super matches Function2, and the continuation passed in becomes this
     * instance's completion.
     */
    public StateEffectCollector(final LiveChatViewModel viewModel, final Continuation continuation, final int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The cast to the variant's type happens before create, so a value of the wrong type fails
        // here with ClassCastException rather than later in invokeSuspend.
        switch (this.variant) {
            case 0: {
                final Pair pair = (Pair) o;
                // Each incoming value gets a fresh collector from create that runs at once, so calls
                // never share the value field.
                final StateEffectCollector collector = (StateEffectCollector) this.create(pair, (Continuation) o2);
                final Unit unit = Unit.INSTANCE;
                // Runs synchronously inside this call, and the new collector's completion is not
                // resumed here. invoke returns Unit itself.
                collector.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                final LiveChatUiScreenContent screenContent = (LiveChatUiScreenContent) o;
                final StateEffectCollector collector = (StateEffectCollector) this.create(screenContent, (Continuation) o2);
                final Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                final List list = (List) o;
                final StateEffectCollector collector = (StateEffectCollector) this.create(list, (Continuation) o2);
                final Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                final UiCommand uiCommand = (UiCommand) o;
                final StateEffectCollector collector = (StateEffectCollector) this.create(uiCommand, (Continuation) o2);
                final Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Variants 0 to 2 copy their own number; any other number becomes 3. An instance made with
        // 7 therefore yields copies with variant 3, which take the same default branches.
        switch (this.variant) {
            case 0: {
                final StateEffectCollector collector = new StateEffectCollector(this.viewModel, continuation, 0);
                collector.value = value;
                return collector;
            }
            case 1: {
                final StateEffectCollector collector = new StateEffectCollector(this.viewModel, continuation, 1);
                collector.value = value;
                return collector;
            }
            case 2: {
                final StateEffectCollector collector = new StateEffectCollector(this.viewModel, continuation, 2);
                collector.value = value;
                return collector;
            }
            default: {
                final StateEffectCollector collector = new StateEffectCollector(this.viewModel, continuation, 3);
                collector.value = value;
                return collector;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final int variant = this.variant;
        final Unit unit = Unit.INSTANCE;
        final LiveChatViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when result is a failure. invoke always passes Unit, so on that path
                // this never throws.
                ResultKt.throwOnFailure(result);
                final Pair pair = (Pair) this.value;
                // setValue requires the main thread, so whatever collects through this lambda must
                // run there. Each call replaces the previous value at once.
                viewModel.mutableBanners.setValue(pair);
                return unit;
            }
            case 1: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                final LiveChatUiScreenContent screenContent = (LiveChatUiScreenContent) this.value;
                viewModel.mutableDialogs.setValue(screenContent);
                return unit;
            }
            case 2: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                final List list = (List) this.value;
                viewModel.mutableTyping.setValue(list);
                return unit;
            }
            default: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                final UiCommand uiCommand = (UiCommand) this.value;
                // Any variant other than 0, 1 or 2 lands here, so value must then be a UiCommand.
                viewModel.mutableEvents.setValue(uiCommand);
                return unit;
            }
        }
    }
}
