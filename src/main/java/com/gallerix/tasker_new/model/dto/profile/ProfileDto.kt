/*
 * Maps a profile JSON object onto Kotlin properties, using SerializedName to rename snake_case
 * keys; note that birth_date is stored in dateOfBirth.
 */
package com.gallerix.tasker_new.model.dto.profile

import com.google.gson.annotations.SerializedName
import com.gallerix.tasker_new.model.TaskerCategory
import com.gallerix.tasker_new.model.dto.AvatarBadgeDto
import com.gallerix.tasker_new.model.dto.ImageDto

/**
 * Only id is non-null; every other field is nullable.
 */
data class ProfileDto(
    val id: Int,

    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,

    val status: String?,
    val gender: String?,
    val email: String?,
    val phone: String?,

    @SerializedName("birth_date") val dateOfBirth: String?,

    val avatar: ImageDto?,

    @SerializedName("receiving_orders") val receivingOrders: Boolean?,
    val rating: Float?,
    val about: String?,
    @SerializedName("referral_code") val referralCode: String?,
    val iban: String?,
    @SerializedName("avatar_badge") val avatarBadge: AvatarBadgeDto? = null,
    @SerializedName("tasker_category") val taskerCategory: TaskerCategory?
) {
    /**
     * Joins the two parts with one space, and a null part prints as the word null, so "Ann" with a
     * null last name gives "Ann null".
     */
    fun name(): String = "$firstName $lastName"
}
