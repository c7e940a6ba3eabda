package com.gallerix.tasker_new.model

/**
 * The profession a tasker signed up with (sent as tasker_category_id at sign-up).
 */
data class TaskerCategory(
    val id: Int,
    val name: String?
)
