package app.payload

/** A deep link's data: the url to open, when there is one. */
class DeepLinkPayload(val url: String?)
