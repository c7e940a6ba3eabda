/*
 * Gson request body that sends image ids under image_ids, plus an album_id that is null unless
 * given.
 */
package com.gallerix.tasker_new.model.portfolio

import com.google.gson.annotations.SerializedName

data class CreatePortfolioImageRequest(
        @SerializedName("image_ids") val imageIds: List<Int>,
        @SerializedName("album_id") val albumId: Int? = null
)
