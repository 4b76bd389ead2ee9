/*
 * Gson request body for sending a message with attachments. The attachment Uris travel with the
 * object but are kept out of the JSON sent to the server.
 */
package com.ralvivio.livechat.data.model.request

import com.google.gson.annotations.SerializedName as Json

import android.net.Uri

import com.ralvivio.livechat.data.model.EventTypeDto

/**
 * message is nullable, and Gson's default settings leave it out of the JSON when it is null.
 * source is sent as "Android" unless the caller overrides it.
 */
internal data class SendMessageAttachmentRequestDto(
    @Json("message")
    val message: String?,
    @Json("messageId")
    val messageId: String,
    @Json("brandIdentifier")
    val brandIdentifier: String,
    @Json("phoneNumber")
    val phoneNumber: String,
    @Json("eventType")
    val eventType: EventTypeDto,
    @Json("clientUuid")
    val clientUuid: String,
    @Json("source")
    val source: String = "Android",
    // Not serialized with the request body
    @Transient
    val attachments: List<Uri>
)
