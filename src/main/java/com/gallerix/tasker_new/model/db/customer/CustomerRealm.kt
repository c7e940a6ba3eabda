/*
 * Holds a customer as Realm stores it. fromDto turns every missing name, gender or phone into an
 * empty string, while a missing avatar stays null.
 */
package com.gallerix.tasker_new.model.db.customer

import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.dto.customer.CustomerDto
import io.realm.RealmObject
import java.io.Serializable

open class CustomerRealm : RealmObject(), Serializable {
    var firstName: String = ""
    var lastName: String = ""
    var gender: String = ""
    var phone: String = ""
    var avatar: ImageRealm? = null

    /**
     * Joins the two names with one space, so an empty last name leaves a trailing space: firstName
     * "A" and lastName "" give "A ".
     */
    fun fullName() = "$firstName $lastName"

    companion object {
        fun fromDto(dto: CustomerDto): CustomerRealm {
            return CustomerRealm().apply {
                firstName = dto.firstName ?: ""
                lastName = dto.lastName ?: ""
                gender = dto.gender ?: ""
                phone = dto.phone ?: ""
                avatar = dto.avatar?.let { ImageRealm.fromDto(it) }
            }
        }
    }
}
