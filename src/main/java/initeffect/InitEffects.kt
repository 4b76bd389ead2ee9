package initeffect

import com.google.android.play.core.appupdate.AppUpdateInfo
import model.Country

// The init screen's side effects: domain checks (SessionEffect, run by DomainSideEffectHandler),
// navigation (NavigationEffect, InitViewModel.handleNavigationEffect) and Play-update analytics
// (PsUpdateState, InitViewModel.handleAnalyticsEffect).

abstract class SessionEffect

/** Run the betting API's update check (retried with a countdown). */
object CheckAppUpdate : SessionEffect()

/** Check the age gate. */
object CheckAgeGate : SessionEffect()

/** Prefetch before routing. */
object RunPrefetch : SessionEffect()

/** Store [country] as the preferred one. */
class StorePreferredCountry(@JvmField val country: Country) : SessionEffect()

/** Check that [country]'s site is available. */
class CheckSiteAvailability(@JvmField val country: Country) : SessionEffect()

/** Detect the country: the preferred one, else by SIM or network. */
object ResolveCountry : SessionEffect()

/** Read Play's answer for this app's update. */
class ReadPlayUpdateInfo(@JvmField val appUpdateInfo: AppUpdateInfo?) : SessionEffect()

/** Whether the gambling risks were accepted for [country]. */
class CheckRisks(@JvmField val country: Country) : SessionEffect()

abstract class NavigationEffect

object UnsupportedCountryEffect : NavigationEffect()
class GamblingRisksEffect(@JvmField val country: Country) : NavigationEffect()
object UpdateEffect : NavigationEffect()
object BrowserEffect : NavigationEffect()
object NoInternetEffect : NavigationEffect()
object AgeVerificationEffect : NavigationEffect()
object CountrySelectorEffect : NavigationEffect()

abstract class PsUpdateState

object PsUpdateCompleted : PsUpdateState()
object PsUpdateProgress : PsUpdateState()
class PsUpdateShown(@JvmField val available: Boolean, @JvmField val mandatory: Boolean) : PsUpdateState()
