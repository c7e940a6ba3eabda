/*
 * Stores an order's chat in Realm, keyed by id, with its unread count and latest message converted
 * from the server's ChatDto.
 */
package com.gallerix.tasker_new.chat.model.db

import com.gallerix.tasker_new.chat.model.dto.ChatDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ChatRealm : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var unread: Int = 0
    var lastMessage: MessageRealm? = null

    companion object {
        /**
         * A missing id becomes empty and a missing unread count zero. The last message stays null
         * when absent.
         */
        fun fromDto(dto: ChatDto): ChatRealm {
            return ChatRealm().apply {
                id = dto.id ?: ""
                unread = dto.unread ?: 0
                lastMessage = dto.lastMessage?.let { MessageRealm.fromDto(it) }
            }
        }
    }
}
