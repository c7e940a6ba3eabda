/*
 * Keeps a service as a Serializable Realm object, built from its DTO, where a missing id becomes
 * -1 and a missing name becomes empty.
 */
package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.dto.ServiceDto
import io.realm.RealmObject
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also makes the no-argument constructor that Realm
 * needs.
 */
open class ServiceRealm(
    var id: Int = -1,
    var name: String = "",
    var imageUrl: String? = null,
    var unit: String? = null
) : RealmObject(), Serializable {

    companion object {
        fun fromDto(dto: ServiceDto): ServiceRealm {
            return ServiceRealm(
                id = dto.id ?: -1,
                name = dto.name ?: "",
                imageUrl = dto.imageUrl,
                unit = dto.unit
            )
        }
    }
}
