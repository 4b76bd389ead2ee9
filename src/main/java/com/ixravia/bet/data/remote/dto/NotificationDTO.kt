/*
 * Converts notification data to and from Intent extras. Each subtype writes its type number under
 * one shared key through addToIntent and adds its own fields in fillData. parseIntent reads that
 * number back and hands the intent to the matching factory, which returns null when a required
 * extra is missing or cannot be parsed. LegacyCustom and Custom can also be built from a string
 * map.
 */
package com.ixravia.bet.data.remote.dto

import android.content.Intent

sealed class NotificationDTO(private val type: Int) {

    abstract fun fillData(intent: Intent)

    /**
     * The type number is written before fillData, and both write into the same intent that is
     * returned, so callers can chain the result.
     */
    fun addToIntent(intent: Intent): Intent = intent.apply {
        putExtra(NOTIFICATION_TYPE_FIELD, type)
        fillData(intent)
    }

    /**
     * The type number is the enum ordinal, so reordering the Types entries changes the numbers
     * written and read.
     */
    data class LegacyCustom(val id: Int, val deepLink: String) : NotificationDTO(Types.LEGACY_CUSTOM.ordinal) {

        override fun fillData(intent: Intent) {
            intent.apply {
                // The id is stored as a string, so createFromIntent reads it with getStringExtra
                // and toIntOrNull: "42" gives 42, "4x" gives null.
                putExtra(Fields.ID, id.toString())
                putExtra(Fields.DEEPLINK, deepLink)
            }
        }

        companion object : Factory<LegacyCustom> {

            fun extractFromMap(map: Map<String, String>): LegacyCustom? {
                // A non-numeric id gives null, as a missing one does.
                val id = map[Fields.ID]?.toIntOrNull() ?: return null
                val deeplink = map[Fields.DEEPLINK] ?: return null
                return LegacyCustom(id, deeplink)
            }

            override fun createFromIntent(intent: Intent): LegacyCustom? {
                val id = intent.getStringExtra(Fields.ID)?.toIntOrNull() ?: return null
                val deeplink = intent.getStringExtra(Fields.DEEPLINK) ?: return null
                return LegacyCustom(id, deeplink)
            }

            internal object Fields {
                const val ID = "ralvivio_id"
                const val DEEPLINK = "ralvivio_deeplink"
            }
        }
    }

    data class Custom(val deepLinkPath: String) : NotificationDTO(Types.CUSTOM.ordinal) {

        override fun fillData(intent: Intent) {
            intent.apply {
                putExtra(Fields.DEEPLINK_PATH, deepLinkPath)
            }
        }

        companion object : Factory<Custom> {

            fun extractFromMap(map: Map<String, String>): Custom? {
               // A missing path key gives null rather than an empty path.
               val deepLinkPath = map[Fields.DEEPLINK_PATH] ?: return null
               return Custom(deepLinkPath)
            }

            override fun createFromIntent(intent: Intent): Custom? {
                val deepLinkPath = intent.getStringExtra(Fields.DEEPLINK_PATH) ?: return null
                return Custom(deepLinkPath)
            }

            internal object Fields {
                const val DEEPLINK_PATH = "ctaLink"
            }

        }
    }

    object MessageList: NotificationDTO(Types.MESSAGE_LIST.ordinal), Factory<MessageList> {

        const val URL_PATH = "/messages"

        override fun fillData(intent: Intent) {
            // Nothing to add here
        }

        /**
         * This always returns the singleton and never null, so it can serve as the last fallback
         * in parseIntent.
         */
        override fun createFromIntent(intent: Intent): MessageList = this
    }

    companion object {
        private const val FB_KEY = "google.message_id"
        private const val NOTIFICATION_TYPE_FIELD = "notification_type_field"

        /**
         * -100 matches no ordinal (0, 1 or 2), so an intent with no type extra falls to the else
         * branch.
         */
        fun parseIntent(intent: Intent): NotificationDTO? = intent.getIntExtra(NOTIFICATION_TYPE_FIELD, -100)
            .let {
                when (it) {
                    Types.LEGACY_CUSTOM.ordinal -> LegacyCustom.createFromIntent(intent)
                    Types.CUSTOM.ordinal -> Custom.createFromIntent(intent)
                    Types.MESSAGE_LIST.ordinal -> MessageList.createFromIntent(intent)
                    else -> intent.extras?.let { extras ->
                        if (extras.containsKey(FB_KEY)) {
                            // With the message id key present but no id or deeplink extras, this
                            // yields MessageList.
                            LegacyCustom.createFromIntent(intent) ?: MessageList.createFromIntent(intent)
                        } else
                            null
                    }
                }
            }
    }

    interface Factory<T : NotificationDTO> {
        fun createFromIntent(intent: Intent): T?
    }

    enum class Types {
        LEGACY_CUSTOM,
        CUSTOM,
        MESSAGE_LIST
    }
}
