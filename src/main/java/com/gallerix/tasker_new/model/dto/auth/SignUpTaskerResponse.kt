package com.gallerix.tasker_new.model.dto.auth

import com.google.gson.annotations.SerializedName

/**
 * The sign-up session (verified with the SMS code, then finished by accepting the terms) and the
 * SMS code the server sent.
 */
data class SignUpTaskerResponse(
    val session: String,
    @SerializedName("sms_code") val smsCode: String
)
