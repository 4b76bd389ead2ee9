/*
 * Holds the init screen's state as three immutable parts: the Play Store update container, the
 * current InitScreenMode step and an optional UpdateError. Changes produce new instances through
 * copy$default. Equality compares all three fields, so a new state can be compared against the
 * previous one.
 */
package app.update2;

import network.UpdateError;
import screen.InitScreenMode;
import kotlin.jvm.internal.Intrinsics;

public final class InitScreenState {
    public final PlayStoreUpdateContainer playStoreAppUpdateContainer;
    public final InitScreenMode step;
    public final UpdateError error;

    public InitScreenState(PlayStoreUpdateContainer playStoreAppUpdateContainer, InitScreenMode step, UpdateError error) {
        this.playStoreAppUpdateContainer = playStoreAppUpdateContainer;
        this.step = step;
        this.error = error;
    }

    /**
     * Each set bit in i keeps that field from initScreenState instead of the passed value: bit 1
     * keeps the container, bit 2 the step and bit 4 the error. For example, i = 6 installs pending
     * as the container and keeps the old step and error, while i = 1 keeps the container and takes
     * step and error as passed.
     */
    public static InitScreenState copy$default(InitScreenState initScreenState, Pending pending, InitScreenMode step, UpdateError error, int i) {
        PlayStoreUpdateContainer playStoreAppUpdateContainer;
        if ((i & 1) != 0) {
            playStoreAppUpdateContainer = initScreenState.playStoreAppUpdateContainer;
        } else {
            playStoreAppUpdateContainer = pending;
        }
        if ((i & 2) != 0) {
            step = initScreenState.step;
        }
        if ((i & 4) != 0) {
            error = initScreenState.error;
        }
        return new InitScreenState(playStoreAppUpdateContainer, step, error);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof InitScreenState) {
        } else {
            return false;
        }
        InitScreenState other = (InitScreenState) object;
        if (!Intrinsics.areEqual(this.playStoreAppUpdateContainer, other.playStoreAppUpdateContainer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.step, other.step)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = (this.step.hashCode() + (this.playStoreAppUpdateContainer.hashCode() * 31)) * 31;
        UpdateError updateError = this.error;
        // A null error adds 0, so states without an error still hash without throwing.
        return i + (updateError == null ? 0 : updateError.hashCode());
    }

    @Override
    public final String toString() {
        return "InitScreenState(playStoreAppUpdateContainer=" + this.playStoreAppUpdateContainer + ", step=" + this.step + ", error=" + this.error + ")";
    }
}
