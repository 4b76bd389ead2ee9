package com.ixravia.bet.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must check rootDomain before building a URL.
 */
data class CountryUrlDTO(
    @b_2("brandIdentifier") val brandIdentifier: String?,
    @b_2("countryIso2Code") val countryIso2Code: String?,
    @b_2("rootDomain") val rootDomain: String?,
    @b_2("landingPageActive") val landingPageActive: Boolean?
)
