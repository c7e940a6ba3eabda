/*
 * Immutable promo entry whose image, title and description may be null.
 */
package com.gallerix.tasker_new.model.local

data class PromoCompany(
    val id: Int,
    val image: String?,
    val title: String?,
    val description: String?
)
