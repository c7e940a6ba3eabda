/*
 * Nullable subscription counters, discount percent and Long created and expiry times, named
 * snake_case.
 */
package com.gallerix.tasker_new.model.dto

data class Subscription(
    var id: Int? = null,
    var used_amount: Int? = null,
    var total_amount: Int? = null,
    var created_at: Long? = null,
    var discount_percent: Int? = null,
    var expires_at: Long? = null
)
