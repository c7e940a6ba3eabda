package com.gallerix.tasker_new.interfaces

/**
 * Reports a picked hour or minute of an interval's side: position 0 is the start, 1 the end.
 */
interface TimeIntervalSelectionListener {
    fun onHourSelected(intervalPosition: Int, hour: Int)
    fun onMinuteSelected(intervalPosition: Int, minute: Int)
}
