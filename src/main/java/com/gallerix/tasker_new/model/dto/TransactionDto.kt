/*
 * Holds one transaction entry; only id is non-null, the other fields are nullable.
 */
package com.gallerix.tasker_new.model.dto

data class TransactionDto(
    val id: Int,
    val icon: String?,
    val text: String?,
    val amount: Float?,
    val datetime: Long?
)
