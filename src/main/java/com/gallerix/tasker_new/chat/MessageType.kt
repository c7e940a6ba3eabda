package com.gallerix.tasker_new.chat

/**
 * What a chat message holds: text, or the URL of an image.
 */
enum class MessageType {
    TEXT,
    IMAGE
}
