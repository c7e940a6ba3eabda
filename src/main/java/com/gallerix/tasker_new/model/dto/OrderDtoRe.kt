/*
 * Holds one order as nested immutable data classes: the order itself, its address, customer, flow,
 * the list of ordered services and the assigned tasker. Each data class gets equality, hashing and
 * copy over all of its constructor properties.
 */
package com.gallerix.tasker_new.model.dto

import com.gallerix.tasker_new.model.dto.tasker.TaskerDtoRe

/**
 * Many fields are typed Any, so any non-null value fits them. No field is nullable, so every one
 * must be supplied when an instance is built.
 */
data class OrderDtoRe(
    val address: Address,
    val chat_id: Any,
    val completed_at: Any,
    val created_at: Int,
    val customer: Customer,
    val customer_feedback: Any,
    val datetime: Any,
    val fact_working_time: Any,
    val flow: Flow,
    val id: Int,
    val on_warranty: Boolean,
    val oriented_working_time: Int,
    val price: Any,
    val services: List<Service>,
    val status: String,
    val status_read: Boolean,
    val tasker: TaskerDtoRe,
    val tasker_begin_at: Any,
    val tasker_competed_at: Any,
    val tasker_feedback: Any,
    val tasks_ordered: Int,
    val time: Any,
    val warranty_end_at: Any,
    val working_time: Int
) {
    /**
     * All three fields are Any, so their shape is not fixed here.
     */
    data class Address(
        val address: Any,
        val comment: Any,
        val location: Any
    )

    data class Customer(
        val avatar: Any,
        val birth_date: Any,
        val city: Any,
        val first_name: String,
        val gender: String,
        val id: Int,
        val last_name: String,
        val phone: String
    )

    /**
     * subscriptions_enabled is an Int rather than a Boolean, so callers must compare it
     * numerically.
     */
    data class Flow(
        val description: Any,
        val id: Int,
        val subscriptions_enabled: Int,
        val type: String
    )

    data class Service(
        val duration: Int,
        val id: Int,
        val image: String,
        val name: String,
        val unit: String
    )
}
