/*
 * Drives the schedule screen by reading the selected day's orders and free-time intervals from the
 * local Realm and passing them to a ScheduleOrdersAdapter, with Realm change listeners keeping the
 * list current. Picking a day or resuming the screen requests that day's orders and free time from
 * the REST API in parallel, writes the results to Realm, and then refreshes the placeholder and
 * the list. A start/stop toggle calls the profile service, copies the new flag into the stored
 * profile and reloads the profile. selectedDay is the shared state that every query and request is
 * keyed on, so it must be set before any load starts.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.ScheduleOrdersAdapter
import com.gallerix.tasker_new.interfaces.OnFreeTimeClickListener
import com.gallerix.tasker_new.interfaces.OnOrderClickListener
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm
import com.gallerix.tasker_new.model.dto.CollectionResponse
import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.dto.tasker.TaskerFreeTimeIntervalDto
import com.gallerix.tasker_new.realm_repos.copyOrUpdateOrders
import com.gallerix.tasker_new.realm_repos.getAllFreeTimes
import com.gallerix.tasker_new.realm_repos.getAllProfiles
import com.gallerix.tasker_new.realm_repos.getOrdersForDate
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.realm_repos.getTaskerFreeTimeIntervalsForDay
import com.gallerix.tasker_new.realm_repos.saveFreeTime
import com.gallerix.tasker_new.utils.doOnChanged
import com.gallerix.tasker_new.utils.inServerDateFormat
import com.gallerix.tasker_new.view.ScheduleView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import moxy.InjectViewState

/**
 * The presenter is also the order-tap and free-time-tap listener, which the adapter below receives
 * as its last two arguments.
 */
@InjectViewState
class SchedulePresenter: BaseMainNavigationPresenter<ScheduleView>(),
        OnOrderClickListener, OnFreeTimeClickListener {

    /**
     * Day currently selected on the schedule screen
     */
    var selectedDay: Calendar = Calendar.getInstance()

    /**
     * Day counts offered in the accept-orders settings; selectedDaysAhead starts at the first
     * value, 1, and is only stored here, not sent to the server.
     */
    private val intervalDysAhead = (1..7)
    private var selectedDaysAhead = intervalDysAhead.first

    /**
     * This query runs once, for the initial selectedDay; its change listener in init calls
     * updateAdapter, which queries again for whatever day is selected at that moment.
     */
    private val ordersForDay = getOrderForDate()
    /**
     * Covers all saved free times, not one day, so any free-time write refreshes the adapter.
     */
    private val freeTimesForDay = realm.getAllFreeTimes()
    /**
     * The adapter gets a mutable copy of the initial orders, and a free-time record that can be
     * null when none is stored for the day.
     */
    private var adapter = ScheduleOrdersAdapter(
        ordersForDay.toMutableList(),
            getTaskerFreeTimeForDate(),
            this,
            this
    )
    private val profiles = realm.getAllProfiles()

    /**
     * The fields above must already be set up, since Kotlin runs property initializers in
     * declaration order before this block.
     */
    init {
        viewState.setupAdapter(adapter)
        updateReceivingOrdersBtn()

        profiles.doOnChanged { onProfileChanged() }

        ordersForDay.doOnChanged { updateAdapter() }
        freeTimesForDay.doOnChanged { updateAdapter() }
    }

    /**
     * Both lists are rebuilt from Realm for the current selectedDay, followed by a single notify.
     */
    private fun updateAdapter() {
        updateOrders()
        updateFreeTimes()
        adapter.notifyItems()
    }

    private fun updateFreeTimes() {
        adapter.updateFreeTimes(getTaskerFreeTimeForDate())
    }

    private fun updateOrders() {
        adapter.updateOrders(getOrderForDate())
    }

    private fun updatePlaceholder() {
        val hasNoOrders = getOrderForDate().isEmpty()
        val hasNoFreeTime = getTaskerFreeTimeForDate()?.freeTimes?.isEmpty() == true

        // The placeholder is shown only when both the order list and the free-time list report
        // empty.
        viewState.changeVisibilityMsgPlaceholder(hasNoOrders && hasNoFreeTime)
    }

    fun getOrderForDate() = realm.getOrdersForDate(selectedDay)
    private fun getTaskerFreeTimeForDate(): TaskerFreeTimeRealm? = realm.getTaskerFreeTimeIntervalsForDay(selectedDay).firstOrNull()

    /**
     * The adapter is refreshed from local data first so the new day appears at once, and network
     * data then replaces it through the Realm listeners and callbacks.
     */
    fun onDaySelected(calendar: Calendar) {
        selectedDay = calendar

        updateListView()
        adapter.notifyItems()

        loadDataForDay(selectedDay)
        updateVisibilityBtnEditWorkingDay()
        updateView()
    }

    /**
     * isActive is ignored; only the order id reaches the view.
     */
    override fun onOrderClick(order: OrderRealm, isActive: Boolean) {
        viewState.openOrderDetails(order.id)
    }

    override fun onFreeTimeClick() {
        viewState.openFreeTimeInfoDialog(R.string.msg_free_time_info)
    }

    fun onAddWorkingDayClick() {
        viewState.openWorkingDayScreen(selectedDay.time)
    }

    fun onAcceptOrdersSettingClick() {
        viewState.showAcceptOrdersSettings(intervalDysAhead, selectedDaysAhead)
    }

    fun onDaysAheadSelected(days: Int) {
        selectedDaysAhead = days
    }

    /**
     * With no profile, or a null flag, nothing happens; otherwise the request flips the current
     * state.
     */
    fun onStartStopReceivingOrdersClick() {
        val receivingOrders = realm.getProfile()?.receivingOrders

        if (receivingOrders != null) {
            if (receivingOrders) stopReceivingOrders()
            else startReceivingOrders()
        }
    }

    private fun startReceivingOrders() {
        val flow = restApi().profileService.startReceivingOrders()
        changeReceivingOrdersStatus(flow, true)
    }

    private fun stopReceivingOrders() {
        val flow = restApi().profileService.stopReceivingOrders()
        changeReceivingOrdersStatus(flow, false)
    }

    /**
     * The request runs on the io scheduler and the result is handled on the main thread; on
     * success the stored flag becomes the value that was requested, not one read from the
     * response.
     */
    private fun changeReceivingOrdersStatus(flow: Single<SuccessResponse>, receiveOrders: Boolean) {
        flow
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = { successReceivingOrdersStatusChanged(receiveOrders) },
                        onError = { handleError(it) }
                )
                .addTo(subscription)
    }

    private fun successReceivingOrdersStatusChanged(receiveOrders: Boolean) {
        // This write changes the profiles results, and their listener from init updates the button
        // through onProfileChanged.
        realm.executeTransaction {
            realm.getProfile()?.receivingOrders = receiveOrders
        }

        loadProfile {
            viewState.hideProgress()
        }
    }

    private fun onProfileChanged() {
        updateReceivingOrdersBtn()
    }

    private fun updateReceivingOrdersBtn() {
        val receivingOrders = realm.getProfile()?.receivingOrders
        if (receivingOrders != null) {
            viewState.setupReceivingOrdersBtn(receivingOrders)
        }
    }

    private fun loadDataForDay(selectedDay: Calendar) {
        val flowOrdersForDay = loadOrdersForDay(selectedDay)
        val flowTaskerFreeTimeForDay = loadTaskerFreeTimeForDay(selectedDay)

        // Both requests run concurrently; the combined Boolean is unused, and an error from either
        // one goes to onErrorLoadDateForDay.
        Single.zip(
                flowOrdersForDay,
                flowTaskerFreeTimeForDay,
                { t1: Boolean, t2: Boolean ->
                    t1 and t2
                }
        )
                .subscribeBy(
                        onSuccess = { onSuccessLoadDateForDay() },
                        onError = { onErrorLoadDateForDay(it) }
                )
                .addTo(subscription)
    }

    private fun onSuccessLoadDateForDay() {
        updatePlaceholder()
        adapter.notifyItems()
    }

    /**
     * After an error the lists are rebuilt from whatever Realm already holds for the day, so they
     * still match selectedDay.
     */
    private fun onErrorLoadDateForDay(throwable: Throwable) {
        handleError(throwable)

        updateListView()
        adapter.notifyItems()
    }

    private fun updateListView() {
        updateOrders()
        updateFreeTimes()
    }

    private fun loadOrdersForDay(selectedDay: Calendar): Single<Boolean> {
        return restApi().orderService.getMyOrdersByDate(selectedDay.time.inServerDateFormat())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { onSuccessOrdersLoading(it) }
                .map { true }
    }

    private fun onSuccessOrdersLoading(response: CollectionResponse<OrderDto>?) {
        // A null response or null collection skips the write.
        val ordersDto = response?.collection?.map { OrderRealm.fromDto(it) }

        if (ordersDto != null) {
            copyOrUpdateOrders(realm, ordersDto)
        }
    }

    private fun loadTaskerFreeTimeForDay(selectedDay: Calendar): Single<Boolean> {
        val dateInString = selectedDay.time.inServerDateFormat()
        return restApi().profileService.getTaskerFreeTime(dateInString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // This drops a reply for a day that is no longer selected; for example, after
                    // a request for day A and a switch to day B, A's date string differs from B's
                    // and nothing is saved.
                    if (dateInString == this.selectedDay.time.inServerDateFormat()) {
                        onSuccessLoadTaskerFreeTime(it.taskerFreeTime)
                    }
                }
                .map { true }
    }

    private fun onSuccessLoadTaskerFreeTime(taskerFreeTime: List<TaskerFreeTimeIntervalDto>?) {
        if (taskerFreeTime != null) {
            val taskerFreeTimeRealm =
            TaskerFreeTimeRealm.fromDto(
                    taskerFreeTimeDto = taskerFreeTime,
                    dateInString = selectedDay.time.inServerDateFormat()
            )
            saveFreeTime(realm, taskerFreeTimeRealm)
        }
        // This runs even when the server sent no list, so the adapter is re-read from Realm either
        // way.
        updateFreeTimes()
    }

    private fun updateVisibilityBtnEditWorkingDay() {
        // This is the start of today in the default time zone; yesterday hides the edit button,
        // while today and later days show it.
        val todayAtZeroHour = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val selectedDayAfterNow = selectedDay.time >= todayAtZeroHour.time
        viewState.changeVisibilityBtnEditWorkingDay(selectedDayAfterNow)
    }

    private fun updateView() {
        viewState.setupSelectedDayInfo(selectedDay)
    }

    override fun onResume() {
        super.onResume()
        // Every resume fetches the selected day again, so the list reflects changes made on other
        // screens.
        loadDataForDay(selectedDay)
    }
}
