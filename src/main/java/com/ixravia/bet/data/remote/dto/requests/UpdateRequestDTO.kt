/*
 * Gson request body with the app version and optional client details.
 */
package com.ixravia.bet.data.remote.dto.requests

import com.google.gson.annotations.SerializedName

data class UpdateRequestDTO(
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("client_info")
    val clientInfo: ClientInfo?
) {
    data class ClientInfo(
        @SerializedName("user_id")
        val userId: Long?,
        @SerializedName("android_version")
        val androidVersion: Int
    )
}
