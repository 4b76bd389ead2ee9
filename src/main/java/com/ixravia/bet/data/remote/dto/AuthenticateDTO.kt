/*
 * Gson authentication response; each field stays null when its JSON key is absent.
 */
package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AuthenticateDTO(
    @SerializedName("userUuid") val userUuid: String?,
    @SerializedName("forcePasswordUpdate") val forcePasswordUpdate: Boolean?
)
