/*
 * Nullable id, name and image URL, read from the image key.
 */
package com.gallerix.tasker_new.model.dto

import com.google.gson.annotations.SerializedName

data class ServiceShortDto(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("image") var imageUrl: String? = null
)
