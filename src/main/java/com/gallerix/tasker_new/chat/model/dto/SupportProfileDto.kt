package com.gallerix.tasker_new.chat.model.dto

/**
 * A support agent. avatar is an image URL.
 */
data class SupportProfileDto(
    val id: Int?,
    val name: String?,
    val avatar: String?
)
