package app.event2

import android.net.Uri

// What the browser's dialogs and the phone-call launcher send back to the view model.

/** The crash dialog's button: the screen loads its site again. */
object CrashDialogConfirmed : Event()

/** The error dialog's positive button. */
object ErrorDialogPositiveClicked : Event()

/** The error dialog's negative button. */
object ErrorDialogNegativeClicked : Event()

/** No app on the device dials [uri]. */
class PhoneCallUnavailable(@JvmField val uri: Uri) : Event()
