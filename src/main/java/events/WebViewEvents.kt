package events

import app.event2.WebViewEvent

// The WebView client's events that carry no data

/** A page started loading. */
object PageStarted : WebViewEvent()

/** The WebView's render process is gone. */
object RenderGone : WebViewEvent()

/** The site navigated to its logout page. */
object LogoutDetected : WebViewEvent()
