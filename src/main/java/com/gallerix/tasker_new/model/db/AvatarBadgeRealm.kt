/*
 * Realm-stored badge color and title. fromDto turns null DTO fields into empty strings, and the
 * class has no primary key.
 */
package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.dto.AvatarBadgeDto
import io.realm.RealmObject

open class AvatarBadgeRealm : RealmObject() {
    var color: String = ""
    var title: String = ""

    companion object {
        fun fromDto(dto: AvatarBadgeDto): AvatarBadgeRealm {
            return AvatarBadgeRealm().apply {
                color = dto.color ?: ""
                title = dto.title ?: ""
            }
        }
    }
}
