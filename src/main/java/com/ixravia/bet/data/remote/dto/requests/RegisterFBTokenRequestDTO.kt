package com.ixravia.bet.data.remote.dto.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * dataMessageEnabled is true unless the caller passes false, and language may be null.
 */
data class RegisterFBTokenRequestDTO(
    @b_2("deviceToken") val deviceToken: String,
    @b_2("firebaseProject") val firebaseProject: String,
    @b_2("language") val language: String?,
    @b_2("dataMessageEnabled") val dataMessageEnabled: Boolean = true
)
