package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.TimeSelectionView
import moxy.InjectViewState

/**
 * One side of a working interval (intervalPosition 0 = start, 1 = end). -1 is an hour or minute
 * not chosen yet. Each pick goes to the host screen through the view.
 */
@InjectViewState
class TimeSelectionPresenter(
    private val intervalPosition: Int,
    private var hour: Int,
    private var minute: Int
) : BasePresenter<TimeSelectionView>() {

    init {
        setupView()
    }

    private fun setupView() {
        viewState.setupIntervalUI(intervalPosition)
        viewState.setupHour(hour)
        viewState.setupMinute(minute)
    }

    fun onHourChanged(hour: Int) {
        this.hour = hour
        viewState.notifyHourChanged(intervalPosition, hour)
    }

    fun onMinuteChanged(minute: Int) {
        this.minute = minute
        viewState.notifyMinuteChanged(intervalPosition, minute)
    }

    /**
     * The page came into view: it shows its side and its current values again.
     */
    fun onBecameSelected() {
        setupView()
    }
}
