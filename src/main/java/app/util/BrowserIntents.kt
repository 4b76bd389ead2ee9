package app.util

import android.content.Context
import android.content.Intent

/** Opens a link in another app than this one (the web site's own links would come back here). */
object BrowserIntents {

    /** [intent] aimed at the first other app that handles it, or null when there is none. */
    @JvmStatic
    fun resolveViewIntent(context: Context, intent: Intent): Intent? =
        context.packageManager.queryIntentActivities(intent, 0)
            .firstOrNull { it.activityInfo.packageName != context.packageName }
            ?.let { Intent(intent).setClassName(it.activityInfo.packageName, it.activityInfo.name) }
}
