/*
 * A UI action holding the LiveChatSettingsDataArgs passed along with it. Instances compare and
 * hash by those args.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;

public final class OpenLiveChat extends UiAction {
    public final LiveChatSettingsDataArgs userDataArgs;

    public OpenLiveChat(LiveChatSettingsDataArgs userDataArgs) {
        this.userDataArgs = userDataArgs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof OpenLiveChat)) return false;
        OpenLiveChat constructor = (OpenLiveChat) object;
        return Intrinsics.areEqual(this.userDataArgs, constructor.userDataArgs);
    }

    @Override
    public final int hashCode() {
        // Uses the args' own hashCode, so equal args give equal actions only if
        // LiveChatSettingsDataArgs implements equals and hashCode consistently.
        return this.userDataArgs.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenLiveChat(userDataArgs=" + this.userDataArgs + ")";
    }
}
