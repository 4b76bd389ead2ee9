package com.ralvivio.livechat.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request body identifying the client by UUID, phone number and brand.
 */
internal data class AgentInfoRequestDto(
    @SerializedName("clientUuid")
    val clientUuid: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("brandIdentifier")
    val brandIdentifier: String
)
