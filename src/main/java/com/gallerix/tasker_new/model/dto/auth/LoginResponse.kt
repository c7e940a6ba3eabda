package com.gallerix.tasker_new.model.dto.auth

import com.gallerix.tasker_new.model.dto.profile.ProfileDto

/**
 * The session token to send as "JWT <token>", and the signed-in tasker's profile.
 */
data class LoginResponse(
    val token: String,
    val profile: ProfileDto?
)
