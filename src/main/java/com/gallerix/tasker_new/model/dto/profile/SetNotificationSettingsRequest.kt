/*
 * Builds the body for saving notification settings from the settings stored in Realm. Each
 * setting's id is paired with the names of its enabled channels, in list order. An empty list
 * gives a request with no items.
 */
package com.gallerix.tasker_new.model.dto.profile

import com.gallerix.tasker_new.model.db.NotificationSettingsRealm
import com.google.gson.annotations.SerializedName

/**
 * The channels enabled for each notification setting, as PUT to profile/notification-settings.
 */
data class SetNotificationSettingsRequest(val settings: List<Item>) {

    data class Item(
        val id: String,
        @SerializedName("enabled_types") val enabledTypes: List<String>
    )

    companion object {
        fun fromNotificationsList(list: List<NotificationSettingsRealm>) =
            SetNotificationSettingsRequest(list.map { Item(it.id, it.enabledStatuses.map { type -> type.name }) })
    }
}
