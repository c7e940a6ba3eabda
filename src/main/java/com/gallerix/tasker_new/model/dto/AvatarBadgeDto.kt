package com.gallerix.tasker_new.model.dto

/**
 * The badge drawn over the profile's avatar: its text and its colour ("#RRGGBB").
 */
data class AvatarBadgeDto(
    val color: String?,
    val title: String?
)
