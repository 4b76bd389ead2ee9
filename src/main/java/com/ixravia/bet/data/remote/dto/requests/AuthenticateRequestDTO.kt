package com.ixravia.bet.data.remote.dto.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are required and have no defaults, so callers must supply each one.
 */
data class AuthenticateRequestDTO(
    @b_2("username") val username: String,
    @b_2("password") val password: String,
    @b_2("keepLoggedIn") val keepLoggedIn: Boolean
)
