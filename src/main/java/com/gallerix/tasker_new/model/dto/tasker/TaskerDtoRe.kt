package com.gallerix.tasker_new.model.dto.tasker

/**
 * The tasker of an order as OrderDtoRe carries it. Nothing reads its fields; like OrderDtoRe's
 * other parts, untyped values stay Any.
 */
data class TaskerDtoRe(
    val id: Int,
    val first_name: String?,
    val last_name: String?,
    val avatar: Any?
)
