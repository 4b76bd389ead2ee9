/*
 * Emits a single state: DeniedState only when checks are required, no user id is found and the
 * flag is off, otherwise AllowedState.
 */
package app.coroutine

import app.startup.state.AllowedState
import app.startup.state.DeniedState
import app.startup.state.InitializationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun StateOrchestrator.checkFlag(): Flow<InitializationState> = flow {
    val checkRequired = false
    // A failed or null lookup counts as disabled.
    val isFlagEnabled = getFlagOrDefault.invoke().getOrNull() ?: false
    val isAuthenticated = getUsers.invoke().getOrNull()?.id != null

    val state = if (checkRequired && isAuthenticated.not() && isFlagEnabled.not()) {
        DeniedState
    } else {
        AllowedState
    }
    emit(state)
}
