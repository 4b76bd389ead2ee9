package com.ixravia.bet.data.remote.dto.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * appVersion is required, but clientInfo may be null.
 */
data class UpdateRequestDTO(
    @b_2("app_version")
    val appVersion: String,
    @b_2("client_info")
    val clientInfo: ClientInfo?
) {
    /**
     * userId may be null, but androidVersion must always be given.
     */
    data class ClientInfo(
        @b_2("user_id")
        val userId: Long?,
        @b_2("android_version")
        val androidVersion: Int
    )
}
