/*
 * Holds only the session string; unlike the check request, it carries no code.
 */
package com.gallerix.tasker_new.model.dto.phone_verification

data class ResendCodeRequest(
    val session: String
)
