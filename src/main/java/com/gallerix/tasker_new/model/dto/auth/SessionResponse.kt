package com.gallerix.tasker_new.model.dto.auth

/**
 * A phone-verification session, as the start of a password restore returns it; the SMS code
 * goes to the phone only.
 */
data class SessionResponse(val session: String)
