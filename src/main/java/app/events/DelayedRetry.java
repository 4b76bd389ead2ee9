/*
 * Re-queues one event on the store's d dispatcher when run as a transaction, using an attempt
 * number one higher than the stored one, so 2 becomes 3.
 */
package app.events;

public final class DelayedRetry implements C3.b_2 {
    public final n_2 store;

    public final u3.i_2 event;

    public final int attempt;

    public DelayedRetry(n_2 store, u3.i_2 event, int attempt) {
        this.store = store;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public final Object runTransaction() {
        q_2 dispatcher = store.d;
        ((d_2) dispatcher).addToRetryQueue(this.event, this.attempt + 1, false);
        return null;
    }
}
