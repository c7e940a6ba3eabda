package com.gallerix.tasker_new.chat.model.dto

/** A new chat message: type is a MessageType name, content the text. */
data class SendMessageRequest(
    val type: String,
    val content: String
)
