/*
 * A UI action carrying a login string. Two instances are equal exactly when their login strings
 * are equal under areEqual.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class SetLoginPhoneNumber extends UiAction {
    public final String login;

    public SetLoginPhoneNumber(String login) {
        this.login = login;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SetLoginPhoneNumber)) return false;
        SetLoginPhoneNumber constructor = (SetLoginPhoneNumber) object;
        return Intrinsics.areEqual(this.login, constructor.login);
    }

    @Override
    public final int hashCode() {
        // The login must be non-null here even though equals accepts null. Equal strings give
        // equal hashes, which keeps this consistent with equals.
        return this.login.hashCode();
    }

    @Override
    public final String toString() {
        return "SetLoginPhoneNumber(login=" + this.login + ")";
    }
}
