package com.gallerix.tasker_new.model.dto.working_day

/**
 * One working interval, "HH:mm" to "HH:mm".
 */
class WorkingDayIntervalDto(
    var start: String = "",
    var end: String = ""
)
