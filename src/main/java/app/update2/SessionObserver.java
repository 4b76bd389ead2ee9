package app.update2;

/**
 * Play Store update check outcome: NeedUpdate, UpdateInProgress or UpdateNotRequired.
 */
public abstract class SessionObserver {
}
