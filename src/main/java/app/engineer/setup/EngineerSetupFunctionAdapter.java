package app.engineer.setup;

import L5.m_2;

import kotlin.jvm.functions.Function2;

import a6.i_2;

import app.DynamicFeatureAvailability;
import app.SetupItem;
import app.chat.events.SendChatFeedback;
import app.effects.LiveChatViewModel;

import androidx.lifecycle.M_2;

import l6.y_2;

import format.ErrorMessageFormatter;

// Bound function references, selected by variant
public final class EngineerSetupFunctionAdapter extends a6.h implements Function2 {
    /**
     * 0 starts a FragmentLifecycleCollector for a setup item, 1 formats an error message, and any
     * other value sends chat feedback.
     */
    public final int variant;

    public EngineerSetupFunctionAdapter(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final int extraFlags, final int variant) {
        this.variant = variant;
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }

    @Override
    public final Object i(final Object first, final Object second) {
        // this.n is cast to the type each branch expects, so variant must match the receiver
        // passed at construction.
        switch (this.variant) {
            case 0: {
                final int n = ((Number) first).intValue();
                final boolean b = (Boolean) second;
                final EngineerSetupViewModel engineerSetupViewModel = (EngineerSetupViewModel) this.n;
                final S5.b_2 entries = SetupItem.ENTRIES;
                i_2.e(entries, "<this>");
                // An index below 0 or at or past the entry count gives null, and the call then
                // only returns unit.
                final SetupItem setupItem = (n < 0 || n >= entries.b()) ? null : (SetupItem) entries.get(n);
                if (setupItem != null) {
                    y_2.o(M_2.e(engineerSetupViewModel), null, new FragmentLifecycleCollector(engineerSetupViewModel, setupItem, b, null, 0), 3);
                }
                return m_2.a;
            }
            case 1: {
                final String text = (String) first;
                final String detail = (String) second;
                return ErrorMessageFormatter.format(text, detail);
            }
            default: {
                final String text = (String) first;
                final String detail = (String) second;
                final LiveChatViewModel liveChatViewModel = (LiveChatViewModel) this.n;
                liveChatViewModel.intents.q(new SendChatFeedback(text, detail));
                return m_2.a;
            }
        }
    }
}
