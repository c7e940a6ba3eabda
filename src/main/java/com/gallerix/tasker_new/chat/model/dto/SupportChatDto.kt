package com.gallerix.tasker_new.chat.model.dto

/**
 * The tasker's active chat with support, and the support agent who answers it.
 */
data class SupportChatDto(
    val id: String?,
    val unread: Int?,
    val supporter: SupportProfileDto?
)
