/*
 * Request body that wraps a list of TaskRequest entries under tasks.
 */
package com.gallerix.tasker_new.model.dto.order

data class TasksRequest(
    var tasks: List<TaskRequest>
)
