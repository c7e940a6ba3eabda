package com.gallerix.tasker_new.model.dto.profile

import com.google.gson.annotations.SerializedName

/**
 * One notification setting: the channels (NotificationType names) it offers and those turned on.
 */
data class NotificationSettingsDto(
    val id: String?,
    val label: String?,
    @SerializedName("available_types")
    val availableTypes: List<String>?,
    @SerializedName("enabled_types")
    val enabledTypes: List<String>?
)
