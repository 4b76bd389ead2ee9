package app.livechat.reducer

import app.event.UpdateUserSelectedLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/** The states [reducer] makes from [initial] over the [input] events, the initial one first. */
class FlowRunner<S, E> private constructor(states: Flow<S>) : Flow<S> by states {

    constructor(initial: S, input: Flow<E>, reducer: suspend (S, E) -> S) : this(input.scan(initial, reducer))

    /** The browser's selected language (SessionManager, HandlerReference kind 2): [upstream] unchanged. */
    constructor(upstream: Flow<S>, manager: SessionManager, action: UpdateUserSelectedLanguage) : this(upstream)
}
