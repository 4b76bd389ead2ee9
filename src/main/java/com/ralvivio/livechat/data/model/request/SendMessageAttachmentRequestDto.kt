package com.ralvivio.livechat.data.model.request

import serialization.Json

import android.net.Uri

import com.ralvivio.livechat.data.model.EventTypeDto

/**
 * Same shared fields as SendMessageRequestDto but with no csat or feedback; source defaults to
 * "Android" when not given.
 */
internal data class SendMessageAttachmentRequestDto(
    @Json("message")
    override val message: String?,
    @Json("messageId")
    override val messageId: String,
    @Json("brandIdentifier")
    override val brandIdentifier: String,
    @Json("phoneNumber")
    override val phoneNumber: String,
    @Json("eventType")
    val eventType: EventTypeDto,
    @Json("clientUuid")
    override val clientUuid: String,
    @Json("source")
    val source: String = "Android",
    // Not serialized with the request body
    @Transient
    val attachments: List<Uri>
) : SendMessageBaseRequestDto
