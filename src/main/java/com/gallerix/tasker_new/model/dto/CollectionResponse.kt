/*
 * Generic list wrapper whose collection defaults to null when none is given.
 */
package com.gallerix.tasker_new.model.dto

data class CollectionResponse<T>(
    val collection: List<T>? = null
)
