/*
 * Builds one row per confirmed, not rejected task of the order from Realm, and ticks a timer
 * showing the time since the tasker began. Selecting a task opens a confirmation sheet, whose
 * chosen quantity is expected to come back through onTaskQuantityChanged. Deselecting sets the
 * quantity to 0. onCompleteClick sends every row's quantity with the single note, stores the order
 * that comes back and closes the screen.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.JobStatusTasksAdapter
import com.gallerix.tasker_new.interfaces.OnCompleteOrderTasksInteractionListener
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.dto.order.CompleteOrderRequest
import com.gallerix.tasker_new.presenter.orders.elapsedSince
import com.gallerix.tasker_new.presenter.orders.storeOrder
import com.gallerix.tasker_new.realm_repos.findOrderById
import com.gallerix.tasker_new.realm_repos.getConfirmedAndNotRejectedTasksByOrderId
import com.gallerix.tasker_new.view.JobStatusView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

/**
 * Job status of an order in progress: the tasker marks how much of each task is finished, writes
 * a note and completes the order, which then waits for the customer's confirmation.
 */
@InjectViewState
class JobStatusPresenter(private val orderId: Int) : BasePresenter<JobStatusView>(),
    OnCompleteOrderTasksInteractionListener {

    private val adapter = JobStatusTasksAdapter(this)
    /**
     * Written on each edit of the note field. One note goes with every task.
     */
    private var comment = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The rows are built from Realm once, on first attach.
        adapter.items = realm.getConfirmedAndNotRejectedTasksByOrderId(orderId).map {
            JobStatusTasksAdapter.TaskViewModel(it, false, "", 0, it.availableQuantity, false)
        }
        viewState.setupTasksAdapter(adapter)
        // Null when the order isn't stored, and passed to elapsedSince as it is.
        val beginAt = realm.findOrderById(orderId)?.taskerBeginAt
        // Fires at once and then every second. Ticks are moved to the main thread, and the
        // interval is disposed with the other subscriptions.
        subscription.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { viewState.updateTimerView(elapsedSince(beginAt)) }
        )
    }

    override fun onTaskSelectionChanged(task: TaskRealm, isSelected: Boolean) {
        if (isSelected) {
            // A task without a service shows an empty name.
            viewState.openTaskConfirmationSheet(task, task.id, task.service?.name ?: "", task.availableQuantity)
        } else {
            // Deselecting counts as choosing a quantity of 0.
            onTaskQuantityChanged(task, 0)
        }
    }

    fun onTaskQuantityChanged(task: TaskRealm, quantity: Int) {
        // Rows match by task id. An unknown id changes no row, but the list is still redrawn.
        adapter.items.firstOrNull { it.task.id == task.id }?.let {
            it.selectedQuantity = quantity
            // The selection follows the quantity. For example, 3 selects the row and 0 clears it.
            it.selected = quantity > 0
        }
        adapter.notifyDataSetChanged()
    }

    fun selectAll() {
        adapter.items.forEach {
            // Every row takes its maximum quantity.
            it.selectedQuantity = it.maxQuantity
            it.selected = true
        }
        adapter.notifyDataSetChanged()
    }

    fun openAddService() = viewState.openAddService(orderId)

    fun onCommentChange(comment: String) {
        this.comment = comment
    }

    fun onCompleteClick() {
        // Every row is sent, chosen or not, each with its current quantity and the same note.
        val request = CompleteOrderRequest(adapter.items.map {
            CompleteOrderRequest.CompleteTask(it.task.id, it.selectedQuantity, comment)
        })
        // The progress is hidden on success. Errors go to handleError.
        viewState.showProgress()
        subscription.add(
            restApi().orderService.completeOrder(orderId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { response ->
                    viewState.hideProgress()
                    response.model?.let { storeOrder(it) }
                    viewState.showSuccessCompleteMsg()
                    viewState.goBack()
                }, onError = this::handleError)
        )
    }
}
