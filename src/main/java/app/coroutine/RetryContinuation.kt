/*
 * Returns true to tell the caller to retry and false to stop; a network error ends in ErrorState,
 * any other error in CancelledState.
 */
package app.coroutine

import app.error.NetworkException
import app.startup.state.CancelledState
import app.startup.state.ErrorState
import app.startup.state.InitializationState
import app.startup.state.InternalUpdateRecheckDelay
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Counts down before another attempt; after three attempts emits a final state and stops retrying.
suspend fun FlowCollector<InitializationState>.handleCheckFailure(error: Throwable, attempt: Long): Boolean {
    if (attempt < 3L) {
        // Six countdown states, from 5 down to 0, each after a one-second delay.
        for (second in 5 downTo 0) {
            delay(1000L)
            emit(InternalUpdateRecheckDelay(second))
        }
        return true
    } else {
        if (error is NetworkException) {
            emit(ErrorState)
        } else {
            emit(CancelledState)
        }
        return false
    }
}
