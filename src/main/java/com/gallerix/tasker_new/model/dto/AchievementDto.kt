/*
 * Holds one achievement parsed from JSON, with Gson @SerializedName mapping snake_case keys such
 * as badge_color and show_as_icon onto these properties.
 */
package com.gallerix.tasker_new.model.dto

import com.google.gson.annotations.SerializedName

data class AchievementDto(
    var id: Int?,
    var title: String?,
    var description: String?,
    @SerializedName("badge_title") var badgeTitle: String?,
    @SerializedName("badge_color") var badgeColor: String?,
    @SerializedName("icon") var iconUrl: String?,
    @SerializedName("show_as_icon") var showAsIcon: Boolean?,
    @SerializedName("show_as_badge") var showAsBadge: Boolean?
)
