package com.ralvivio.livechat.data.model.request

import com.google.gson.annotations.SerializedName

import com.ralvivio.livechat.data.model.EventTypeDto

/**
 * Message, csat and feedback are each nullable, so one request may carry any of them; source
 * defaults to "Android".
 */
internal data class SendMessageRequestDto(
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("brandIdentifier")
    val brandIdentifier: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("clientUuid")
    val clientUuid: String,

    @SerializedName("eventType")
    val eventType: EventTypeDto,
    @SerializedName("csat")
    val csat: CsatRequestDto?,
    @SerializedName("feedback")
    val feedback: FeedbackRequestDto?,
    @SerializedName("source")
    val source: String = "Android",
) {

    /**
     * Csat payload: an id with an integer score and text.
     */
    internal data class CsatRequestDto(
        @SerializedName("id")
        val id: String,
        @SerializedName("score")
        val score: Int,
        @SerializedName("text")
        val text: String
    )

    /**
     * Like CsatRequestDto but without a score.
     */
    internal data class FeedbackRequestDto(
        @SerializedName("id")
        val id: String,
        @SerializedName("text")
        val text: String
    )
}
