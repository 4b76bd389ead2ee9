package combine

import livechat2.LiveChatState

/**
 * The chat's state before its settings are loaded: the live-chat view model's reducer starts
 * from it, and the state mapping shows it as an empty, not-started screen.
 */
object CombineSource : LiveChatState()
