package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.local.WorkingDayRepeat

/**
 * A day of the week was tapped in a working day's repeat choice.
 */
interface OnRepeatClickListener {
    fun onRepeatClick(repeat: WorkingDayRepeat)
}
