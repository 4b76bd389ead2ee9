/*
 * Gson model of a brand's live chat settings, where enabled maps the JSON key
 * androidLiveChatEnabled and playStoreEnabled maps androidPlayStoreEnabled.
 */
package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves null; maximumAttachmentSizeInMb takes whole
 * megabytes, and a fractional JSON value makes Gson fail to parse.
 */
data class LiveChatBrandComponentDataResponseDTO(
    @SerializedName("androidLiveChatEnabled") val enabled: Boolean?,
    @SerializedName("androidPlayStoreEnabled") val playStoreEnabled: Boolean?,
    @SerializedName("enableAudioAttachment") val enableAudioAttachment: Boolean?,
    @SerializedName("enableFileAttachment") val enableFileAttachment: Boolean?,
    @SerializedName("enableTypingIndicator") val enableTypingIndicator: Boolean?,
    @SerializedName("enableNotificationSound") val enableNotificationSound: Boolean?,
    @SerializedName("notificationSoundFile") val notificationSoundFile: String?,
    @SerializedName("timeZone") val timeZone: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,

    @SerializedName("maximumAttachmentSizeInMb") val maximumAttachmentSizeInMb: Int?,

    @SerializedName("webSocketUrl") val webSocketUrl: String?,
    @SerializedName("greeting") val greeting: String?
)
