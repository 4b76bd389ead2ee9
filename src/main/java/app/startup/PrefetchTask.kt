/*
 * Runs the startup prefetch by building a SuspendBlock around this task and invoking it on the IO
 * dispatcher; execute only delegates to prefetch.
 */
package app.startup

import analytics.CountryCatalog
import api.BetWebApi
import app.chat.flows.SuspendBlock
import app.core.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Startup prefetch pass, run on [Dispatchers.IO].
 */
class PrefetchTask(
    val service: BetWebApi,
    val settings: CountryCatalog
) : UseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) {
        prefetch()
    }

    suspend fun prefetch() {
        withContext(Dispatchers.IO) {
            // The block is invoked with the withContext coroutine scope as its argument, so it
            // runs on the IO dispatcher.
            SuspendBlock(null, this@PrefetchTask, null, 5)(this)
        }
    }
}
