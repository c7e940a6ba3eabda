/*
 * Wraps the single image that an upload response returns under its image key.
 */
package com.gallerix.tasker_new.model.portfolio

data class UploadImageResponse(
        val image: ImageResponse
)
