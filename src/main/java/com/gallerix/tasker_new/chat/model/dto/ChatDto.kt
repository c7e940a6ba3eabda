package com.gallerix.tasker_new.chat.model.dto

import com.google.gson.annotations.SerializedName

/**
 * A chat about an order, with its unread count and latest message.
 */
data class ChatDto(
    val id: String?,
    val unread: Int?,
    @SerializedName("last_message")
    val lastMessage: MessageDto?
)
