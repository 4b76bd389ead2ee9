package survey

import chat.ChatMessage
import chat.MessageType
import chatitem.ChatItem
import csat.CsatRating
import java.util.Date

/** A survey of the chat list. */
sealed interface SurveyMessage : ChatItem

data class FeedbackForm(val id: String, val dialogText: String, val submitButtonText: String)

/** A feedback question on its own, before it joins its rating; a live chat message as NewLiveMessageReceived carries it. */
class FeedbackRequestMessage(messageId: String, date: Date, val form: FeedbackForm) : ChatMessage(messageId, MessageType.RECEIVED, date), SurveyMessage

/** A rating survey with its options, the score picked so far and its feedback question. */
data class CsatMessage(
    val messageId: String,
    override val date: Date,
    val csat: CsatRating,
    val selectedScore: Int?,
    val feedback: FeedbackForm?,
    val feedbackSubmitted: Boolean,
) : SurveyMessage {
    override val id: String get() = messageId
}
