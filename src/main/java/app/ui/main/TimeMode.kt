package app.ui.main

/** Whether the main activity is started; the view model re-checks the connection on each start. */
enum class TimeMode {
    Started,
    Stopped
}

typealias ConnectivityStatus = TimeMode
