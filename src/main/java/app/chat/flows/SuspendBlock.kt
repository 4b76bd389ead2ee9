package app.chat.flows

import com.ixravia.bet.service.RalvivioFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import websitemain.WebsiteMainViewModel
import kotlin.coroutines.Continuation

/**
 * The push-token cases of [SuspendTask], under its numbers, for the callers that build the lambda
 * as (state, argument, continuation, caseId). SuspendTask.kt itself stays out of the build: most
 * of its cases reach into library internals.
 */
class SuspendBlock(
    private val state: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            8 -> {
                (state as RalvivioFirebaseMessagingService).setFBTokenUseCase.execute(argument as String)
            }
            else -> {
                (state as WebsiteMainViewModel).setTokenUseCase.execute(argument as String)
            }
        }
    }
}
