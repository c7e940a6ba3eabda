/*
 * Holds login credentials plus a role that defaults to TASKER when omitted.
 */
package com.gallerix.tasker_new.model.dto.auth

data class LoginRequest(
    val login: String,
    val password: String,
    val role: String = "TASKER"
)
