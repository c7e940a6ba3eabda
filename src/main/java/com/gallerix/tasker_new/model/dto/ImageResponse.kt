/*
 * Wraps an optional ImageDto under the image key.
 */
package com.gallerix.tasker_new.model.dto

data class ImageResponse(val image: ImageDto?)
