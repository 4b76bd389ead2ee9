/*
 * Loaded-state event carrying a list of domains; two events are equal when their lists are equal
 * element by element.
 */
package app.event2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountUpdated extends LoadedState {

    public final List domains;

    public AccountUpdated(List domains) {
        this.domains = domains;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountUpdated)) return false;
        AccountUpdated that = (AccountUpdated) other;
        if (!Intrinsics.areEqual(this.domains, that.domains)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode calls domains.hashCode() directly, so the list must be non-null here; toString
        // labels the field externalDomains.
        return this.domains.hashCode();
    }

    @Override
    public String toString() {
        return "AccountUpdated(externalDomains=" + this.domains + ')';
    }
}
