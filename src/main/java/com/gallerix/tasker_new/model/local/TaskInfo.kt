package com.gallerix.tasker_new.model.local

import com.gallerix.tasker_new.model.dto.ServiceDto

/**
 * A task the tasker is putting together for an order: the service, how many units, the problem's
 * description and the photos' addresses.
 */
data class TaskInfo(
    var service: ServiceDto? = null,
    var quantity: Int = 1,
    var description: String = "",
    var images: MutableList<String> = mutableListOf()
)
