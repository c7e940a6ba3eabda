package com.gallerix.tasker_new.model.dto.auth

import com.gallerix.tasker_new.model.dto.profile.ProfileDto
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import com.google.gson.annotations.SerializedName

/**
 * The answer to a social token: a session token and profile when an account is linked to it;
 * otherwise no token, and what the social network tells of the person, to pre-fill sign-up.
 */
data class SocialAuthResponse(
    val token: String?,
    val profile: ProfileDto?,
    @SerializedName("temp_profile") val tempProfile: TempProfile?
)
