/*
 * Holds a phone number plus a role that defaults to TASKER when omitted.
 */
package com.gallerix.tasker_new.model.dto.auth

data class RestorePasswordStartRequest(
    val phone: String,
    val role: String = "TASKER"
)
