package livechat2;

/**
 * State of the live-chat screen: LoadingProcess until the settings are known, then
 * LiveChatStateData.
 */
public abstract class LiveChatState {
}
