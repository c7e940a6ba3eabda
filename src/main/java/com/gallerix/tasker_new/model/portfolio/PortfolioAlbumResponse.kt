/*
 * Portfolio entry parsed by Gson, where is_album marks an album that may carry a nested list of
 * images.
 */
package com.gallerix.tasker_new.model.portfolio

import com.google.gson.annotations.SerializedName

/**
 * Only id and url are var, so only they can be reassigned after parsing.
 */
data class PortfolioAlbumResponse(
    var id: Int? = null,
    val name: String?,
    @SerializedName("is_album")
    val isAlbum: Boolean = false,
    var url: String? = null,
    val images: List<ImageResponse>?
)
