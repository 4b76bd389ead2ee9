/*
 * Gson model linking a brand and a two-letter ISO country code to a root domain and a landing-page
 * flag, all nullable.
 */
package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CountryUrlDTO(
    @SerializedName("brandIdentifier") val brandIdentifier: String?,
    @SerializedName("countryIso2Code") val countryIso2Code: String?,
    @SerializedName("rootDomain") val rootDomain: String?,
    @SerializedName("landingPageActive") val landingPageActive: Boolean?
)
