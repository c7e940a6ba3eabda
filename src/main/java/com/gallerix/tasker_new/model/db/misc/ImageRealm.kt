package com.gallerix.tasker_new.model.db.misc

import com.gallerix.tasker_new.model.dto.ImageDto
import io.realm.RealmObject
import java.io.Serializable

open class ImageRealm : RealmObject(), Serializable {
    var id: Int = -1
    var url: String = ""

    companion object {
        /**
         * Gson can leave the DTO's non-null types null, so both fields are checked.
         */
        fun fromDto(dto: ImageDto): ImageRealm {
            return ImageRealm().apply {
                id = (dto.id as Int?) ?: -1
                url = (dto.url as String?) ?: ""
            }
        }
    }
}
