/*
 * Holds optional integer image IDs under snake_case JSON keys through Gson's SerializedName; each
 * field defaults to null, so callers set only the ones they need.
 */
package com.gallerix.tasker_new.model.dto.profile

import com.google.gson.annotations.SerializedName

data class MetaPhotosRequest(
    @SerializedName("avatar_id")
    val avatarId: Int? = null,

    @SerializedName("alcohol_photo_id")
    val alcoholPhotoId: Int? = null,

    @SerializedName("criminal_photo_id")
    val criminalPhotoId: Int? = null
)
