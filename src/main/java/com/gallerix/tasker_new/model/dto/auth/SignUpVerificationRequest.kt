/*
 * Pairs a session string with a code; neither field has a default.
 */
package com.gallerix.tasker_new.model.dto.auth

data class SignUpVerificationRequest(
    val session: String,
    val code: String
)
