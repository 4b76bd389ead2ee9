package format

import android.content.Context
import text.PlainText
import text.ResourceText
import text.UiText

/** Turns a screen text into the string to show (callers also name it ClickDebounce). */
object UiTextFormatter {

    /** A plain text as it is, a string resource with its arguments. */
    @JvmStatic
    fun resolve(text: UiText, context: Context): String =
        if (text is PlainText) text.text else (text as ResourceText).resolve(context)
}
