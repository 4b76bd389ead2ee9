/*
 * Gson request body that asks for one page of message history for a client, phone number and
 * brand.
 */
package com.ralvivio.livechat.data.model.request

import com.google.gson.annotations.SerializedName as Json

/**
 * take is 20 unless the caller passes another value, and Gson still writes it into the JSON
 * because the default is applied in the constructor.
 */
internal data class MessageHistoryRequestDto(
    @Json("clientUuid")
    val clientUuid: String,
    @Json("phoneNumber")
    val phoneNumber: String,
    @Json("brandIdentifier")
    val brandIdentifier: String,
    @Json("skip")
    val skip: Int,
    @Json("take")
    val take: Int = 20
)
