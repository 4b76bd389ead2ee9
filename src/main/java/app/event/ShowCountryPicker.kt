package app.event

/** Opens the country picker over the browser. */
object ShowCountryPicker : UiAction()
