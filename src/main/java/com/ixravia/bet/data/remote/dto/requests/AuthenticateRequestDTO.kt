/*
 * Gson request body carrying login credentials and whether the session should stay signed in.
 */
package com.ixravia.bet.data.remote.dto.requests

import com.google.gson.annotations.SerializedName

data class AuthenticateRequestDTO(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("keepLoggedIn") val keepLoggedIn: Boolean
)
