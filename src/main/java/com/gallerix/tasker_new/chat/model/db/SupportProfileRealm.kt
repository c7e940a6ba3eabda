package com.gallerix.tasker_new.chat.model.db

import com.gallerix.tasker_new.chat.model.dto.SupportProfileDto
import io.realm.RealmObject

/**
 * The support agent of the support chat. avatar is an image URL.
 */
open class SupportProfileRealm : RealmObject() {
    var id: Int = -1
    var name: String = ""
    var avatar: String? = null

    companion object {
        fun fromDto(dto: SupportProfileDto): SupportProfileRealm {
            return SupportProfileRealm().apply {
                id = dto.id ?: -1
                name = dto.name ?: ""
                avatar = dto.avatar
            }
        }
    }
}
