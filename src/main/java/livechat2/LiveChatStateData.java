/*
 * Immutable chat state holding the message list, chat settings, language code, two paging
 * counters, added attachments, active statuses, a history flag, a typing flag and the agent name.
 * New snapshots come from copy, which takes a bitmask saying which fields to keep from an existing
 * snapshot and which to take from its arguments. equals and hashCode cover all ten fields, so two
 * snapshots built from the same values compare equal and hash alike.
 */
package livechat2;

import kotlin.jvm.internal.Intrinsics;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;

import java.util.List;
import java.util.Set;


public final class LiveChatStateData extends LiveChatState {

    public final List addedAttachments;

    public final Set activeStatuses;
    public final int skipMessages;

    public final String agentName;

    public final String languageCode;

    public final List messages;
    public final int loadedPages;

    public final LiveChatSettingsDataArgs.Settings settings;
    public final boolean isHistoryFullyLoaded;
    public final boolean isAgentTyping;

    /**
     * settings, languageCode, addedAttachments and activeStatuses must be non-null. messages and
     * agentName are stored here without a check, and the counters and flags accept any value.
     */
    public LiveChatStateData(List messages, LiveChatSettingsDataArgs.Settings settings, String languageCode, int skipMessages, int loadedPages, List addedAttachments, Set activeStatuses, boolean isHistoryFullyLoaded, String agentName, boolean isAgentTyping) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(addedAttachments, "addedAttachments");
        Intrinsics.checkNotNullParameter(activeStatuses, "activeStatuses");
        this.messages = messages;
        this.settings = settings;
        this.languageCode = languageCode;
        this.skipMessages = skipMessages;
        this.loadedPages = loadedPages;
        this.addedAttachments = addedAttachments;
        this.activeStatuses = activeStatuses;
        this.isHistoryFullyLoaded = isHistoryFullyLoaded;
        this.agentName = agentName;
        this.isAgentTyping = isAgentTyping;
    }

    // Each bit of mask marks a value that is taken from the given state instead of the argument.
    public static LiveChatStateData copy(LiveChatStateData liveChatStateData, List list, int skipMessages, int loadedPages, List attachments, Set set, boolean historyFullyLoaded, String str, boolean agentTyping, int mask) {
        // Mask bits follow the argument order: 1 messages, 8 skipMessages, 16 loadedPages, 32
        // attachments, 64 statuses, 128 history flag, 256 agent name, 512 typing flag. For mask 9
        // (1 + 8), the result keeps the old messages and skip count and takes every other
        // argument-backed field from the arguments.
        List messages = (mask & 1) != 0 ? liveChatStateData.messages : list;
        // Bits 2 and 4 are never read, because settings and languageCode have no argument and
        // always come from the given state.
        LiveChatSettingsDataArgs.Settings settings = liveChatStateData.settings;
        String languageCode = liveChatStateData.languageCode;
        int skip = (mask & 8) != 0 ? liveChatStateData.skipMessages : skipMessages;
        int pages = (mask & 16) != 0 ? liveChatStateData.loadedPages : loadedPages;
        List addedAttachments = (mask & 32) != 0 ? liveChatStateData.addedAttachments : attachments;
        Set activeStatuses = (mask & 64) != 0 ? liveChatStateData.activeStatuses : set;
        boolean isHistoryFullyLoaded = (mask & 128) != 0 ? liveChatStateData.isHistoryFullyLoaded : historyFullyLoaded;
        String agentName = (mask & 256) != 0 ? liveChatStateData.agentName : str;
        boolean isAgentTyping = (mask & 512) != 0 ? liveChatStateData.isAgentTyping : agentTyping;
        // The checks run on the chosen values. A cleared bit paired with a null messages,
        // attachments or statuses argument therefore fails here. messages is checked only on this
        // path.
        Intrinsics.checkNotNullParameter(messages, "messages");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(addedAttachments, "addedAttachments");
        Intrinsics.checkNotNullParameter(activeStatuses, "activeStatuses");
        return new LiveChatStateData(messages, settings, languageCode, skip, pages, addedAttachments, activeStatuses, isHistoryFullyLoaded, agentName, isAgentTyping);
    }

    /**
     * Fields are compared in constructor order, stopping at the first difference. Lists and sets
     * compare through their own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveChatStateData)) {
            return false;
        }
        LiveChatStateData liveChatStateData = (LiveChatStateData) obj;
        return Intrinsics.areEqual(this.messages, liveChatStateData.messages) && Intrinsics.areEqual(this.settings, liveChatStateData.settings) && Intrinsics.areEqual(this.languageCode, liveChatStateData.languageCode) && this.skipMessages == liveChatStateData.skipMessages && this.loadedPages == liveChatStateData.loadedPages && Intrinsics.areEqual(this.addedAttachments, liveChatStateData.addedAttachments) && Intrinsics.areEqual(this.activeStatuses, liveChatStateData.activeStatuses) && this.isHistoryFullyLoaded == liveChatStateData.isHistoryFullyLoaded && Intrinsics.areEqual(this.agentName, liveChatStateData.agentName) && this.isAgentTyping == liveChatStateData.isAgentTyping;
    }

    /**
     * Folds each field into a running value multiplied by 31 at each step, in constructor order.
     * Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does, and a null agent
     * name adds 0. For example, isAgentTyping true adds 1231 as the final term.
     */
    public final int hashCode() {
        int messagesHash = this.messages.hashCode() * 31;
        int settingsHash = (this.settings.hashCode() + messagesHash) * 31;
        int countersHash = (((settingsHash + this.languageCode.hashCode()) * 31 + this.skipMessages) * 31 + this.loadedPages) * 31;
        int attachmentsHash = (this.addedAttachments.hashCode() + countersHash) * 31;
        int statusesHash = ((this.activeStatuses.hashCode() + attachmentsHash) * 31 + (this.isHistoryFullyLoaded ? 1231 : 1237)) * 31;
        String str = this.agentName;
        return (statusesHash + (str == null ? 0 : str.hashCode())) * 31 + (this.isAgentTyping ? 1231 : 1237);
    }

    /**
     * Writes every field name and value on one line. List and set contents come from their own
     * toString, so a long message list gives long text.
     */
    public final String toString() {
        List list = this.messages;
        LiveChatSettingsDataArgs.Settings settings = this.settings;
        String str = this.languageCode;
        int skip = this.skipMessages;
        int pages = this.loadedPages;
        List attachments = this.addedAttachments;
        Set set = this.activeStatuses;
        boolean historyFullyLoaded = this.isHistoryFullyLoaded;
        String agent = this.agentName;
        boolean agentTyping = this.isAgentTyping;
        StringBuilder sb = new StringBuilder("LiveChatStateData(messages=");
        sb.append(list);
        sb.append(", settings=");
        sb.append(settings);
        sb.append(", languageCode=");
        sb.append(str);
        sb.append(", skipMessages=");
        sb.append(skip);
        sb.append(", loadedPages=");
        sb.append(pages);
        sb.append(", addedAttachments=");
        sb.append(attachments);
        sb.append(", activeStatuses=");
        sb.append(set);
        sb.append(", isHistoryFullyLoaded=");
        sb.append(historyFullyLoaded);
        sb.append(", agentName=");
        sb.append(agent);
        sb.append(", isAgentTyping=");
        sb.append(agentTyping);
        sb.append(")");
        return sb.toString();
    }
}
