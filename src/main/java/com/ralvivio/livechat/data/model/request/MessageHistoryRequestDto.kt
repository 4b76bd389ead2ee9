package com.ralvivio.livechat.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The skip offset is required; take sends 20 when omitted.
 */
internal data class MessageHistoryRequestDto(
    @SerializedName("clientUuid")
    val clientUuid: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("brandIdentifier")
    val brandIdentifier: String,
    @SerializedName("skip")
    val skip: Int,
    @SerializedName("take")
    val take: Int = 20
)
