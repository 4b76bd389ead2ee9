package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable; callers must handle an absent value.
 */
data class AuthenticateDTO(
    @b_2("userUuid") val userUuid: String?,
    @b_2("forcePasswordUpdate") val forcePasswordUpdate: Boolean?
)
