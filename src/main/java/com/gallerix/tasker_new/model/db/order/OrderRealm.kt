/*
 * Holds one order as a Realm record, built from an OrderDto by fromDto, which converts each nested
 * DTO through that type's own factory and fills gaps with defaults. The status is stored as an
 * enum ordinal in _status and read back through status, whose setter also resets viewed.
 * isChatEnabled depends on isValidWarranty, which compares warrantyEndAt with the current time in
 * epoch seconds.
 */
package com.gallerix.tasker_new.model.db.order

import com.gallerix.tasker_new.model.db.AdditionalServiceRealm
import com.gallerix.tasker_new.model.db.ReviewRealm
import com.gallerix.tasker_new.model.db.ServiceRealm
import com.gallerix.tasker_new.model.db.SubscriptionRealm
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.customer.CustomerRealm
import com.gallerix.tasker_new.model.db.misc.AddressRealm
import com.gallerix.tasker_new.model.db.tasker.TaskerRealm
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.enums.OrderStatus

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class OrderRealm : RealmObject(), Serializable {

    @PrimaryKey
    var id: Int = -1

    /**
     * Holds the ordinal of an OrderStatus constant, so reordering the enum changes how stored rows
     * are read, and a stored value outside the enum's range makes the status getter throw.
     */
    var _status: Int = OrderStatus.default.ordinal
    var status: OrderStatus
        get() = OrderStatus.values()[_status]
        set(value) {
            _status = value.ordinal
            // Every status assignment overwrites viewed with that status's isViewed, so a
            // different viewed value must be set after status.
            viewed = value.isViewed
        }

    var viewed: Boolean = false

    var address: AddressRealm? = null
    var datetime: Long? = null
    var services: RealmList<ServiceRealm> = RealmList()
    var additionalServices: RealmList<AdditionalServiceRealm> = RealmList()
    var price: Float? = null
    var promoDiscount: Float? = null
    var createdAt: Long? = null
    var tasks: RealmList<TaskRealm> = RealmList()
    var tasker: TaskerRealm? = null
    var taskerFeedback: ReviewRealm? = null
    var taskerBeginAt: Long? = null
    var completedAt: Long? = null
    var customer: CustomerRealm? = null
    var subscription: SubscriptionRealm? = null
    var orientedWorkingTime: Int? = null
    var factWorkingTime: Int? = null
    var complaint: String? = null
    var onWarranty: Boolean = false
    var warrantyEndAt: Long? = null

    var chatId: String = ""
    val isChatEnabled: Boolean
        get() = (isValidWarranty && status == OrderStatus.COMPLETED) || !(status in listOf(OrderStatus.COMPLETED, OrderStatus.CANCELLED))

    val isValidWarranty: Boolean
        get() = onWarranty && ((warrantyEndAt?.minus(System.currentTimeMillis()/1000) ?: 0) > 0)

    var hasTransportationFee: Boolean = false
    var transportationFee: Float = 0f
    var hasEveningCost: Boolean = false
    var eveningCost: Double = 0.0

    companion object {

        fun fromDto(dto: OrderDto): OrderRealm {
            return OrderRealm().apply {
                id = dto.id ?: -1
                // viewed is not copied from the DTO, so it always follows the isViewed of the
                // mapped status.
                status = dto.status?.let { OrderStatus.fromNetworkValue(it) } ?: OrderStatus.default
                datetime = dto.datetime
                // The order's own id, which may be null, is passed to the address factory.
                address = dto.address?.let { AddressRealm.fromDTO(it, dto.id) }
                dto.services?.let {
                    services.addAll(it.map { ServiceRealm.fromDto(it) })
                }
                price = dto.price
                createdAt = dto.createdAt
                // Unlike services and additionalServices, tasks is mapped without a null check.
                tasks.addAll(dto.tasks.map { TaskRealm.fromDto(it) })
                tasker = dto.tasker?.let { TaskerRealm.fromDTO(it) }
                taskerFeedback = dto.taskerFeedback?.let { ReviewRealm.fromDTO(it) }
                taskerBeginAt = dto.taskerBeginAt
                completedAt = dto.completedAt
                customer = dto.customer?.let { CustomerRealm.fromDto(it) }
                orientedWorkingTime = dto.orientedWorkingTime
                factWorkingTime = dto.factWorkingTime
                complaint = dto.complaint
                onWarranty = dto.onWarranty
                warrantyEndAt = dto.warrantyEndAt
                subscription = dto.subscription?.let { SubscriptionRealm.fromDto(it) }
                dto.additionalServices?.let {
                    additionalServices.addAll(it.map { AdditionalServiceRealm.fromDto(it) })
                }
                chatId = dto.chatId ?: ""
                hasTransportationFee = dto.hasTransportationFee
                transportationFee = dto.transportationFee ?: 0f
                // Only the value 1 counts as true, and any other value counts as false.
                hasEveningCost = dto.hasEveningCost == 1
                eveningCost = dto.eveningFee ?: 0.0
                promoDiscount = dto.promoCodeDiscount
            }
        }
    }

    override fun toString(): String {
        // Prints only id, viewed, address and tasker.
        return "id: $id\nviewed: $viewed\naddress: $address\ntasker: $tasker"
    }

}
