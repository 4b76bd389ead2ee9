package flows

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Makes the hot flows that view models emit their events and states into. */
object FlowFactory {

    /** A flow of events; setState emits without suspending (the oldest unread one is dropped). */
    @JvmStatic
    fun <T> eventFlow(): EventFlow<T> = EventFlow(MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST))

    @JvmStatic
    fun <T> mutableSharedFlow(): MutableSharedFlow<T> = MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST)
}

class EventFlow<T>(private val flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow {
    fun setState(value: T) {
        flow.tryEmit(value)
    }
}
