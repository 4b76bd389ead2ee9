/*
 * Saves the suspended state of SettingsUpdater.updateSettings; on resume it stores the result,
 * sets the sign bit of state and calls updateSettings again with itself.
 */
package app.session;

import suspending.ContinuationImpl;

public final class StageContinuation extends ContinuationImpl {
    public final SettingsUpdater owner;
    public SettingsUpdater stage;
    public Object input;
    public int state;
    public StageContinuation(SettingsUpdater settingsUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingsUpdater;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.input = $result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateSettings(this);
    }
}
