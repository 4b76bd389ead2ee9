/*
 * Saves the suspended state of SettingsCache.updateConfigs; on resume it stores the result, sets
 * the sign bit of state and calls updateConfigs again with itself.
 */
package app.session;

import suspending.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final SettingsCache owner;
    public DelegatingContinuation(SettingsCache settingsCache, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingsCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.input = $result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateConfigs(null, null, this);
    }
}
