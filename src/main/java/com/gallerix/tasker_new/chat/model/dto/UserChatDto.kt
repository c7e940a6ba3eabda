package com.gallerix.tasker_new.chat.model.dto

/**
 * The sender of a chat message. avatar is an image URL.
 */
data class UserChatDto(
    val id: Int?,
    val avatar: String?,
    val gender: String?
)
