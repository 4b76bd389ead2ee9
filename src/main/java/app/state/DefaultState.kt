package app.state

import app.startup.state.Action

/** The init screen's first input, emitted when its flows start: begins the start-up checks. */
object DefaultState : Action()
