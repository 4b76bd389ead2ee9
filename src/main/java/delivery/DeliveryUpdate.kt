/*
 * Models sending a message, a survey rating or feedback. SendContent says what is sent,
 * DeliveryStatus says how far the send has got, and each DeliveryUpdate pairs a message id with
 * its status. PendingSend also carries the content, while the other updates add only the text that
 * the server returns.
 */
package delivery

/** What is being sent. */
sealed interface SendContent

data class TextContent(val text: String) : SendContent
data class AttachmentContent(val caption: String?, val files: List<Any>) : SendContent
/**
 * Not data classes: two instances compare unequal by identity, even though neither holds any data.
 */
class RatingContent : SendContent
class FeedbackContent : SendContent

/** Progress of one send. */
sealed interface DeliveryStatus
data object InProgress : DeliveryStatus
data object Delivered : DeliveryStatus
/**
 * The error is nullable, so a failure can be reported without a cause.
 */
data class Failed(val error: Throwable?) : DeliveryStatus

/** A change in the delivery of one message, survey rating or feedback. */
sealed interface DeliveryUpdate {
    val id: String
    val status: DeliveryStatus
}

/**
 * The status defaults to InProgress, so a PendingSend created without one records a send that has
 * just started.
 */
data class PendingSend(override val id: String, val content: SendContent, override val status: DeliveryStatus = InProgress) : DeliveryUpdate
data class TextUpdate(override val id: String, override val status: DeliveryStatus) : DeliveryUpdate
data class AttachmentUpdate(override val id: String, override val status: DeliveryStatus) : DeliveryUpdate
/**
 * ratingText is nullable and sits beside the status, so an update may carry no text at all.
 */
data class RatingUpdate(override val id: String, override val status: DeliveryStatus, val ratingText: String?) : DeliveryUpdate
data class FeedbackUpdate(override val id: String, override val status: DeliveryStatus, val feedbackText: String?) : DeliveryUpdate
