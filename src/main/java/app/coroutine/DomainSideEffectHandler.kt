package app.coroutine

import analytics.CountryCatalog
import app.FeatureAvailability
import app.auth.TokenStore
import app.auth.UserRepository
import app.error.NetworkException
import app.startup.CountryChecker
import app.startup.CountrySelector
import app.startup.PrefetchTask
import app.startup.SettingsLoader
import app.startup.state.CountryAvailabilityChecked
import app.startup.state.CountryDetectionFailed
import app.startup.state.CountryRisksAcceptedResult
import app.startup.state.CountrySelected
import app.startup.state.FailureState
import app.startup.state.SuccessState
import app.startup.state.InitializationState
import app.startup.state.InternalUpdateRequired
import app.startup.state.NoConnection
import app.startup.state.PlayStoreUpdateInProgress
import app.startup.state.PlayStoreUpdateNotRequired
import app.startup.state.PlayStoreUpdateRequired
import app.update.UpdateChecker
import app.update2.NeedUpdate
import app.update2.SessionObserver
import app.update2.UpdateInProgress
import app.update2.UpdateNotRequired
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import model.Country
import java.io.IOException

/** The extension functions of app/coroutine name the handler by its role. */
typealias StateOrchestrator = DomainSideEffectHandler

/**
 * Runs the init screen's domain checks (the bodies of its SessionEffect branches); each returns
 * the results that go back into the reducer.
 */
class DomainSideEffectHandler(
    val betCountries: CountryCatalog,
    val prefetchTask: PrefetchTask,
    val updateChecker: UpdateChecker,
    val settingsLoader: SettingsLoader,
    val appAvailability: FeatureAvailability,
    val countryChecker: CountryChecker,
    val settingsLoader2: SettingsLoader,
    val countrySelector: CountrySelector,
    val userRepository: UserRepository,
    val userRepository2: UserRepository,
    val tokenStore: TokenStore
) {
    /** The age gate's switch (no remote flag: off). */
    val getFlagOrDefault: suspend () -> Result<Boolean?> = { Result.success(null) }

    val getUsers: suspend () -> Result<UserRepository.User?> = { userRepository2() }

    val evaluateUpdateRequirement: suspend () -> Boolean = { updateChecker() }

    val prefetch: suspend () -> PrefetchOutcome = {
        PrefetchOutcome(prefetchTask(Unit).exceptionOrNull())
    }

    /** Prefetch of the countries before the country is detected: a failure does not hold the start. */
    fun runPrefetch(): Flow<InitializationState> = flow {
        emit(if (prefetch().value == null) SuccessState else FailureState)
    }

    /** The API's update check, retried three times after a countdown. */
    fun checkUpdate(): Flow<InitializationState> =
        flow { emit(evaluateUpdateRequirement()) }
            .map<Boolean, InitializationState> { InternalUpdateRequired(it) }
            .retryWhen { cause, attempt ->
                handleCheckFailure(if (cause is IOException) NetworkException(cause) else cause, attempt)
            }

    /**
     * The preferred country, else the SIM or network one, stored as preferred (the browser reads
     * it); else the picker, preselecting one.
     */
    fun detectCountry(): Flow<InitializationState> = flow {
        val preferred = runCatching { settingsLoader.preferences.getPreferredCountry() }.getOrNull()
        val country = preferred ?: countrySelector(Unit).getOrNull()?.also { savePreferredCountry(it) }
        emit(if (country != null) CountrySelected(country) else CountryDetectionFailed(userRepository.defaultCountry()))
    }

    suspend fun savePreferredCountry(country: Country) {
        settingsLoader2.execute(country)
    }

    /** The country's site, then whether its gambling risks were accepted. */
    fun checkAvailability(country: Country): Flow<InitializationState> = flow {
        val available = try {
            countryChecker.execute(country)
        } catch (e: IOException) {
            emit(NoConnection)
            return@flow
        }
        emit(CountryAvailabilityChecked(available))
        if (available) {
            emit(CountryRisksAcceptedResult(settingsLoader.execute(country) as Boolean))
        }
    }

    /** Play's answer for this app's update. */
    fun readPlayUpdate(appUpdateInfo: AppUpdateInfo?): Flow<InitializationState> = flow {
        val observed: SessionObserver = when {
            appUpdateInfo == null -> UpdateNotRequired
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> UpdateInProgress
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> NeedUpdate(appUpdateInfo)
            else -> UpdateNotRequired
        }
        emit(
            when (observed) {
                is NeedUpdate -> PlayStoreUpdateRequired(observed.appUpdateInfo)
                is UpdateInProgress -> PlayStoreUpdateInProgress
                else -> PlayStoreUpdateNotRequired.INSTANCE
            }
        )
    }

    /** What prefetch hands back: the error when it failed. */
    class PrefetchOutcome(val value: Any?)
}
