package lambdas

import app.chat.send.SendAttachmentMessageRequest
import app.chat.send.SendCsatMessageRequest
import app.chat.send.SendFeedbackMessageRequest
import app.chat.send.SendTextMessageRequest
import app.coroutine.DomainSideEffectHandler
import app.effects.CacheOwner
import attachment.RemoteImageAttachment
import chat.command.LoadRemoteAttachment
import chat.command.ResendMessage
import chat.command.SendChatFeedbackMessage
import chat.command.SendChatRateMessage
import chat.command.SendMessage
import chat.command.SynchronizeMessages
import app.event.SaveUiThemeNode
import app.event.UpdateUserSelectedLanguage
import app.livechat.reducer.SessionManager
import initeffect.StorePreferredCountry
import initeffect.CheckSiteAvailability
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * A flow body (run by SafeFlow) for an effect and its handler; [kind] picks it. The live chat's
 * CacheOwner sends the feedback (8), the rating (9), the text with its attachments (13) and resends
 * a failed message under its id (12); 10 synchronizes the messages after the last one, 11 loads a
 * message's image. The browser's
 * SessionManager: 16 saves the selected language, 18 the theme (both emit nothing); 19 StoreData
 * and 20 ApplyData, for which it runs no work. 21: check the country's site; 22: store the
 * preferred country (emits nothing).
 */
class EffectLambda(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            8 -> (first as CacheOwner).send(collector, (second as SendChatFeedbackMessage).let { SendFeedbackMessageRequest(it.text, it.csatId) }, null)
            9 -> (first as CacheOwner).send(collector, (second as SendChatRateMessage).let { SendCsatMessageRequest(it.scoreIconText, it.scoreValue, it.csat.id) }, null)
            10 -> collector.emit((second as CacheOwner).synchronize((first as SynchronizeMessages).lastMessageId))
            11 -> collector.emit((second as CacheOwner).loadAttachment((first as LoadRemoteAttachment).attachment as RemoteImageAttachment))
            12 -> (second as CacheOwner).send(collector, (first as ResendMessage).request, (first as ResendMessage).messageId)
            13 -> (first as CacheOwner).send(collector, (second as SendMessage).let {
                // Without attachments the text goes alone; with them, both go in one request.
                if (it.attachments.isEmpty()) SendTextMessageRequest(it.text) else SendAttachmentMessageRequest(it.text, it.attachments)
            }, null)
            16 -> (first as SessionManager).updateUserSelectedLanguage(second as UpdateUserSelectedLanguage)
            18 -> (first as SessionManager).saveUiThemeNode(second as SaveUiThemeNode)
            19, 20 -> {}
            21 -> collector.emitAll((first as DomainSideEffectHandler).checkAvailability((second as CheckSiteAvailability).country))
            22 -> (first as DomainSideEffectHandler).savePreferredCountry((second as StorePreferredCountry).country)
            else -> throw NotImplementedError("EffectLambda kind $kind")
        }
    }
}
