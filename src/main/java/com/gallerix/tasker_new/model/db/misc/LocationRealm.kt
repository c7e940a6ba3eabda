package com.gallerix.tasker_new.model.db.misc

import com.gallerix.tasker_new.model.dto.misc.LocationDto
import io.realm.RealmObject
import java.io.Serializable

/**
 * The point of an address on the map. Either coordinate may be missing.
 */
open class LocationRealm : RealmObject(), Serializable {
    var lat: Float? = null
    var lng: Float? = null

    companion object {
        fun fromDto(dto: LocationDto): LocationRealm {
            return LocationRealm().apply {
                lat = dto.lat
                lng = dto.lng
            }
        }
    }
}
