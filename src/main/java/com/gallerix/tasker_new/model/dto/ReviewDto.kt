/*
 * Review whose vars all keep private setters, so Kotlin code reads but cannot change them, and
 * created_at maps onto createdAt.
 */
package com.gallerix.tasker_new.model.dto

import com.google.gson.annotations.SerializedName
import com.gallerix.tasker_new.model.dto.profile.ProfileDto

class ReviewDto {
    /**
     * Unlike the others, id defaults to 0 rather than null.
     */
    val id: Int? = 0
    var secret: String? = null
        private set
    var rating: Float? = null
        private set
    var author: ProfileDto? = null
        private set
    var text: String? = null
        private set
    @SerializedName("created_at")
    var createdAt: Long? = null
        private set
}
