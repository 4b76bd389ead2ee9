/*
 * Wraps two orchestrator use cases as cold flows that each emit one value: the update requirement
 * as returned, and a prefetch outcome.
 */
package app.coroutine

import app.deeplink2.ErrorResult
import app.startup.state.FailureState
import app.startup.state.InitializationState
import app.startup.state.SuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun StateOrchestrator.validateUpdateRequirement() = flow {
    val requirement = evaluateUpdateRequirement.invoke()
    emit(requirement)
}

fun StateOrchestrator.executePrefetch(): Flow<InitializationState> = flow {
    val prefetchResultWrapper = prefetch.invoke()
    // An ErrorResult maps to FailureState and any other result to SuccessState.
    if (prefetchResultWrapper.value is ErrorResult) {
        emit(FailureState)
    } else {
        emit(SuccessState)
    }
}
