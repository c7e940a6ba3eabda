/*
 * Drives a screen for editing one working day's date, time intervals and weekly repeats, keeping a
 * local WorkingDay model and pushing its state to the view. Construction seeds the model from the
 * passed date (skipped when duplicating) and intervals, renders it, then loads the day for the
 * constructor date from the server, replacing the model if one comes back. Interval edits leave
 * through openWorkingIntervalScreen and return in onTimeIntervalSelected, where
 * selectedTimeInterval and isEditTimeInterval pick delete, replace or add. Saving sends a DTO
 * built from the model, deleting sends a date and mode string, and both go back on success.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.TimeIntervalAdapter
import com.gallerix.tasker_new.adapter.WorkingDayRepeatsAdapter
import com.gallerix.tasker_new.interfaces.OnRepeatClickListener
import com.gallerix.tasker_new.interfaces.OnTimeIntervalClickListener
import com.gallerix.tasker_new.model.dto.working_day.WorkingDayDto
import com.gallerix.tasker_new.model.dto.working_day.WorkingDayIntervalDto
import com.gallerix.tasker_new.model.enums.DeleteWorkingDayMode
import com.gallerix.tasker_new.model.local.WorkingDay
import com.gallerix.tasker_new.model.local.WorkingDayRepeat
import com.gallerix.tasker_new.model.local.WorkingDayTimeInterval
import com.gallerix.tasker_new.utils.inServerDateFormat
import com.gallerix.tasker_new.view.WorkingDayView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import java.util.Calendar
import java.util.Date

@InjectViewState
class WorkingDayPresenter(private val date: Date, private val initialIntervals: Array<WorkingDayTimeInterval>?, private val isDuplicate: Boolean) : BasePresenter<WorkingDayView>(),
	OnTimeIntervalClickListener, OnRepeatClickListener {

	/**
	 * Replaced wholesale when the server returns a day, so its adapters are rebuilt through
	 * updateView afterwards.
	 */
	private var workingDay: WorkingDay
	/**
	 * Becomes true on an interval tap and nothing here sets it false; it turns later selections
	 * into replacements and stops the save in onPause.
	 */
	private var isEditTimeInterval = false
	/**
	 * Found in the model by equal start and end fields, not by reference; when null the lookup
	 * matches nothing.
	 */
	private var selectedTimeInterval: WorkingDayTimeInterval? = null
	/**
	 * Built in updateView, which init runs before any caller of switchRepeatDays.
	 */
	private lateinit var workingDayRepeatAdapter: WorkingDayRepeatsAdapter
	val timeIntervalAdapter: TimeIntervalAdapter

	init {
		workingDay = WorkingDay().apply {
			// When duplicating, the date stays unset, so the picker opens at the current time and
			// a save without picking sends an empty date string.
			if (!isDuplicate) {
				this.date = date
			}
			if (initialIntervals != null) {
				this.intervals.addAll(initialIntervals)
			}
		}
		// The adapter gets its own list; updateIntervals later resyncs it from
		// workingDay.intervals.
		val intervals = arrayListOf<WorkingDayTimeInterval>().also {
			it.addAll(workingDay.intervals)
		}
		timeIntervalAdapter = TimeIntervalAdapter(intervals, this)
		viewState.setupTimeIntervals(timeIntervalAdapter)
		updateView(workingDay)
		// Loads by the constructor date, even when duplicating, because tryLoadWorkingDay reads
		// date rather than workingDay.date.
		tryLoadWorkingDay()
	}

	override fun onTimeIntervalClicked(interval: WorkingDayTimeInterval) {
		selectedTimeInterval = interval
		isEditTimeInterval = true
		viewState.openWorkingIntervalScreen(interval.startHour, interval.startMinute, interval.endHour, interval.endMinute)
	}

	override fun onDeleteIntervalClicked(interval: WorkingDayTimeInterval) {
	}

	override fun onRepeatClick(repeat: WorkingDayRepeat) {
		// Only flips the flag; it is read later by isExistRepeatsForWorkingDay and when building
		// the DTO.
		repeat.isSelected = !repeat.isSelected
	}

	fun onSelectDateClicked() {
		val currentDate = Calendar.getInstance().also {
			workingDay.date?.let { date ->
				it.time = date
			}
		}
		viewState.openDatePickerDialog(currentDate)
	}

	fun onDateSelected(calendar: Calendar) {
		workingDay.date = calendar.time
		// The non-null assertion holds because the line above has just assigned calendar.time.
		viewState.setupDate(workingDay.date!!)
	}

	fun onDateChanged(date: Date) {
		workingDay.date = date
		viewState.setupDate(workingDay.date!!)
	}

	fun onAddIntervalClicked() {
		// With no selection, a -1 result from the editor deletes nothing and an edit falls through
		// to a plain add.
		selectedTimeInterval = null
		viewState.openWorkingIntervalScreen(null, null, null, null)
	}

	fun onTimeIntervalSelected(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
		// The -1 check comes first, so a delete wins even in edit mode: (-1, 0, 17, 0) removes the
		// selected interval.
		when {
			isDeletingTimeInterval(startHour, startMinute, endHour, endMinute) -> deleteSelectedTimeInterval()
			isEditTimeInterval -> changeSelectedInterval(startHour, startMinute, endHour, endMinute)
			else -> addInterval(startHour, startMinute, endHour, endMinute)
		}
		// Resyncs the adapter after every branch.
		timeIntervalAdapter.updateIntervals(workingDay.intervals)
	}

	fun onCompleteClicked() {
		tryToCreateWorkingDay()
	}

	fun onDeleteWorkingDayClicked() {
		if (isExistRepeatsForWorkingDay()) {
			viewState.showWarningDeleteRepeatsForWorkingDay()
		} else {
			viewState.showDeleteConfirmation()
		}
	}

	fun onDuplicateClicked() {
		// The duplicate gets the current moment and each interval passed through copy(), not this
		// model's own objects.
		val nextDate = Date()
		val intervalsForDuplicate = workingDay.intervals.map { it.copy() }
		viewState.openDuplicateScreen(nextDate, intervalsForDuplicate)
	}

	fun onClearConfirmed() {
		clearWorkingDay(DeleteWorkingDayMode.THIS_DAY.mode)
	}

	fun onDeleteWorkingDayWithRepeatsClick(mode: String) {
		clearWorkingDay(mode)
	}

	fun onRepeatChecked(isChecked: Boolean) {
		switchRepeatDays(isChecked)
	}

	private fun updateView(workingDay: WorkingDay) {
		timeIntervalAdapter.updateIntervals(workingDay.intervals)
		// A fresh repeats adapter per call, since a reloaded WorkingDay carries its own repeats
		// list.
		workingDayRepeatAdapter = WorkingDayRepeatsAdapter(workingDay.repeats, this)
		viewState.apply {
			setupWorkingDay(workingDay, workingDayRepeatAdapter)
			setupRepeat(isExistRepeatsForWorkingDay())
		}
		// Day buttons stay enabled only while some repeat is selected.
		switchRepeatDays(isExistRepeatsForWorkingDay())
	}

	private fun tryLoadWorkingDay() {
		val singleObservable = restApi().timetableService.getWorkingDayByDate(date.inServerDateFormat())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { viewState.showProgress() }
			.doOnSuccess { viewState.hideProgress() }
			.doOnError { handleError(it) }

		// The disposable is collected in subscription alongside the presenter's other requests.
		subscription +=
			singleObservable
				.subscribeBy(
					onSuccess = { onSuccessLoadWorkingDay(it.model) },
					// Errors are already handled in doOnError
					onError = { }
				)
	}

	private fun onSuccessLoadWorkingDay(model: WorkingDayDto?) {
		// A null model keeps the current local day but still re-renders it.
		model?.also {
			workingDay = WorkingDay.fromDto(model).also {
				// A loaded day without a date takes the constructor date.
				if (it.date == null) {
					it.date = date
				}
			}
		}
		updateView(workingDay)
	}

	private fun tryToCreateWorkingDay() {
		val workingDayDto = buildDtoFromWorkingDay()
		val singleObservable = restApi().timetableService.saveWorkingDay(workingDayDto)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { viewState.showProgress() }
			.doAfterTerminate { viewState.hideProgress() }

		subscription +=
			singleObservable
				.subscribeBy(
					onSuccess = { onSuccessCreatedWorkingDay() },
					onError = {
						viewState.toastLong("Something Went Wrong, Please see log for more details")
					}
				)
	}

	private fun onSuccessCreatedWorkingDay() {
		viewState.goBack()
	}

	private fun clearWorkingDay(mode: String) {
		// Falls back to the constructor date when the model has none, as when duplicating.
		val date = workingDay.date?.inServerDateFormat() ?: this.date.inServerDateFormat()
		val singleObservable = restApi().timetableService.deleteWorkingDay(date, mode)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { viewState.showProgress() }
			.doOnSuccess { viewState.hideProgress() }
			.doOnError { handleError(it) }

		subscription +=
			singleObservable
				.subscribeBy(
					onSuccess = { viewState.goBack() },
					// Errors are already handled in doOnError
					onError = {
					}
				)
	}

	private fun deleteSelectedTimeInterval() {
		workingDay.intervals.find {
			// Removes only the first interval with the same four fields; any equal ones after it
			// stay.
			it.startHour == selectedTimeInterval?.startHour &&
					it.startMinute == selectedTimeInterval?.startMinute &&
					it.endHour == selectedTimeInterval?.endHour &&
					it.endMinute == selectedTimeInterval?.endMinute
		}?.let {
			workingDay.intervals.remove(it)
		}
	}

	private fun changeSelectedInterval(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
		// Removal then append, so an edited interval moves to the end of the list.
		deleteSelectedTimeInterval()
		addInterval(startHour, startMinute, endHour, endMinute)
	}

	private fun addInterval(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
		workingDay.intervals.add(WorkingDayTimeInterval(startHour, startMinute, endHour, endMinute))
	}

	private fun buildDtoFromWorkingDay(): WorkingDayDto {
		return WorkingDayDto().apply {
			// An unset date is sent as an empty string.
			date = workingDay.date?.inServerDateFormat() ?: ""
			intervals = workingDay.intervals.map {
				val interval = WorkingDayIntervalDto()
				interval.start = it.startText
				interval.end = it.endText
				interval
			}
			workingDay.repeats.forEach {
				// Each repeat writes its flag at positionOnServer(); a repeat with no dayOfWeek
				// writes to slot 0.
				repeat[it.dayOfWeek?.positionOnServer() ?: 0] = it.isSelected
			}
		}
	}

	private fun switchRepeatDays(isChecked: Boolean) {
		if (isChecked) {
			workingDayRepeatAdapter.enableDays()
		} else {
			workingDayRepeatAdapter.disableDays()
		}
	}

	override fun onPause() {
		// Saves on pause only when the list has intervals and no interval has been tapped for
		// editing.
		if (timeIntervalAdapter.itemCount > 0 && !isEditTimeInterval) {
			onCompleteClicked()
		}
		super.onPause()
	}

	private fun isExistRepeatsForWorkingDay(): Boolean {
		return workingDay.repeats.any { it.isSelected }
	}

	// A value of -1 in any field marks the selected interval for removal
	private fun isDeletingTimeInterval(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): Boolean {
		return startHour == -1 || startMinute == -1 || endHour == -1 || endMinute == -1
	}

}
