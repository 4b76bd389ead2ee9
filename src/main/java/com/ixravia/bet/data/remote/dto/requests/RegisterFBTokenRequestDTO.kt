/*
 * Gson request body registering a device push token under a named Firebase project, with an
 * optional language; data messages default to enabled.
 */
package com.ixravia.bet.data.remote.dto.requests

import com.google.gson.annotations.SerializedName

data class RegisterFBTokenRequestDTO(
    @SerializedName("deviceToken") val deviceToken: String,
    @SerializedName("firebaseProject") val firebaseProject: String,
    @SerializedName("language") val language: String?,
    @SerializedName("dataMessageEnabled") val dataMessageEnabled: Boolean = true
)
