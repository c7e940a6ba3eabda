/*
 * Pairs a city id with its name; both may be null.
 */
package com.gallerix.tasker_new.model.dto.misc

data class CityDto(
        var id: Int?,
        var name: String?
)
