package app.chat.flows

import app.startup.PrefetchTask
import com.ixravia.bet.data.remote.dto.CountryUrlDTO
import com.ixravia.bet.service.RalvivioFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import websitemain.WebsiteMainViewModel
import kotlin.coroutines.Continuation

/**
 * The push-token cases and the country URL refresh of [SuspendTask], under its numbers, for the
 * callers that build the lambda as (state, argument, continuation, caseId). SuspendTask.kt itself
 * stays out of the build: most of its cases reach into library internals.
 */
class SuspendBlock(
    private val state: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            5 -> {
                // SuspendTask's CountryUrlUpdater is PrefetchTask: remoteSource.api its
                // service.webService, brandsProvider.getBrands() its settings' countries.
                val updater = argument as PrefetchTask
                try {
                    val countries: List<CountryUrlDTO> = updater.service.webService.getCountries()
                    for (brand in updater.settings.countries) {
                        // Only the first country entry matching the brand identifier is used;
                        // brands without a match are left unchanged.
                        val dto = countries.firstOrNull { it.brandIdentifier == brand.brandIdentifier }
                        if (dto != null) {
                            // A missing flag counts as inactive.
                            brand.landingPageActive = dto.landingPageActive ?: false
                            val rootDomain = dto.rootDomain
                            // A null or empty root domain keeps the brand's current base URL.
                            if (!rootDomain.isNullOrEmpty()) {
                                val builder = StringBuilder("https://")
                                if (rootDomain.contains("examplebrand", false)) {
                                    builder.append("www.")
                                }
                                brand.baseUrl = builder.append("$rootDomain/").toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Brands keep their configured URLs when the countries can't be loaded.
                }
            }
            8 -> {
                (state as RalvivioFirebaseMessagingService).setFBTokenUseCase.execute(argument as String)
            }
            else -> {
                (state as WebsiteMainViewModel).setTokenUseCase.execute(argument as String)
            }
        }
    }
}
