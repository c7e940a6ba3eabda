/*
 * Image entry holding a required numeric id and a nullable url.
 */
package com.gallerix.tasker_new.model.portfolio

data class ImageResponse(
        val id: Int,
        val url: String?
)
