package com.gallerix.tasker_new.chat.model.db

import com.gallerix.tasker_new.chat.MessageType
import com.gallerix.tasker_new.chat.model.dto.MessageDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MessageRealm : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var chatId: String = ""

    // Milliseconds since the epoch
    var createdAt: Long = 0
    var user: UserChatRealm? = null

    // Stored as the MessageType name
    var _type: String = MessageType.TEXT.name
    var type: MessageType
        get() = MessageType.valueOf(_type)
        set(value) {
            _type = value.name
        }

    var content: String = ""

    // 0 while the message is being sent
    var status: Int = 0

    companion object {
        /**
         * A message from the server has been sent, so a missing status counts as 1. An unknown
         * type is read as TEXT.
         */
        fun fromDto(dto: MessageDto): MessageRealm {
            return MessageRealm().apply {
                id = dto.id ?: ""
                chatId = dto.chatId ?: ""
                createdAt = dto.createdAt ?: 0
                user = dto.user?.let { UserChatRealm.fromDto(it) }
                type = MessageType.values().firstOrNull { it.name == dto.type } ?: MessageType.TEXT
                content = dto.content ?: ""
                status = dto.status ?: 1
            }
        }
    }
}
