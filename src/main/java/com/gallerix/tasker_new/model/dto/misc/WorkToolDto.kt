package com.gallerix.tasker_new.model.dto.misc

/**
 * DTO для инструмента.
 */
data class WorkToolDto(
    val id: Int,
    val name: String?,
    val description: String?,
    val image: String?
)
