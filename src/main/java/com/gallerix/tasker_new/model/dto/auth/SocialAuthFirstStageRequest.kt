/*
 * Holds a social name and token, with a role that defaults to TASKER.
 */
package com.gallerix.tasker_new.model.dto.auth

data class SocialAuthFirstStageRequest(
    val social: String,
    val token: String,
    val role: String = "TASKER"
)
