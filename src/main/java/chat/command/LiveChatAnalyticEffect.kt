package chat.command

/**
 * The live chat's one analytic effect: the chat was opened. The view model emits it when its
 * analytic effects start (FlowEmitter case 0); the analytic handler logs it.
 */
object LiveChatAnalyticEffect
