package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

data class UserComponentDataDTO(
    @b_2("user")
    val user: User?,
    @b_2("preference")
    val preferences: Preferences?
) {
    data class User(
        @b_2("userUuid")
        val userUuid: String?
    )

    /**
     * Only language is non-nullable here, while themeMode may be null.
     */
    data class Preferences(
        @b_2("language")
        val language: String,
        @b_2("theme_mode")
        val themeMode: ThemeMode?
    ){
        /**
         * Keep each value equal to its annotation string so the two spellings never drift apart.
         */
        enum class ThemeMode(val value: String) {
            @b_2("dark")
            DARK("dark"),
            @b_2("light")
            LIGHT("light")
        }
    }
}
