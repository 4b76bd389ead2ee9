package app.connect;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;

import useragent.UserAgentInfoProvider;

/**
 * The live-chat repository on the socket side: the settings the STOMP connection is made from.
 */
public final class LiveChatLiveRepository {
    public final LiveChatSettingsDataArgs settings;
    public final UserAgentInfoProvider userAgentInfoProvider;

    public LiveChatLiveRepository(LiveChatSettingsDataArgs settings, UserAgentInfoProvider userAgentInfoProvider) {
        this.settings = settings;
        this.userAgentInfoProvider = userAgentInfoProvider;
    }
}
