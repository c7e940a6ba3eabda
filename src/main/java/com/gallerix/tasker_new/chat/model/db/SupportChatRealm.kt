/*
 * Keeps the tasker's support chat in Realm, keyed by id, with the agent's profile embedded.
 */
package com.gallerix.tasker_new.chat.model.db

import com.gallerix.tasker_new.chat.model.dto.SupportChatDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The tasker's active support chat. At most one is stored.
 */
open class SupportChatRealm : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var unread: Int = 0
    var supporter: SupportProfileRealm? = null

    companion object {
        /**
         * Missing fields fall back to an empty id and zero unread. A missing supporter leaves
         * supporter null instead of building an empty profile.
         */
        fun fromDto(dto: SupportChatDto): SupportChatRealm {
            return SupportChatRealm().apply {
                id = dto.id ?: ""
                unread = dto.unread ?: 0
                supporter = dto.supporter?.let { SupportProfileRealm.fromDto(it) }
            }
        }
    }
}
