/*
 * Maps the init screen state to what the view shows, reading the country from the step in the same
 * way as InitStateUpdater's countryOf.
 */
package app.coroutine

import app.init.model.UpdateStep
import app.update2.AppUpdate
import app.update2.BlankState
import app.update2.CheckingCountryAvailability
import app.update2.InitScreenState
import app.update2.LoadingStateInfo
import app.update2.Ready
import app.update2.UpdateCheckError
import app.update2.UpdateRecheck
import app.update2.UpdateState
import com.ixravia.bet.R
import text.ResourceText

/** The init screen's state as the view shows it: progress with a text, blank, or the error. */
class InitUiStateConverter {

    fun convert(state: InitScreenState): UpdateState {
        val step = state.step
        val country = when (step) {
            is AppUpdate -> step.country
            is CheckingCountryAvailability -> step.country
            is Ready -> step.country
            else -> null
        }
        val error = state.error
        // The checks run in order. A recheck countdown wins over everything, and any other error
        // shows only when a country is known. An error without a country falls through to the step
        // checks, so BLOCKED with InternalUpdateCheck and no country gives BlankState.
        return when {
            error is UpdateRecheck -> LoadingStateInfo(ResourceText(R.string.init_loading_recheck, listOf(error.delayToRecheck)))
            error != null && country != null -> UpdateCheckError(country.name)
            step == UpdateStep.NONE || step == UpdateStep.BLOCKED -> BlankState
            step is AppUpdate -> LoadingStateInfo(ResourceText(R.string.init_loading_update))
            country != null -> LoadingStateInfo(ResourceText(R.string.init_loading_country, listOf(country.name)))
            else -> LoadingStateInfo(ResourceText(R.string.init_loading_checking))
        }
    }
}
