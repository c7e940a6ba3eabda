/*
 * Realm-stored copy of an achievement, built from its DTO by fromDto, which replaces each null
 * field with an empty string, false or -1.
 */
package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.dto.AchievementDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AchievementRealm : RealmObject() {
    @PrimaryKey
    var id: Int = -1
    var title: String = ""
    var description: String = ""
    var badgeTitle: String = ""
    var badgeColor: String = ""
    var iconUrl: String = ""
    var showAsIcon: Boolean = false
    var showAsBadge: Boolean = false

    companion object {
        fun fromDto(dto: AchievementDto): AchievementRealm {
            return AchievementRealm().apply {
                // Every DTO with no id maps to -1, so all of them share the same primary key
                // value.
                id = dto.id ?: -1
                title = dto.title ?: ""
                description = dto.description ?: ""
                badgeTitle = dto.badgeTitle ?: ""
                badgeColor = dto.badgeColor ?: ""
                iconUrl = dto.iconUrl ?: ""
                showAsIcon = dto.showAsIcon ?: false
                showAsBadge = dto.showAsBadge ?: false
            }
        }
    }
}
