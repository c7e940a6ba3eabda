package com.gallerix.tasker_new.model.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What is known of a tasker before the account exists: the details a social network gave (to
 * pre-fill the sign-up form) or the ones typed into it. Passed between the sign-up screens as an
 * Intent extra. The date of birth is in the server form ("yyyy-MM-dd"); empty when unknown.
 */
data class TempProfile(
    @SerializedName("first_name") var name: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("birth_date") var dateOfBirth: String = "",
    @SerializedName("email") var email: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("phone") var phoneNumber: String? = null
) : Serializable
