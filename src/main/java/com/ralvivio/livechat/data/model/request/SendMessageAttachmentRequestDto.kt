package com.ralvivio.livechat.data.model.request

import com.google.gson.annotations.SerializedName

import android.net.Uri

import com.ralvivio.livechat.data.model.EventTypeDto

/**
 * Same shared fields as SendMessageRequestDto but with no csat or feedback; source defaults to
 * "Android" when not given.
 */
internal data class SendMessageAttachmentRequestDto(
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("brandIdentifier")
    val brandIdentifier: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("eventType")
    val eventType: EventTypeDto,
    @SerializedName("clientUuid")
    val clientUuid: String,
    @SerializedName("source")
    val source: String = "Android",
    // Not serialized with the request body
    @Transient
    val attachments: List<Uri>
)
