package com.gallerix.tasker_new.model.dto.misc

/**
 * Рабочая зона системы.
 * ---
 * Содержит полигон, описывающий границы рабочей области, и её название.
 */
data class WorkingAreaDto(
    val id: Int,
    val name: String,
    val coordinates: List<LatLngDto>?
)
