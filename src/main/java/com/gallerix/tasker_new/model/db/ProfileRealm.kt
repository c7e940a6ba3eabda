/*
 * Stores one user profile as a Realm object keyed by id, and builds it from a ProfileDto in
 * fromDto. fromDto replaces each null text field with an empty string, a null flag with false and
 * a null rating with 0. Fields that fromDto does not set keep their initial values: status,
 * criminalPhoto, alcoholPhoto and reviewStats.
 */
package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm
import com.gallerix.tasker_new.model.dto.profile.ProfileDto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ProfileRealm: RealmObject() {

    @PrimaryKey
    open var id: Int = 0
    open var gender: String = ""
    open var firstName: String = ""
    open var lastName: String = ""
    open var status: String = ""
    open var email: String = ""
    open var phoneNumber: String = ""
    open var infoAboutUser: String = ""
    open var dateOfBirth: String = ""
    open var receivingOrders: Boolean = false
    open var referralCode: String = ""
    open var rating: Float = 0f
    open var avatar: ImageRealm? = null
    open var avatarBadge: AvatarBadgeRealm? = null
    open var criminalPhoto: ImageRealm? = null
    open var alcoholPhoto: ImageRealm? = null
    open var iban: String? = null
    open var reviewStats: ReviewStatsRealm? = null

    /**
     * Runs after the property initializers, so every new instance starts with id 1111 and empty
     * strings until fromDto or another caller assigns them.
     */
    init {
        id = 1111
        gender = ""
        status = ""
        firstName = ""
        lastName = ""
        email = ""
        phoneNumber = ""
        dateOfBirth = ""
        referralCode = ""
        infoAboutUser = ""
    }

    /**
     * Joins the two names with one space even when a part is empty, so "Ann" and "" give "Ann ".
     */
    fun fullName(): String {
        return "$firstName $lastName"
    }

    companion object {
        fun fromDto(dto: ProfileDto): ProfileRealm {
            val profile = ProfileRealm()
            profile.id = dto.id
            profile.gender = dto.gender ?: ""
            profile.firstName = dto.firstName ?: ""
            profile.lastName = dto.lastName ?: ""
            profile.email = dto.email ?: ""
            // Drops every leading plus sign, so "+4912" is stored as "4912", and a null phone
            // becomes "".
            profile.phoneNumber = (dto.phone ?: "").trimStart('+')
            profile.dateOfBirth = dto.dateOfBirth ?: ""
            profile.receivingOrders = dto.receivingOrders ?: false
            profile.rating = dto.rating ?: 0f
            profile.avatar = dto.avatar?.let { ImageRealm.fromDto(it) }
            profile.infoAboutUser = dto.about ?: ""
            profile.referralCode = dto.referralCode ?: ""
            profile.iban = dto.iban
            profile.avatarBadge = dto.avatarBadge?.let { AvatarBadgeRealm.fromDto(it) }
            return profile
        }
    }
}
