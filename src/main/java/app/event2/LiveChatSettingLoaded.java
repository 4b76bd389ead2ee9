/*
 * Loaded-state event delivering a ChatConfig; equality, hash and string form all delegate to that
 * config, so its own equals decides when two events match.
 */
package app.event2;

import app.chat.ChatConfig;

import kotlin.jvm.internal.Intrinsics;

public final class LiveChatSettingLoaded extends LoadedState {

    public final ChatConfig chatSettings;

    public LiveChatSettingLoaded(ChatConfig chatSettings) {
        this.chatSettings = chatSettings;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LiveChatSettingLoaded))
            return false;
        LiveChatSettingLoaded that = (LiveChatSettingLoaded) other;
        if (!Intrinsics.areEqual(chatSettings, that.chatSettings))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null chatSettings, because hashCode calls its hashCode() with no null
        // branch.
        return chatSettings.hashCode();
    }

    @Override
    public String toString() {
        return "LiveChatSettingLoaded(chatSettings=" + chatSettings + ')';
    }
}
