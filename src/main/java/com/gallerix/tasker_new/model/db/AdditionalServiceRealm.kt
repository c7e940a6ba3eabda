package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.dto.AdditionalServiceDto
import io.realm.RealmObject
import java.io.Serializable

/**
 * An extra charge of an order, shown as its own receipt row.
 */
open class AdditionalServiceRealm : RealmObject(), Serializable {
    var name: String = ""
    var cost: Double = 0.0

    companion object {
        fun fromDto(dto: AdditionalServiceDto): AdditionalServiceRealm {
            return AdditionalServiceRealm().apply {
                name = dto.name ?: ""
                cost = dto.cost ?: 0.0
            }
        }
    }
}
