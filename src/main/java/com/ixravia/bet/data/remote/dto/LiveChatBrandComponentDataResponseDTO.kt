package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

data class LiveChatBrandComponentDataResponseDTO(
    @b_2("androidLiveChatEnabled") val enabled: Boolean?,
    @b_2("androidPlayStoreEnabled") val playStoreEnabled: Boolean?,
    @b_2("enableAudioAttachment") val enableAudioAttachment: Boolean?,
    @b_2("enableFileAttachment") val enableFileAttachment: Boolean?,
    @b_2("enableTypingIndicator") val enableTypingIndicator: Boolean?,
    @b_2("enableNotificationSound") val enableNotificationSound: Boolean?,
    @b_2("notificationSoundFile") val notificationSoundFile: String?,
    @b_2("timeZone") val timeZone: String?,
    @b_2("avatarUrl") val avatarUrl: String?,

    @b_2("maximumAttachmentSizeInMb") val maximumAttachmentSizeInMb: Int?,

    @b_2("webSocketUrl") val webSocketUrl: String?,
    @b_2("greeting") val greeting: String?
)
