package event

import app.event.ViewAction

// The browser's view actions (NavigationEventSuspendLambda kind 1)

/** Back to the init screen. */
object InitAction : ViewAction()

/** The device went offline: the no-internet dialog. */
object OfflineAction : ViewAction()
