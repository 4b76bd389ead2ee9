/*
 * Gson model of the title, text and link nested inside an update response; each may be absent.
 */
package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UpdateDetailsDTO(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("link")
    val link: String?
)
