/*
 * Copies a work tool from its DTO, keyed by the server's id. A missing name or description becomes
 * an empty string.
 */
package com.gallerix.tasker_new.model.db.misc

import com.gallerix.tasker_new.model.dto.misc.WorkToolDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

/**
 * Serializable, since the selected tools travel in a Bundle.
 */
open class WorkToolRealm : RealmObject(), Serializable {
    @PrimaryKey
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var image: String? = null
    /**
     * fromDto never sets this field, so every tool built from a DTO starts unselected.
     */
    var isSelected: Boolean = false

    companion object {
        fun fromDto(dto: WorkToolDto): WorkToolRealm {
            return WorkToolRealm().apply {
                id = dto.id
                name = dto.name ?: ""
                description = dto.description ?: ""
                image = dto.image
            }
        }
    }
}
