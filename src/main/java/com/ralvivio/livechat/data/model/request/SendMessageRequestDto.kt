/*
 * Gson request body for sending a chat event, built from a message plus an optional CSAT rating or
 * free-text feedback. Each of these is nested as its own JSON object under the csat and feedback
 * keys.
 */
package com.ralvivio.livechat.data.model.request

import com.google.gson.annotations.SerializedName as Json

import com.ralvivio.livechat.data.model.EventTypeDto

/**
 * With Gson's default settings, a null message, csat or feedback is dropped from the JSON. source
 * is non-null, so it is always written.
 */
internal data class SendMessageRequestDto(
    @Json("message")
    val message: String?,
    @Json("messageId")
    val messageId: String,
    @Json("brandIdentifier")
    val brandIdentifier: String,
    @Json("phoneNumber")
    val phoneNumber: String,
    @Json("clientUuid")
    val clientUuid: String,

    @Json("eventType")
    val eventType: EventTypeDto,
    @Json("csat")
    val csat: CsatRequestDto?,
    @Json("feedback")
    val feedback: FeedbackRequestDto?,
    @Json("source")
    val source: String = "Android",
) {

    /**
     * Written inside the parent under csat. score goes out as a plain JSON number, and nothing
     * here checks its range.
     */
    internal data class CsatRequestDto(
        @Json("id")
        val id: String,
        @Json("score")
        val score: Int,
        @Json("text")
        val text: String
    )

    /**
     * Written inside the parent under feedback, holding only an id and the text.
     */
    internal data class FeedbackRequestDto(
        @Json("id")
        val id: String,
        @Json("text")
        val text: String
    )
}
