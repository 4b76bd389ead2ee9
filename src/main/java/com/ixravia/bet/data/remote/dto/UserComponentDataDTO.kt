/*
 * Gson model of user data, with an optional user id and optional preferences holding a language
 * and a theme mode.
 */
package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UserComponentDataDTO(
    @SerializedName("user")
    val user: User?,
    @SerializedName("preference")
    val preferences: Preferences?
) {
    data class User(
        @SerializedName("userUuid")
        val userUuid: String?
    )

    data class Preferences(
        @SerializedName("language")
        val language: String,
        @SerializedName("theme_mode")
        val themeMode: ThemeMode?
    ){
        enum class ThemeMode(val value: String) {
            /**
             * Gson reads and writes these constants as "dark" and "light" through these
             * annotations, not through value; an unknown string yields null.
             */
            @SerializedName("dark")
            DARK("dark"),
            @SerializedName("light")
            LIGHT("light")
        }
    }
}
