/*
 * Models the user's own chat messages as immutable data classes, one for text and one for
 * attachments, each with a send status and an optional error. A status change goes through
 * withStatus, which returns a copy and leaves the original unchanged. Any list that still holds
 * the old item therefore keeps showing the old status.
 */
package outgoing

import chatitem.ChatItem
import chatitem.MessageType
import delivery.AttachmentContent
import delivery.SendContent
import delivery.TextContent
import java.util.Date

enum class SendStatus { Sending, Sent, Read, Failure }

/** An own message in the chat list, with its send status. */
sealed interface OutgoingMessage : ChatItem {
    val status: SendStatus
    val content: SendContent?

    /** A copy with another status; the error is kept. */
    fun withStatus(status: SendStatus): OutgoingMessage

    /** A copy with another status and error. */
    fun withStatus(status: SendStatus, error: Throwable?): OutgoingMessage
}

data class OutgoingText(
    override val id: String,
    override val date: Date,
    val type: MessageType,
    override val status: SendStatus,
    override val content: TextContent,
    val text: String,
    val error: Throwable? = null
) : OutgoingMessage {
    /**
     * The one-argument form keeps the current error, so moving from Failure back to Sending
     * without passing null leaves the old error on the copy.
     */
    override fun withStatus(status: SendStatus) = copy(status = status)
    override fun withStatus(status: SendStatus, error: Throwable?) = copy(status = status, error = error)
}

data class OutgoingAttachment(
    override val id: String,
    override val date: Date,
    val type: MessageType,
    override val status: SendStatus,
    override val content: AttachmentContent,
    val caption: String?,
    val files: List<Any>,
    val error: Throwable? = null
) : OutgoingMessage {
    override fun withStatus(status: SendStatus) = copy(status = status)
    override fun withStatus(status: SendStatus, error: Throwable?) = copy(status = status, error = error)
}
