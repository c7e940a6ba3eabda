package com.gallerix.tasker_new.model.dto.tasker

/**
 * One free interval of the tasker's day, "HH:mm" to "HH:mm".
 */
data class TaskerFreeTimeIntervalDto(
    val start: String,
    val end: String
)
