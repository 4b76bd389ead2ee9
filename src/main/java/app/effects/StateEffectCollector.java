package app.effects;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import chat.command.UiCommand;
import livechat.ui.LiveChatUiScreenContent;

import java.util.List;

// Forwards each collected value to the view model's matching holder, selected by variant
public final class StateEffectCollector extends R5.i_2 implements Function2 {
    /**
     * The value captured by l for one call; o reads it back and casts it by variant.
     */
    public Object value;
    /**
     * 0 writes to mutablePairState, 1 to mutableScreenContent, 2 to mutableListState, and any
     * other value to mutableEvents.
     */
    public final int variant;
    public final LiveChatViewModel viewModel;

    public StateEffectCollector(final LiveChatViewModel viewModel, final Continuation continuation, final int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Object i(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final L5.h pair = (L5.h) o;
                // Each incoming value gets a fresh collector from l that runs at once, so calls
                // never share the value field.
                final StateEffectCollector collector = (StateEffectCollector) this.l((Continuation) o2, pair);
                final L5.m_2 unit = L5.m_2.a;
                collector.o(unit);
                return unit;
            }
            case 1: {
                final LiveChatUiScreenContent screenContent = (LiveChatUiScreenContent) o;
                final StateEffectCollector collector = (StateEffectCollector) this.l((Continuation) o2, screenContent);
                final L5.m_2 unit = L5.m_2.a;
                collector.o(unit);
                return unit;
            }
            case 2: {
                final List list = (List) o;
                final StateEffectCollector collector = (StateEffectCollector) this.l((Continuation) o2, list);
                final L5.m_2 unit = L5.m_2.a;
                collector.o(unit);
                return unit;
            }
            default: {
                final UiCommand uiCommand = (UiCommand) o;
                final StateEffectCollector collector = (StateEffectCollector) this.l((Continuation) o2, uiCommand);
                final L5.m_2 unit = L5.m_2.a;
                collector.o(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation l(final Continuation continuation, final Object value) {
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
    public final Object o(final Object result) {
        final int variant = this.variant;
        final L5.m_2 unit = L5.m_2.a;
        final LiveChatViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0: {
                final Q5.a_2 suspended = Q5.a_2.COROUTINE_SUSPENDED;
                com.google.firebase.b_2.R(result);
                final L5.h pair = (L5.h) this.value;
                viewModel.mutablePairState.i(pair);
                return unit;
            }
            case 1: {
                final Q5.a_2 suspended = Q5.a_2.COROUTINE_SUSPENDED;
                com.google.firebase.b_2.R(result);
                final LiveChatUiScreenContent screenContent = (LiveChatUiScreenContent) this.value;
                viewModel.mutableScreenContent.i(screenContent);
                return unit;
            }
            case 2: {
                final Q5.a_2 suspended = Q5.a_2.COROUTINE_SUSPENDED;
                com.google.firebase.b_2.R(result);
                final List list = (List) this.value;
                viewModel.mutableListState.i(list);
                return unit;
            }
            default: {
                final Q5.a_2 suspended = Q5.a_2.COROUTINE_SUSPENDED;
                com.google.firebase.b_2.R(result);
                final UiCommand uiCommand = (UiCommand) this.value;
                viewModel.mutableEvents.i(uiCommand);
                return unit;
            }
        }
    }
}
