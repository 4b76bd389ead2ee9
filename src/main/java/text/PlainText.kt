package text

/** A text shown as it is. */
data class PlainText(val text: String) : UiText()
