/*
 * Holds a tasker's profile as parsed by Gson, nesting address, city, avatar image and work-tool
 * DTOs.
 */
package com.gallerix.tasker_new.model.dto.tasker

import com.google.gson.annotations.SerializedName
import com.gallerix.tasker_new.model.dto.ImageDto
import com.gallerix.tasker_new.model.dto.misc.AddressDto
import com.gallerix.tasker_new.model.dto.misc.CityDto
import com.gallerix.tasker_new.model.dto.misc.WorkToolDto

/**
 * Every property is nullable, so a key missing from the JSON leaves that field null; annotated
 * fields bind to snake_case keys, and the rest bind by their own name.
 */
data class TaskerDto(
    var id: Int?,
    var email: String?,
    var phone: String?,

    @SerializedName("first_name")
    var firstName: String?,

    @SerializedName("last_name")
    var lastName: String?,

    var gender: String?,

    @SerializedName("birth_date")
    var birthDate: String?,

    var address: AddressDto?,
    var city: CityDto?,
    var avatar: ImageDto?,
    var tools: List<WorkToolDto>?,
    var rating: Float?,

    @SerializedName("reviews_count")
    var reviewsCount: Int?,

    var description: String?,

    @SerializedName("orders_count")
    var ordersCount: Int?,

    @SerializedName("is_elite")
    var isElite: Boolean?,
    var achievements: List<String>?,
)
