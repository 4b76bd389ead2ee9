/*
 * Lets a flow be collected through an extra wrapper: c wraps the given downstream collector in a
 * ChatStateMapper or StageDispatcher and passes that wrapper, with the caller's continuation, to
 * upstream.c. The variant chosen at construction fixes both the wrapper type and the integer it
 * receives. Each branch returns the suspension marker unchanged when upstream suspends, and
 * otherwise returns L5.m_2.a.
 */
package app.effects;

import P5.f_2;

import app.chat.flows.ChatStateMapper;
import app.livechat.reducer.StageDispatcher;

import flow.l_2;
import flow.m_2;
import flow.t_2;

// Collects the upstream flow through a mapping collector chosen by variant
public final class FlowCollectorAdapter implements l_2 {
    /**
     * Variants 0 to 3 pick ChatStateMapper with 21, 22, 23 and 29. Variants 4 to 9 pick
     * StageDispatcher with 0, 1, 2, 5, 6 and 7. Any other value, negatives included, picks
     * StageDispatcher with 8.
     */
    public final int variant;
    /**
     * Never replaced after construction, so every collection of this adapter collects the same
     * upstream again.
     */
    public final t_2 upstream;

    public FlowCollectorAdapter(final t_2 upstream, final int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    /**
     * A fresh wrapper is built on each call, so two collections never share one.
     */
    @Override
    public final Object c(final m_2 collector, final f_2 continuation) {
        switch (this.variant) {
            case 0: {
                final Object collect = this.upstream.c(new ChatStateMapper(collector, 21), continuation);
                // Compared by identity: returning the suspension marker unchanged makes the caller
                // suspend too, while any other value means upstream has finished collecting.
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
            case 1: {
                final Object collect = this.upstream.c(new ChatStateMapper(collector, 22), continuation);
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
            case 2: {
                final Object collect = this.upstream.c(new ChatStateMapper(collector, 23), continuation);
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
            case 3: {
                final Object collect = this.upstream.c(new ChatStateMapper(collector, 29), continuation);
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
            case 4: {
                // StageDispatcher codes do not track the variant evenly: variants 4 to 6 map to 0
                // to 2, but 7 to 9 map to 5 to 7, skipping 3 and 4.
                final Object collect = this.upstream.c(new StageDispatcher(collector, 0), continuation);
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
            case 5: {
                final Object collect = this.upstream.c(new StageDispatcher(collector, 1), continuation);
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
            case 6: {
                final Object collect = this.upstream.c(new StageDispatcher(collector, 2), continuation);
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
            case 7: {
                final Object collect = this.upstream.c(new StageDispatcher(collector, 5), continuation);
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
            case 8: {
                final Object collect = this.upstream.c(new StageDispatcher(collector, 6), continuation);
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
            case 9: {
                final Object collect = this.upstream.c(new StageDispatcher(collector, 7), continuation);
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
            // Catches every variant outside 0 to 9, so 10 and -1 alike collect through
            // StageDispatcher with 8.
            default: {
                final Object collect = this.upstream.c(new StageDispatcher(collector, 8), continuation);
                if (collect == Q5.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return L5.m_2.a;
            }
        }
    }
}
