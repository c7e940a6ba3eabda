package com.gallerix.tasker_new.interfaces

/**
 * A free-time row of the schedule was tapped.
 */
interface OnFreeTimeClickListener {
    fun onFreeTimeClick()
}
