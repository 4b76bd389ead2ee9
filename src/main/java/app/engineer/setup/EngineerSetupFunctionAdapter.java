package app.engineer.setup;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.enums.EnumEntries;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import app.DynamicFeatureAvailability;
import app.SetupItem;
import app.chat.events.SendChatFeedback;
import app.effects.LiveChatViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


// Bound function references, selected by variant
public final class EngineerSetupFunctionAdapter extends FunctionReferenceImpl implements Function2 {
    /**
     * 0 starts a FragmentLifecycleCollector for a setup item, 1 only returns unit, and any
     * other value sends chat feedback.
     */
    public final int variant;

    public EngineerSetupFunctionAdapter(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final int extraFlags, final int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        // this.receiver is cast to the type each branch expects, so variant must match the receiver
        // passed at construction.
        switch (this.variant) {
            case 0: {
                final int n = ((Number) first).intValue();
                final boolean b = (Boolean) second;
                final EngineerSetupViewModel engineerSetupViewModel = (EngineerSetupViewModel) this.receiver;
                final EnumEntries entries = SetupItem.ENTRIES;
                Intrinsics.checkNotNullParameter(entries, "<this>");
                // An index below 0 or at or past the entry count gives null, and the call then
                // only returns unit.
                final SetupItem setupItem = (n < 0 || n >= entries.size()) ? null : (SetupItem) entries.get(n);
                if (setupItem != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(engineerSetupViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FragmentLifecycleCollector(engineerSetupViewModel, setupItem, b, null, 0));
                }
                return Unit.INSTANCE;
            }
            // Kind 1 formatted an error message with a formatter that exists nowhere in the app.
            case 1: {
                return Unit.INSTANCE;
            }
            default: {
                final String text = (String) first;
                final String detail = (String) second;
                final LiveChatViewModel liveChatViewModel = (LiveChatViewModel) this.receiver;
                liveChatViewModel.effectFlow.tryEmit(new SendChatFeedback(text, detail));
                return Unit.INSTANCE;
            }
        }
    }
}
