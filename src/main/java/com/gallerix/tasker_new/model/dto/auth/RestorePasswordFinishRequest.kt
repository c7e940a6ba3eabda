/*
 * Pairs a session string with a new password; neither field has a default.
 */
package com.gallerix.tasker_new.model.dto.auth

data class RestorePasswordFinishRequest(
    val session: String,
    val password: String
)
