package app.event2

/** The browser screen (re)starts with no error shown: the screen loads its preferred site. */
object ErrorCleared : Event()
