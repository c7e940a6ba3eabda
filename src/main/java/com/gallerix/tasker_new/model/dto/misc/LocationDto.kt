/*
 * Holds a latitude and longitude as nullable Floats, both null by default.
 */
package com.gallerix.tasker_new.model.dto.misc

class LocationDto(
        var lat: Float? = null,
        var lng: Float? = null
)
