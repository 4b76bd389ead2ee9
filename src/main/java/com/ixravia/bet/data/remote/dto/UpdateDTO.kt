/*
 * Gson model of an update response: the reported app version, an optional nested notice, and an
 * optional delay.
 */
package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UpdateDTO(
    @SerializedName("app_version")
    val appVersion: String?,
    @SerializedName("update_details")
    val updateDetails: UpdateDetailsDTO?,
    @SerializedName("update_delay")
    val updateDelay: Int?
)
