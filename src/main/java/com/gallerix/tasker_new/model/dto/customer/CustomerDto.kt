/*
 * Holds a customer's profile fields, all nullable, for Gson; first_name and last_name map to
 * camelCase properties, and the avatar is nested as an ImageDto.
 */
package com.gallerix.tasker_new.model.dto.customer

import com.google.gson.annotations.SerializedName
import com.gallerix.tasker_new.model.dto.ImageDto

data class CustomerDto (
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName: String?,
        val status: String?,
        val gender: String?,
        val email: String?,
        val phone: String?,
        val avatar: ImageDto?
)
