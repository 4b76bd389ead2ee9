package app.init.model

import screen.InitScreenMode

/** Steps of the init screen before a country is known. */
class UpdateStep private constructor(private val label: String) : InitScreenMode() {

    override fun toString(): String = label

    companion object {
        /** Waiting for the WebView check. */
        @JvmField val NONE = UpdateStep("NONE")

        /** Detecting the country (preferred, SIM or network), or the picker is open. */
        @JvmField val COUNTRY = UpdateStep("COUNTRY")

        /** A dialog (WebView missing, no internet) holds the flow. */
        @JvmField val BLOCKED = UpdateStep("BLOCKED")
    }
}
