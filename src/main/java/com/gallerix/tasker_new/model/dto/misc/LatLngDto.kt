package com.gallerix.tasker_new.model.dto.misc

/**
 * One vertex of a working area's polygon.
 */
data class LatLngDto(
    val latitude: Double,
    val longitude: Double
)
