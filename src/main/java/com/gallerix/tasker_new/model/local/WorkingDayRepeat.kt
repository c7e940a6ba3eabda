package com.gallerix.tasker_new.model.local

import com.gallerix.tasker_new.model.DayOfWeekEnum

/**
 * Whether a working day repeats on one day of the week.
 */
class WorkingDayRepeat(
    var dayOfWeek: DayOfWeekEnum? = null,
    var isSelected: Boolean = false
)
