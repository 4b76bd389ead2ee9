package text

import android.content.Context
import androidx.annotation.StringRes

/** A string resource with its format arguments. */
data class ResourceText(@StringRes val resId: Int, val args: List<Any> = emptyList()) : UiText() {

    fun resolve(context: Context): String = context.getString(resId, *args.toTypedArray())
}
