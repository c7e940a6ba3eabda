package com.gallerix.tasker_new.chat.model.dto

import com.google.gson.annotations.SerializedName

/**
 * createdAt is in milliseconds. type is a MessageType name; content is the text or the image URL.
 */
data class MessageDto(
    val id: String?,
    @SerializedName("chat_id")
    val chatId: String?,
    @SerializedName("created_at")
    val createdAt: Long?,
    val user: UserChatDto?,
    val type: String?,
    val content: String?,
    val status: Int?
)
