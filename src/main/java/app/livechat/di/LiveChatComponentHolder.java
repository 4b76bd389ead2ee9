package app.livechat.di;

/**
 * Holds the one live-chat component while a chat is open; BrowserEventHandler sets it on
 * OpenLiveChat and clears it on CloseLiveChat, synchronizing on INSTANCE.
 */
public final class LiveChatComponentHolder {
    public static final LiveChatComponentHolder INSTANCE = new LiveChatComponentHolder();
    public static volatile LiveChatComponent component;

    private LiveChatComponentHolder() {
    }
}
