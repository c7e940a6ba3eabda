/*
 * Reads three nullable ImageDto entries from the snake_case keys avatar, alcohol_photo and
 * criminal_photo.
 */
package com.gallerix.tasker_new.model.dto.profile

import com.google.gson.annotations.SerializedName
import com.gallerix.tasker_new.model.dto.ImageDto

data class MetaPhotosResponse(
    @SerializedName("avatar")
    val avatar: ImageDto?,

    @SerializedName("alcohol_photo")
    val alcoholPhoto: ImageDto?,

    @SerializedName("criminal_photo")
    val criminalPhoto: ImageDto?
)
