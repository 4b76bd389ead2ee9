package app.chat.flows

import com.ixravia.bet.service.DisplayFirebaseNotificationWorker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The cases of [CoroutineTaskLambda] that compile, under its numbers, for the callers that build
 * the lambda as (argument, continuation, taskIndex). CoroutineTaskLambda.kt itself stays out of
 * the build: its cases 0 and 1 need firebase-sessions internals and case 6 CoroutineWorker's.
 */
class CoroutineTaskCases(
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val taskIndex: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (taskIndex) {
            3 -> {
                return (argument as DisplayFirebaseNotificationWorker).handleLiveChatNewMessageUseCase.execute()
            }
            else -> throw IllegalArgumentException("No task $taskIndex")
        }
    }
}
