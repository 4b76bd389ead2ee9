/*
 * Turns each result of the init checks into the next screen state and the side effects to run. The
 * update method matches the incoming InitializationState, and most branches go through step, which
 * keeps the Play update container, sets the new step and clears any error. The step also stores
 * the chosen country, and countryOf reads it back for later results. Play's update info and the
 * country can arrive in either order: the container and AppUpdate's waiting flag let whichever
 * comes second trigger ReadPlayUpdateInfo.
 */
package app.coroutine

import app.init.model.UpdateStep
import app.startup.state.AgeVerified
import app.startup.state.AllowedState
import app.startup.state.CancelledState
import app.startup.state.CountryAccepted
import app.startup.state.CountryAvailabilityChecked
import app.startup.state.CountryDetectionFailed
import app.startup.state.CountryRisksAcceptedResult
import app.startup.state.CountrySelected
import app.startup.state.DeniedState
import app.startup.state.ErrorState
import app.startup.state.FailureState
import app.startup.state.InitializationState
import app.startup.state.InternalUpdateRecheckDelay
import app.startup.state.InternalUpdateRequired
import app.startup.state.NoConnection
import app.startup.state.NoInternetClosed
import app.startup.state.PlayStoreUpdateInProgress
import app.startup.state.PlayStoreUpdateInstalled
import app.startup.state.PlayStoreUpdateNotRequired
import app.startup.state.PlayStoreUpdateRequired
import app.startup.state.PrimaryActionClicked
import app.startup.state.ReInitPlayStoreUpdate
import app.startup.state.SecondaryActionClicked
import app.startup.state.SetPlayStoreUpdateInfo
import app.startup.state.SuccessState
import app.startup.state.WebViewInitialized
import app.startup.effect.PostAction
import app.startup.effect.ShowWebviewDialog
import app.startup.effect.StartUpdateFlow
import app.state.DefaultState
import app.update2.AppUpdate
import app.update2.CheckingCountryAvailability
import app.update2.Empty
import app.update2.InitScreenState
import app.update2.InitScreenUpdate
import app.update2.InternalUpdateCheck
import app.update2.Pending
import app.update2.Ready
import app.update2.UpdateRecheck
import initeffect.AgeVerificationEffect
import initeffect.BrowserEffect
import initeffect.CheckAppUpdate
import initeffect.CountrySelectorEffect
import initeffect.CheckAgeGate
import initeffect.GamblingRisksEffect
import initeffect.NoInternetEffect
import initeffect.PsUpdateCompleted
import initeffect.PsUpdateProgress
import initeffect.PsUpdateShown
import initeffect.RunPrefetch
import initeffect.StorePreferredCountry
import initeffect.CheckSiteAvailability
import initeffect.ResolveCountry
import initeffect.ReadPlayUpdateInfo
import initeffect.UnsupportedCountryEffect
import initeffect.UpdateEffect
import model.Country

/**
 * The init screen's reducer: the checks run in turn (WebView, prefetch of the countries, country,
 * Play update, the API's update check, the country's site, gambling risks, age gate) and end in a route.
 */
class InitStateUpdater {

    /**
     * Maps a state and a result to an InitScreenUpdate, and any result not matched below keeps the
     * state and runs nothing. The restart branches clear the step and the error but keep the Play
     * container, so update info received earlier survives a retry.
     */
    fun update(state: InitScreenState, action: InitializationState): InitScreenUpdate = when (action) {
        // Start, retry and reload after no internet all run the checks from the top.
        DefaultState, SecondaryActionClicked, NoInternetClosed ->
            InitScreenUpdate(InitScreenState(state.playStoreAppUpdateContainer, UpdateStep.NONE, null), listOf(PostAction))

        is WebViewInitialized ->
            if (action.isAvailable) {
                // The prefetch's SuccessState and FailureState both lead to ResolveCountry, so
                // country detection goes on either way.
                step(state, UpdateStep.COUNTRY, RunPrefetch)
            } else {
                // InitUiStateConverter renders BLOCKED as a blank screen.
                step(state, UpdateStep.BLOCKED, ShowWebviewDialog)
            }

        is CountrySelected -> withCountry(state, action.country)
        is CountryAccepted -> withCountry(state, action.country).let { InitScreenUpdate(it.state, listOf(StorePreferredCountry(action.country)) + it.sideEffects) }
        is CountryDetectionFailed, PrimaryActionClicked -> step(state, UpdateStep.COUNTRY, CountrySelectorEffect)

        is SetPlayStoreUpdateInfo -> {
            // The info is kept as Pending whatever the step is, so withCountry can read it once
            // the country is known.
            val received = InitScreenState(Pending(action.appUpdateInfo), state.step, state.error)
            val step = state.step
            // Only an AppUpdate step still waiting for the info reads it now. Copying with false
            // clears the wait, so a later info only replaces the stored one without a second
            // ReadPlayUpdateInfo.
            if (step is AppUpdate && step.isWaitingAppUpdateInfo) {
                step(received, AppUpdate.copy(step, false), ReadPlayUpdateInfo(action.appUpdateInfo))
            } else {
                InitScreenUpdate(received, emptyList<Any>())
            }
        }

        is PlayStoreUpdateRequired ->
            InitScreenUpdate(state, listOf(StartUpdateFlow(action.appUpdateInfo), PsUpdateShown(true, true)))
        // An update already in progress resumes from the stored info. With no info stored,
        // listOfNotNull drops the StartUpdateFlow, giving [PsUpdateProgress, CheckAppUpdate].
        PlayStoreUpdateInProgress -> {
            val info = state.playStoreAppUpdateContainer.appUpdateInfo
            InitScreenUpdate(state, listOfNotNull(info?.let { StartUpdateFlow(it) }, PsUpdateProgress, if (info == null) CheckAppUpdate else null))
        }
        PlayStoreUpdateNotRequired.INSTANCE -> InitScreenUpdate(state, listOf(CheckAppUpdate))
        is PlayStoreUpdateInstalled ->
            InitScreenUpdate(state, if (action.isUpdateCompleted) listOf(PsUpdateCompleted, CheckAppUpdate) else listOf(CheckAppUpdate))
        is ReInitPlayStoreUpdate -> {
            // Resumes Play's flow when info is stored, and otherwise moves on to the API's update
            // check.
            val info = state.playStoreAppUpdateContainer.appUpdateInfo
            InitScreenUpdate(state, listOf(if (info != null) StartUpdateFlow(info) else CheckAppUpdate))
        }

        is InternalUpdateRecheckDelay -> InitScreenUpdate(InitScreenState(state.playStoreAppUpdateContainer, state.step, UpdateRecheck(action.delaySec)), emptyList<Any>())
        is InternalUpdateRequired -> {
            // The order matters here. A required update wins even without a country. A missing
            // country sends detection back to ResolveCountry, and a disabled one stops at
            // UnsupportedCountryEffect. Only then is the site checked, under a step that keeps the
            // country for countryOf.
            val country = countryOf(state)
            when {
                action.required -> step(state, state.step, UpdateEffect)
                country == null -> step(state, UpdateStep.COUNTRY, ResolveCountry)
                !country.isEnabled -> step(state, state.step, UnsupportedCountryEffect)
                else -> step(state, CheckingCountryAvailability(country), CheckSiteAvailability(country))
            }
        }
        // A lost connection blocks the screen behind NoInternetEffect, and NoInternetClosed then
        // restarts from the top.
        ErrorState, NoConnection -> step(state, UpdateStep.BLOCKED, NoInternetEffect)
        // The step stays and the error is set, which InitUiStateConverter shows as
        // UpdateCheckError when the step holds a country.
        CancelledState -> InitScreenUpdate(InitScreenState(state.playStoreAppUpdateContainer, state.step, InternalUpdateCheck.INSTANCE), emptyList<Any>())

        is CountryAvailabilityChecked ->
            if (action.available) {
                // An available site needs nothing more here, because checkAvailability goes on to
                // emit CountryRisksAcceptedResult.
                InitScreenUpdate(state, emptyList<Any>())
            } else {
                // An unavailable site keeps the step and sets the error, as CancelledState does.
                InitScreenUpdate(InitScreenState(state.playStoreAppUpdateContainer, state.step, InternalUpdateCheck.INSTANCE), emptyList<Any>())
            }
        is CountryRisksAcceptedResult -> {
            // The country comes from the step set for the site check, and without one the result
            // is ignored. Both outcomes move to Ready, then to the age gate or to the risks
            // screen.
            val country = countryOf(state)
            when {
                country == null -> InitScreenUpdate(state, emptyList<Any>())
                action.isAccepted -> step(state, Ready(country), CheckAgeGate)
                else -> step(state, Ready(country), GamblingRisksEffect(country))
            }
        }

        // The browser opens and the state stays unchanged.
        AllowedState, AgeVerified -> InitScreenUpdate(state, listOf(BrowserEffect))
        // A denied age gate shows age verification instead of the browser.
        DeniedState -> InitScreenUpdate(state, listOf(AgeVerificationEffect))
        // The countries are refreshed (or kept, on a failure) before the country is detected
        SuccessState, FailureState -> InitScreenUpdate(state, listOf(ResolveCountry))

        else -> InitScreenUpdate(state, emptyList<Any>())
    }

    /** The country is known: wait for Play's answer, or read it when it is already there. */
    private fun withCountry(state: InitScreenState, country: Country): InitScreenUpdate {
        val container = state.playStoreAppUpdateContainer
        // Empty means Play has not answered yet. The step waits with its flag set to true and runs
        // no effect, and SetPlayStoreUpdateInfo reads the info when it lands.
        return if (container is Empty) {
            step(state, AppUpdate(country, true))
        } else {
            step(state, AppUpdate(country, false), ReadPlayUpdateInfo(container.appUpdateInfo))
        }
    }

    /**
     * Called with no effects, step gives an empty list.
     */
    private fun step(state: InitScreenState, step: screen.InitScreenMode, vararg effects: Any): InitScreenUpdate =
        InitScreenUpdate(InitScreenState(state.playStoreAppUpdateContainer, step, null), effects.toList())

    /**
     * Only steps that carry a country give one, and a null here sends InternalUpdateRequired back
     * to ResolveCountry.
     */
    private fun countryOf(state: InitScreenState): Country? = when (val step = state.step) {
        is AppUpdate -> step.country
        is CheckingCountryAvailability -> step.country
        is Ready -> step.country
        else -> null
    }
}
