/*
 * Chat state that carries settings, a language code and an optional agent name, but no messages.
 * Its equals, hashCode and toString treat the message list as always empty, keeping the same
 * leading layout as LiveChatStateData.
 */
package livechat2;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;


public final class LoadingProcess extends LiveChatState {

    public final String agentName;

    public final String languageCode;

    public final LiveChatSettingsDataArgs.Settings settings;

    /**
     * settings and languageCode are required non-null. agentName may be null, and hashCode maps a
     * null name to 0.
     */
    public LoadingProcess(LiveChatSettingsDataArgs.Settings settings, String languageCode, String agentName) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        this.settings = settings;
        this.languageCode = languageCode;
        this.agentName = agentName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when settings, language code and agent name all match. The
        // message part is the same empty list on both sides, so it never makes them differ.
        if (!(obj instanceof LoadingProcess) || !EmptyList.INSTANCE.equals(EmptyList.INSTANCE) || !Intrinsics.areEqual(this.settings, ((LoadingProcess) obj).settings) || !Intrinsics.areEqual(this.languageCode, ((LoadingProcess) obj).languageCode) || !Intrinsics.areEqual(this.agentName, ((LoadingProcess) obj).agentName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 31 is the empty message list's hash (1) times 31
        int settingsHash = (this.settings.hashCode() + 31) * 31;
        int languageHash = (settingsHash + this.languageCode.hashCode()) * 31;
        return languageHash + (this.agentName == null ? 0 : this.agentName.hashCode());
    }

    public final String toString() {
        // The messages entry prints the empty list, so the text lines up with LiveChatStateData's
        // format.
        return "LoadingProcess(messages=" + EmptyList.INSTANCE + ", settings=" + this.settings + ", languageCode=" + this.languageCode + ", agentName=" + this.agentName + ")";
    }
}
