/*
 * Declares the effects the chat reducer can request under one sealed interface. A four-value enum
 * covers the simple commands, and objects and data classes cover the rest, so a when over
 * ChatEffect can be exhaustive.
 */
package chateffect

import delivery.SendContent
import surveymessage.Survey

/** Effects the chat reducer asks for; published as one collection per event. */
sealed interface ChatEffect

enum class CommonEffect : ChatEffect { SCROLL_TO_BOTTOM, CANCEL_NOTIFICATIONS, CONNECT, DISCONNECT }

data class LoadPage(val page: Int, val count: Int) : ChatEffect

data object MarkAllRead : ChatEffect

data class MarkReadUpTo(val id: String, val time: Long) : ChatEffect

data class OpenMediaRequest(val media: Any) : ChatEffect

data class OpenUriRequest(val uri: String) : ChatEffect

data class ResendMessage(val content: SendContent, val id: String) : ChatEffect

data class SendMessageRequest(val text: String, val ids: List<String>) : ChatEffect

/**
 * A plain class rather than an object or data class, so each instance is distinct and compares by
 * identity.
 */
class ShowSendError : ChatEffect

data class SubmitFeedbackRequest(val id: String, val text: String) : ChatEffect

data class SubmitRatingRequest(val survey: Survey, val comment: String?, val rating: Int) : ChatEffect
