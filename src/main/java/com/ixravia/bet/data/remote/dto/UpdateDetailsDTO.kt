package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable, so a title, text or link may each be missing.
 */
data class UpdateDetailsDTO(
    @b_2("title")
    val title: String?,
    @b_2("text")
    val text: String?,
    @b_2("link")
    val link: String?
)
