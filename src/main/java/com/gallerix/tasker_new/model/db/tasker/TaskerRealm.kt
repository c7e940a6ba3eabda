/*
 * Maps a TaskerDto into a Realm object keyed by id. Each missing field becomes an empty string,
 * zero, false or an empty list, so only address, city, avatar and rating stay nullable. fullName,
 * displayRating and toString build display text from the stored fields.
 */
package com.gallerix.tasker_new.model.db.tasker

import com.gallerix.tasker_new.model.db.misc.AddressRealm
import com.gallerix.tasker_new.model.db.misc.CityRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm
import com.gallerix.tasker_new.model.dto.tasker.TaskerDto

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TaskerRealm(
    @PrimaryKey
    var id: Int = -1,
    var email: String = "",
    var phone: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var gender: String = "",
    var birthDate: String = "",
    var address: AddressRealm? = null,
    var city: CityRealm? = null,
    var avatar: ImageRealm? = null,
    var tools: RealmList<WorkToolRealm> = RealmList(),
    var rating: Float? = null,
    var reviewsCount: Int = 0,
    var description: String = "",
    var ordersCount: Int = 0,
    var isElite: Boolean = false,
    var achievements: RealmList<String> = RealmList()
) : RealmObject() {
    fun fullName() = "$firstName $lastName"
    /**
     * A null rating shows as a dash; otherwise it gets one decimal in the default locale, so 4.27
     * becomes "4.3".
     */
    fun displayRating() = rating?.let { "%.1f".format(it) } ?: "—"
    override fun toString(): String {
        return "{ Tasker Name: ${fullName()},\nTasker Address: $address }"
    }
    companion object {
        fun fromDTO(dto: TaskerDto): TaskerRealm {
            val res = TaskerRealm()
            res.id = dto.id ?: -1
            res.email = dto.email ?: ""
            // trimStart drops every leading plus sign, so "+123" is stored as "123"; a null phone
            // becomes an empty string.
            res.phone = dto.phone.orEmpty().trimStart('+')
            res.firstName = dto.firstName ?: ""
            res.lastName = dto.lastName ?: ""
            res.gender = dto.gender ?: ""
            res.birthDate = dto.birthDate ?: ""

            // The dto's own id is passed with the address, and it may be null here even though
            // res.id has already fallen back to -1.
            val address = dto.address?.let { AddressRealm.fromDTO(it, dto.id) }
            res.address = address

            val city = dto.city?.let { CityRealm.fromDTO(it) }
            res.city = city

            res.avatar = dto.avatar?.let { ImageRealm.fromDto(it) }

            // Null entries are filtered out before mapping, and a null list becomes an empty one,
            // so tools is never null; achievements below follows the same rule.
            res.tools = dto.tools?.let { tools ->
                RealmList<WorkToolRealm>().apply { addAll(tools.filterNotNull().map { WorkToolRealm.fromDto(it) }) }
            } ?: RealmList<WorkToolRealm>()

            res.rating = dto.rating
            res.reviewsCount = dto.reviewsCount ?: 0
            res.description = dto.description ?: ""
            res.ordersCount = dto.ordersCount ?: 0
            res.isElite = dto.isElite ?: false

            res.achievements = dto.achievements?.let { achievements ->
                RealmList<String>().apply { addAll(achievements.filterNotNull()) }
            } ?: RealmList<String>()

            return res
        }
    }
}
