/*
 * Pairs an image's numeric id with its url string.
 */
package com.gallerix.tasker_new.model.dto

data class ImageDto(val id: Int, val url: String)
