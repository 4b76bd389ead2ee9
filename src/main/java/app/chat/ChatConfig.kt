package app.chat

/** Live-chat settings of a country, built from the brand component data. */
data class ChatConfig(
    val chatEnabled: Boolean,
    val maximumAttachmentSizeInMb: Int,
    val webSocketUrl: String,
    val fileAttachmentEnabled: Boolean,
    val avatarUrl: String?,
    val greetingMessage: String?
) {
    // The name the web screen reducer reads
    val enabled: Boolean get() = chatEnabled
}
