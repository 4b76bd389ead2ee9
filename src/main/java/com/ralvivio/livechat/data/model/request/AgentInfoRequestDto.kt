/*
 * Gson request body that names a client by UUID, phone number and brand identifier.
 */
package com.ralvivio.livechat.data.model.request

import com.google.gson.annotations.SerializedName as Json

internal data class AgentInfoRequestDto(
    @Json("clientUuid")
    val clientUuid: String,
    @Json("phoneNumber")
    val phoneNumber: String,
    @Json("brandIdentifier")
    val brandIdentifier: String
)
