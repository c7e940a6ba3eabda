/*
 * Stores a message sender's profile in Realm, converted from the server's UserChatDto.
 */
package com.gallerix.tasker_new.chat.model.db

import com.gallerix.tasker_new.chat.model.dto.UserChatDto
import io.realm.RealmObject

/**
 * The sender of a message. avatar is an image URL.
 */
open class UserChatRealm : RealmObject() {
    var id: Int = -1
    var avatar: String? = null
    var gender: String? = null

    companion object {
        /**
         * A missing id becomes -1. Avatar and gender are copied as they are, null included.
         */
        fun fromDto(dto: UserChatDto): UserChatRealm {
            return UserChatRealm().apply {
                id = dto.id ?: -1
                avatar = dto.avatar
                gender = dto.gender
            }
        }
    }
}
