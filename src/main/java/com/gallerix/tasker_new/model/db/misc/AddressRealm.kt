package com.gallerix.tasker_new.model.db.misc

import com.gallerix.tasker_new.model.dto.misc.AddressDto
import io.realm.RealmObject
import java.io.Serializable

/**
 * An order's or a tasker's address. id is the id of its owner, as fromDTO got it.
 */
open class AddressRealm : RealmObject(), Serializable {
    var id: Int? = null
    var address: String = ""
    var comment: String = ""
    var location: LocationRealm? = null

    companion object {
        fun fromDTO(dto: AddressDto, id: Int?): AddressRealm {
            return AddressRealm().apply {
                this.id = id
                address = dto.address ?: ""
                comment = dto.comment ?: ""
                location = dto.location?.let { LocationRealm.fromDto(it) }
            }
        }
    }
}
