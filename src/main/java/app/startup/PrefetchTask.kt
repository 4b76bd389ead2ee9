package app.startup

import app.BetCountriesConfig
import app.auth.AuthApi
import app.core.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Startup prefetch pass, run on [Dispatchers.IO].
 */
class PrefetchTask(
    val service: AuthApi,
    val settings: BetCountriesConfig
) : UseCase<Unit, Unit>() {

    /**
     * Returns only after the IO-dispatcher block in prefetch completes.
     */
    override suspend fun execute(params: Unit) {
        prefetch()
    }

    suspend fun prefetch() {
        withContext(Dispatchers.IO) {
        }
    }
}
