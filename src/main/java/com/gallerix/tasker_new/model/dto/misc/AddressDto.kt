package com.gallerix.tasker_new.model.dto.misc

/**
 * An order's or a tasker's address: the text, the comment for the tasker and the point on the map.
 */
data class AddressDto(
    val address: String? = null,
    val comment: String? = null,
    val location: LocationDto? = null
)
