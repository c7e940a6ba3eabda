/*
 * Wraps a tasker's free-time intervals, read by Gson from the "tasker_free_time" key.
 */
package com.gallerix.tasker_new.model.dto.tasker

import com.google.gson.annotations.SerializedName

data class TaskerFreeTimeResponse(

    @SerializedName("tasker_free_time")
    val taskerFreeTime: List<TaskerFreeTimeIntervalDto>?,

    )
