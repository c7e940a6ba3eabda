package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.local.WorkingDayTimeInterval
import com.gallerix.tasker_new.view.AddTimeIntervalView
import moxy.InjectViewState

/**
 * Holds the interval that AddTimeIntervalActivity builds from its pickers.
 */
@InjectViewState
class AddTimeIntervalPresenter : BasePresenter<AddTimeIntervalView>() {

    private val interval = WorkingDayTimeInterval()

    fun isStartTimeSet(): Boolean = interval.startHour != null && interval.startMinute != null

    fun isEndTimeSet(): Boolean = interval.endHour != null && interval.endMinute != null

    fun setStartTime(hour: Int, minute: Int) {
        interval.startHour = hour
        interval.startMinute = minute
    }

    fun setEndTime(hour: Int, minute: Int) {
        interval.endHour = hour
        interval.endMinute = minute
    }

    /**
     * A copy, so the caller's interval doesn't change with later picks.
     */
    fun getTimeInterval(): WorkingDayTimeInterval = interval.copy()
}
