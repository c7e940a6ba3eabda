package com.gallerix.tasker_new.model.dto.misc

/**
 * Ответ сервера со списком инструментов.
 */
data class WorkToolsResponse(
    val list: List<WorkToolDto>?
)
