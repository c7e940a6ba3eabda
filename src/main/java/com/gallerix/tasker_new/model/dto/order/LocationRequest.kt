package com.gallerix.tasker_new.model.dto.order

import com.gallerix.tasker_new.model.dto.misc.LocationDto

/**
 * Объект-запрос для отправки данных о текущем расположении поддера.
 */
data class LocationRequest(
    val location: LocationDto
)
