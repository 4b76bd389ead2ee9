package app.startup.state

// Inputs of the init screen's reducer that carry no data: the screen's actions, then the results
// of the domain checks.

/** The age-verification screen confirmed the user's age. */
object AgeVerified : Action()

/** The no-internet dialog was closed (reload): the checks run again. */
object NoInternetClosed : Action()

/** The error view's "choose another country" button (wired to secondaryButton). */
object PrimaryActionClicked : Action()

/** The error view's retry button (wired to primaryButton). */
object SecondaryActionClicked : Action()

/** Play reports an update that is already being installed. */
object PlayStoreUpdateInProgress : Result()

/** Age gate passed, or not required. */
object AllowedState : Result()

/** Age gate still to be passed. */
object DeniedState : Result()

/** The internal update check failed three times with a non-network error. */
object CancelledState : Result()

/** The internal update check failed three times with a network error. */
object ErrorState : Result()

/** Prefetch failed. */
object FailureState : Result()

/** Prefetch done. */
object SuccessState : Result()

/** The betting API's update check: [required] when it names a newer version to install. */
data class InternalUpdateRequired(@JvmField val required: Boolean) : Result()

/** The country's site answered ([available]) or not. */
data class CountryAvailabilityChecked(@JvmField val available: Boolean) : Result()

/** No connection: the no-internet dialog is to be shown. */
object NoConnection : Result()

/** A deep link is there to open (StageDispatcher mode 9). */
object DeeplinkAvailable : Result()

/** Loading the deep link failed with an app error. */
object ErrorOccurred : Result()

/** No deep link to open. */
object Idle : Result()
