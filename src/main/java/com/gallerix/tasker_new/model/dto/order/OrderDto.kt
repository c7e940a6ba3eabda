/*
 * Holds one order as Gson reads it from JSON, with snake_case keys mapped through @SerializedName
 * and nested customer, tasker, address, services and tasks. getStartTime and getEndTime turn the
 * second-based datetime and orientedWorkingTime into HH:mm strings. statusEnum converts the raw
 * status string into OrderStatus.
 */
package com.gallerix.tasker_new.model.dto.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gallerix.tasker_new.model.dto.AdditionalServiceDto
import com.gallerix.tasker_new.model.dto.ReviewDto
import com.gallerix.tasker_new.model.dto.ServiceDto
import com.gallerix.tasker_new.model.dto.Subscription
import com.gallerix.tasker_new.model.dto.TaskDto
import com.gallerix.tasker_new.model.dto.customer.CustomerDto
import com.gallerix.tasker_new.model.dto.misc.AddressDto
import com.gallerix.tasker_new.model.dto.tasker.TaskerDto
import com.gallerix.tasker_new.model.enums.OrderStatus
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * DTO для заказов.
 */
class OrderDto : Serializable, Parcelable {
    var id: Int? = null
    var customer: CustomerDto? = null
    var tasker: TaskerDto? = null
    var address: AddressDto? = null
    var price: Float? = null
    /**
     * Start of the order in epoch seconds; getStartTime and getEndTime multiply it by 1000 before
     * building a Date.
     */
    var datetime: Long? = null
    @SerializedName("created_at")
    var createdAt: Long? = null
    @SerializedName("completed_at")
    var completedAt: Long? = null
    var status: String? = null
    var complaint: String? = null
    var services: List<ServiceDto>? = null
    @SerializedName("chat_id")
    val chatId: String = ""
    @SerializedName("tasker_begin_at")
    var taskerBeginAt: Long? = null

    @SerializedName("tasker_feedback")
    var taskerFeedback: ReviewDto? = null
    
    /**
     * getEndTime adds this planned duration to datetime; both are in seconds, so their sum is
     * converted to milliseconds once.
     */
    @SerializedName("oriented_working_time")
    var orientedWorkingTime: Int? = null // in seconds

    @SerializedName("fact_working_time")
    var factWorkingTime: Int? = null

    @SerializedName("on_warranty")
    var onWarranty: Boolean = false

    @SerializedName("warranty_end_at")
    var warrantyEndAt: Long? = null

    @SerializedName("additional_services")
    var additionalServices: List<AdditionalServiceDto>? = null

    var tasks: List<TaskDto> = emptyList()

    /**
     * The fee fields below have private setters, so other code can read them, but only this class
     * or Gson's reflective field writes can change them.
     */
    @SerializedName(value = "has_special_cost")
    var hasTransportationFee: Boolean = false
        private set
    @SerializedName(value = "special_cost")
    var transportationFee: Float? = null
        private set
    @SerializedName(value = "has_evening_cost")
    var hasEveningCost: Int? = null
        private set
    @SerializedName(value = "evening_cost")
    var eveningFee: Double? = null
        private set
    @SerializedName(value = "promocode_discount")
    var promoCodeDiscount: Float? = null
        private set

    @SerializedName(value = "subscription")
    var subscription: Subscription? = null
        private set

    /**
     * Formatted start time of the order in 24H "HH:mm" format.
     */
    fun getStartTime(): String {
        // SimpleDateFormat formats in the device's default time zone, so the same datetime can
        // show different hours on different devices; datetime must be non-null or !! throws.
        val sdf = SimpleDateFormat("HH:mm")
        val start = datetime!! * 1000L
        return sdf.format(Date(start))
    }

    /**
     * Formatted end time of the order in 24H "HH:mm" format, based on oriented
     * working time.
     */
    fun getEndTime(): String {
        val sdf = SimpleDateFormat("HH:mm")
        // Example: datetime 3600 and orientedWorkingTime 5400 give 9000 s, which is 9,000,000 ms,
        // shown as 02:30 in UTC; this throws if either field is null.
        val end = (datetime!! + orientedWorkingTime!!) * 1000L
        return sdf.format(Date(end))
    }

    /**
     * Returns this order status as an enum for simplifying the use and comparison
     * [OrderStatus].
     */
    val statusEnum: OrderStatus get() {
        // A null status is passed as an empty string, and any value the lookup cannot map becomes
        // PENDING, so this never returns null.
        return OrderStatus.fromNetworkValue(status ?: "") ?: OrderStatus.PENDING
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<OrderDto> {
        override fun createFromParcel(parcel: Parcel): OrderDto {
            parcel.readInt()
            return OrderDto()
        }

        override fun newArray(size: Int): Array<OrderDto?> {
            return arrayOfNulls(size)
        }
    }
}
