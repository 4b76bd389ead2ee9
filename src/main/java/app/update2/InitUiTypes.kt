package app.update2

/** UI state with the progress group shown and no text. */
object BlankState : UpdateState()

/** Play's update is already being installed. */
object UpdateInProgress : SessionObserver()

/** Play has no update for this app. */
object UpdateNotRequired : SessionObserver()
