package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.local.WorkingDayTimeInterval

/**
 * A working interval row was tapped, or its delete icon.
 */
interface OnTimeIntervalClickListener {
    fun onTimeIntervalClicked(interval: WorkingDayTimeInterval)
    fun onDeleteIntervalClicked(interval: WorkingDayTimeInterval)
}
