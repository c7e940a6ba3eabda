/*
 * Pairs a verification session string with the code being checked against it.
 */
package com.gallerix.tasker_new.model.dto.phone_verification

data class CheckCodeRequest(
    val session: String,
    val code: String
)
