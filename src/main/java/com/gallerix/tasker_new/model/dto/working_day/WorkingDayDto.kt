package com.gallerix.tasker_new.model.dto.working_day

/**
 * A working day as the server sends and takes it: the date, its intervals, and one repeat flag
 * per day of the week, by the day's position on the server.
 */
class WorkingDayDto(
    var date: String? = null,
    var intervals: List<WorkingDayIntervalDto> = listOf(),
    var repeat: MutableList<Boolean> = MutableList(7) { false }
)
