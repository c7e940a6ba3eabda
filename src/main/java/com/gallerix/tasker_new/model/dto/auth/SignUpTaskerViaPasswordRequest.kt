/*
 * Mutable sign-up payload built empty, filled property by property, and serialized by Gson under
 * the snake_case keys from each SerializedName annotation.
 */
package com.gallerix.tasker_new.model.dto.auth

import com.google.gson.annotations.SerializedName

class SignUpTaskerViaPasswordRequest {
    @SerializedName("avatar_id")
    var avatarId: Int? = null

    /**
     * Stays 0 unless a category id is assigned.
     */
    @SerializedName("tasker_category_id")
    var taskerCategory = 0

    @SerializedName("first_name")
    var firstName = ""

    @SerializedName("last_name")
    var lastName = ""

    /**
     * The Kotlin name differs from its JSON key, birth_date.
     */
    @SerializedName("birth_date")
    var dateOfBirth = ""

    @SerializedName("phone")
    var phone = ""

    @SerializedName("email")
    var email = ""

    @SerializedName("gender")
    var gender = ""

    @SerializedName("password")
    var password = ""

    /**
     * Defaults to PASSWORD, and the social token below starts empty.
     */
    @SerializedName("signup_mode")
    var signupMode = "PASSWORD"

    @SerializedName("social_access_token")
    var socialAccessToken = ""

    @SerializedName("referral_code")
    var referralCode = ""
}
