package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.WorkingIntervalView
import moxy.InjectViewState

/**
 * Picks a working interval's start and end. -1 is a part not chosen yet. Save checks that both
 * sides are chosen and the end comes after the start; Clear hands back all -1, which removes the
 * interval being edited.
 */
@InjectViewState
class WorkingIntervalPresenter(
    private var startHour: Int,
    private var startMinute: Int,
    private var endHour: Int,
    private var endMinute: Int
) : BasePresenter<WorkingIntervalView>() {

    init {
        updateTimeView()
    }

    private fun updateTimeView() {
        viewState.updateTimeView(startHour, startMinute, endHour, endMinute)
    }

    fun onStartHourSelected(hour: Int) {
        startHour = hour
        updateTimeView()
    }

    fun onStartMinuteSelected(minute: Int) {
        startMinute = minute
        updateTimeView()
    }

    fun onEndHourSelected(hour: Int) {
        endHour = hour
        updateTimeView()
    }

    fun onEndMinuteSelected(minute: Int) {
        endMinute = minute
        updateTimeView()
    }

    fun onClearClick() {
        viewState.setResultAndFinish(UNSET, UNSET, UNSET, UNSET)
    }

    fun onSaveClick() {
        when {
            startHour == UNSET || startMinute == UNSET -> viewState.showEmptyStartIntervalError()
            endHour == UNSET || endMinute == UNSET -> viewState.showEmptyEndIntervalError()
            endHour * 60 + endMinute <= startHour * 60 + startMinute -> viewState.showInvalidIntervalError()
            else -> viewState.setResultAndFinish(startHour, startMinute, endHour, endMinute)
        }
    }

    companion object {
        private const val UNSET = -1
    }
}
