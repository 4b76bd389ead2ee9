package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must cope with any value being absent.
 */
data class UpdateDTO(
    @b_2("app_version")
    val appVersion: String?,
    @b_2("update_details")
    val updateDetails: UpdateDetailsDTO?,
    @b_2("update_delay")
    val updateDelay: Int?
)
