package com.gallerix.tasker_new.chat.model.dto

/**
 * chat is null when the tasker has no active support chat.
 */
data class SupportChatResponse(
    val chat: SupportChatDto?
)
