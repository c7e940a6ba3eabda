/*
 * Wraps a single nullable profile, read from the JSON key named profile.
 */
package com.gallerix.tasker_new.model.dto.profile

data class ProfileResponse(
    val profile: ProfileDto?
)
