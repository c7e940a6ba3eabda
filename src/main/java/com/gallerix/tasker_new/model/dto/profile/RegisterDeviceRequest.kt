/*
 * Holds platform, token and language, all three required non-null strings.
 */
package com.gallerix.tasker_new.model.dto.profile

data class RegisterDeviceRequest(
    val platform: String,
    val token: String,
    val language: String
)
