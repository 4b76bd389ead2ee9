package surveymessage

import chatitem.ChatItem
import csat.CsatRating
import java.util.Date
import survey.FeedbackForm

/** A survey as the agent sent it: its rating question and, when it asks one, its feedback question. */
data class Survey(val id: String, val csat: CsatRating? = null, val feedback: FeedbackForm? = null)

/** A rating survey in the chat list, with what the user answered so far. */
data class SurveyItem(
    val survey: Survey?,
    override val id: String,
    override val date: Date,
    val rating: Int? = null,
    val feedbackSent: Boolean = false,
    val ratingText: String? = null
) : ChatItem {
    /** The survey's feedback question, once the agent asks it. */
    val feedbackQuestion: String? get() = survey?.feedback?.dialogText
}

interface SurveyReceived : ChatItem {
    val survey: Survey
}

interface SurveyUpdated : ChatItem {
    val survey: Survey
}
