package app.livechat.reducer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/** The states [reducer] makes from [initial] over the [input] events, the initial one first. */
class FlowRunner<S, E>(
    initial: S,
    input: Flow<E>,
    reducer: suspend (S, E) -> S,
) : Flow<S> by input.scan(initial, reducer)
