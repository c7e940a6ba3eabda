/*
 * Realm-stored notification settings whose status lists are kept as Int ordinals of
 * NotificationType. Typed availableStatuses and enabledStatuses properties convert these lists on
 * each get and set.
 */
package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.dto.profile.NotificationSettingsDto
import com.gallerix.tasker_new.model.enums.NotificationType
import io.realm.RealmList
import io.realm.RealmObject

open class NotificationSettingsRealm : RealmObject() {
    var id: String = ""
    var label: String = ""

    // Statuses are stored as NotificationType ordinals
    var _availableStatuses: RealmList<Int> = RealmList()
    var _enabledStatuses: RealmList<Int> = RealmList()

    /**
     * Reading maps each stored ordinal back through values(). Reordering NotificationType
     * therefore changes what stored rows mean, and an ordinal past its end throws.
     */
    var availableStatuses: List<NotificationType>
        get() = _availableStatuses.map { NotificationType.values()[it] }
        set(value) {
            _availableStatuses = RealmList<Int>().apply { addAll(value.map { it.ordinal }) }
        }

    var enabledStatuses: List<NotificationType>
        get() = _enabledStatuses.map { NotificationType.values()[it] }
        set(value) {
            _enabledStatuses = RealmList<Int>().apply { addAll(value.map { it.ordinal }) }
        }

    companion object {
        fun fromDto(dto: NotificationSettingsDto): NotificationSettingsRealm {
            return NotificationSettingsRealm().apply {
                id = dto.id ?: ""
                label = dto.label ?: ""
                // valueOf requires each DTO string to match a constant name exactly and throws
                // otherwise. A null list becomes empty.
                availableStatuses = dto.availableTypes?.map { NotificationType.valueOf(it) } ?: emptyList()
                enabledStatuses = dto.enabledTypes?.map { NotificationType.valueOf(it) }?.toMutableList() ?: mutableListOf()
            }
        }
    }
}
