package events

import app.deeplink.UrlDeepLink

/** A link that the browser should open, sent on NavigationEventBus.eventFlow. */
data class NavigationEvent(val link: UrlDeepLink)
