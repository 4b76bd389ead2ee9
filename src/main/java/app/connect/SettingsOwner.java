package app.connect;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;
import com.ralvivio.livechat.data.service.ChatRestService;

/**
 * The live-chat repository on the REST side: the chat service and the user's chat settings.
 */
public final class SettingsOwner {
    public final ChatRestService restService;
    public final LiveChatSettingsDataArgs settings;

    public SettingsOwner(ChatRestService restService, LiveChatSettingsDataArgs settings) {
        this.restService = restService;
        this.settings = settings;
    }
}
