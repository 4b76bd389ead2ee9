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
    override val message: String?,
    @SerializedName("messageId")
    override val messageId: String,
    @SerializedName("brandIdentifier")
    override val brandIdentifier: String,
    @SerializedName("phoneNumber")
    override val phoneNumber: String,
    @SerializedName("eventType")
    val eventType: EventTypeDto,
    @SerializedName("clientUuid")
    override val clientUuid: String,
    @SerializedName("source")
    val source: String = "Android",
    // Not serialized with the request body
    @Transient
    val attachments: List<Uri>
) : SendMessageBaseRequestDto
