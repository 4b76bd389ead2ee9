/*
 * Describes one chat history entry as Gson reads it from JSON, with each property bound to the key
 * named in its SerializedName annotation. Every field is nullable, so a key missing from the
 * payload leaves that property null and callers must check each value before use. The nested
 * classes follow the nested JSON objects for attachments, csat and feedback, and they use the same
 * all-nullable rule.
 */
package com.ralvivio.livechat.data.model.response

import com.google.gson.annotations.SerializedName
import com.ralvivio.livechat.data.model.EventTypeDto

/**
 * A single message entry of the chat history.
 */
data class MessageHistoryResponseDto(
    @SerializedName("messageId")
    val messageId: String?,
    
    @SerializedName("message")
    val message: String?,
    
    @SerializedName("author")
    val author: String?,
    
    @SerializedName("date")
    val date: String?,
    
    @SerializedName("eventType")
    val eventType: EventTypeDto?,
    
    @SerializedName("attachments")
    val attachments: List<AttachmentDto>?,

    @SerializedName("clientUuid")
    val clientUuid: String?,

    @SerializedName("phoneNumber")
    val phoneNumber: String?,

    @SerializedName("brandIdentifier")
    val brandIdentifier: String?,

    @SerializedName("typing")
    val typing: Boolean?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("csat")
    val csat: CsatDto?,

    @SerializedName("feedback")
    val feedback: FeedbackDto?
) {
    /**
     * Built once for each element of the attachments array; url and type are kept as raw strings
     * with no parsing.
     */
    data class AttachmentDto(
        @SerializedName("url") val url: String?,
        @SerializedName("type") val type: String? 
    )

    /**
     * Maps the csat object; csatValues keeps the order of the JSON array and is null when the key
     * is absent.
     */
    data class CsatDto(
        @SerializedName("id") val id: String?,
        @SerializedName("csatDialogText") val csatDialogText: String?,
        @SerializedName("csatResultText") val csatResultText: String?,
        @SerializedName("csatValues") val csatValues: List<ValueDto>?
    ) {
        /**
         * score is a nullable Int, so a missing score stays null instead of turning into 0.
         */
        data class ValueDto(
            @SerializedName("score") val score: Int?,
            @SerializedName("value") val value: String?
        )
    }

    /**
     * Maps the feedback object's id and its two text strings, any of which may be null.
     */
    data class FeedbackDto(
        @SerializedName("id") val id: String?,
        @SerializedName("submitButtonText") val submitButtonText: String?,
        @SerializedName("feedbackDialogText") val feedbackDialogText: String?
    )
}
