package schedulers;

/**
 * Module of the coroutine dispatchers, picked by kind.
 */
public final class SchedulerProvider {
    public final int kind;

    public SchedulerProvider(int kind) {
        this.kind = kind;
    }
}
