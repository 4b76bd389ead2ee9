package format

import android.content.Context
import text.ResourceText
import text.UiText

/** Turns a screen text into the string to show (callers also name it ClickDebounce). */
object UiTextFormatter {

    /** A string resource with its arguments, the one kind of [UiText] there is. */
    @JvmStatic
    fun resolve(text: UiText, context: Context): String = (text as ResourceText).resolve(context)
}
