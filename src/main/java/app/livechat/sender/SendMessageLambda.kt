package app.livechat.sender

import kotlinx.coroutines.flow.FlowCollector

class SendMessageLambda(
    private val owner: ChatStateMapper,
) {
    /**
     * Suspends until the connection flow completes, emitting each state only after owner maps it.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
    ) {
        // Forwards every state of the live chat connection to the collector.
        owner.liveChatClient.connectionFlow().collect { state ->
            collector.emit(owner.map(state))
        }
    }

}
