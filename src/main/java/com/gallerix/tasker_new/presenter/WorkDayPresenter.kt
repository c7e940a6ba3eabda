package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.TimeIntervalAdapter
import com.gallerix.tasker_new.interfaces.OnTimeIntervalClickListener
import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.model.dto.working_day.WorkingDayDto
import com.gallerix.tasker_new.model.dto.working_day.WorkingDayIntervalDto
import com.gallerix.tasker_new.model.enums.DeleteWorkingDayMode
import com.gallerix.tasker_new.model.local.WorkingDay
import com.gallerix.tasker_new.model.local.WorkingDayRepeat
import com.gallerix.tasker_new.model.local.WorkingDayTimeInterval
import com.gallerix.tasker_new.utils.inServerDateFormat
import com.gallerix.tasker_new.view.WorkDayView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import moxy.InjectViewState

/**
 * One day's working intervals (the new flow): loaded from the server for the date, edited here
 * (add, remove), then saved with the weekdays it repeats on; or the day is taken off, or its
 * repeats on chosen weekdays are stopped from this date on.
 */
@InjectViewState
class WorkDayPresenter(private val date: Date) : BasePresenter<WorkDayView>(), OnTimeIntervalClickListener {

    private val intervals = arrayListOf<WorkingDayTimeInterval>()
    private val adapter = TimeIntervalAdapter(arrayListOf(), this)

    init {
        viewState.setDate(date)
        viewState.setTimeIntervalAdapter(adapter)
        loadWorkingDay()
    }

    fun refresh() {
        loadWorkingDay()
    }

    private fun loadWorkingDay() {
        subscription += restApi().timetableService.getWorkingDayByDate(date.inServerDateFormat())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    intervals.clear()
                    response.model?.let { intervals.addAll(WorkingDay.fromDto(it).intervals) }
                    updateIntervals()
                },
                onError = { handleError(it) }
            )
    }

    private fun updateIntervals() {
        intervals.sortBy { (it.startHour ?: 0) * 60 + (it.startMinute ?: 0) }
        adapter.updateIntervals(intervals)
    }

    fun getSelectedIntervalsCount(): Int = intervals.size

    /**
     * The day's intervals in one line, e.g. "09:00 - 13:00, 14:00 - 18:00".
     */
    fun getFullWorkDay(): String = intervals.joinToString(", ")

    fun addTimeInterval(interval: WorkingDayTimeInterval) {
        intervals.add(interval)
        updateIntervals()
    }

    /** No editing in this flow: an interval is removed and added again. */
    override fun onTimeIntervalClicked(interval: WorkingDayTimeInterval) {
    }

    override fun onDeleteIntervalClicked(interval: WorkingDayTimeInterval) {
        intervals.remove(interval)
        updateIntervals()
    }

    /**
     * Saves the day with its intervals; it repeats on the given weekdays from this date on.
     */
    fun saveWorkingDays(repeats: List<WorkingDayRepeat>) {
        val dto = WorkingDayDto(
            date = date.inServerDateFormat(),
            intervals = intervals.map { WorkingDayIntervalDto(it.startText, it.endText) }
        )
        repeats.filter { it.isSelected }.forEach { repeat ->
            repeat.dayOfWeek?.let { dto.repeat[it.positionOnServer()] = true }
        }
        request(restApi().timetableService.saveWorkingDay(dto))
    }

    /**
     * The date becomes a day off; the other days keep their repeats.
     */
    fun dayOff(date: Date) {
        request(restApi().timetableService.deleteWorkingDay(date.inServerDateFormat(), DeleteWorkingDayMode.THIS_DAY.mode))
    }

    /**
     * From this date on, no working day falls on the given weekdays.
     */
    fun deleteWorkDays(days: List<WorkingDayRepeat>) {
        val positions = days.mapNotNull { it.dayOfWeek?.positionOnServer() }
        request(restApi().timetableService.deleteWorkingDayRepeats(date.inServerDateFormat(), positions))
    }

    private fun request(single: Single<SuccessResponse>) {
        subscription += single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { viewState.close() },
                onError = { handleError(it) }
            )
    }
}
