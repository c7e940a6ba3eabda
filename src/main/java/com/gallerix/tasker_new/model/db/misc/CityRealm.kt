/*
 * A city as fromDTO copies it: a missing id becomes -1 and a missing name becomes an empty string.
 */
package com.gallerix.tasker_new.model.db.misc

import com.gallerix.tasker_new.model.dto.misc.CityDto
import io.realm.RealmObject
import java.io.Serializable

open class CityRealm : RealmObject(), Serializable {
    var id: Int = -1
    var name: String = ""

    companion object {
        fun fromDTO(dto: CityDto): CityRealm {
            return CityRealm().apply {
                id = dto.id ?: -1
                name = dto.name ?: ""
            }
        }
    }
}
