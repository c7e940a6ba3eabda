/*
 * Shows an order's info page from the copy stored in Realm right away, then again once
 * loadAndStoreOrder brings the server's version. Both paths go through showOrder. showOrder keeps
 * the order for the click handlers, sets button visibility by status and runs a one-second elapsed
 * timer while work is in progress. Task and photo clicks open a dialog or the fullscreen pager.
 */
package com.gallerix.tasker_new.presenter.orders

import com.gallerix.tasker_new.adapter.OrderTaskPhotosAdapter
import com.gallerix.tasker_new.adapter.OrderTasksAdapter
import com.gallerix.tasker_new.chat.repos.getChatById
import com.gallerix.tasker_new.interfaces.OnOrderTaskClickListener
import com.gallerix.tasker_new.interfaces.OnOrderTaskPhotoClickListener
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.presenter.BasePresenter
import com.gallerix.tasker_new.realm_repos.findOrderById
import com.gallerix.tasker_new.realm_repos.getTasksByOrderId
import com.gallerix.tasker_new.view.OrderInfoView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

/**
 * The info page of an order: customer, address, times, tasks, chat preview and support.
 */
@InjectViewState
class OrderInfoPresenter(private val orderId: Int) : BasePresenter<OrderInfoView>(),
    OnOrderTaskClickListener, OnOrderTaskPhotoClickListener {

    /**
     * Null when the order has not been stored yet. Each call to showOrder replaces it, so
     * customerPhone and the click handlers use the latest order.
     */
    private var order: OrderRealm? = realm.findOrderById(orderId)
    /**
     * At most one ticking timer. showOrder disposes it before deciding whether to start a new one.
     */
    private var timer: Disposable? = null

    /** The customer's phone, which the call button dials. */
    val customerPhone get() = order?.customer?.phone.orEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupTasksAdapter(OrderTasksAdapter(realm.getTasksByOrderId(orderId), this))
        // The stored copy is shown first so the page isn't empty while the request runs.
        order?.let(::showOrder)
        loadAndStoreOrder(orderId, ::showOrder)
    }

    private fun showOrder(order: OrderRealm) {
        this.order = order
        viewState.setupOrderInfo(order)
        viewState.setupFabNewTaskBehaviour(order.status.isActive)
        viewState.changeVisibilityChatViews(order.isChatEnabled)
        // The call button is shown only while the tasker is on the way or working.
        viewState.changeVisibilityBtnCall(order.status == OrderStatus.TRANSPORTATION || order.status == OrderStatus.IN_PROGRESS)
        viewState.changeVisibilityBtnSupport(true)
        realm.getChatById(order.chatId)?.let { viewState.setupNewMessageBadge(it) }
        // Without this, every refresh would add another ticker, and several timers would update
        // the same view.
        timer?.dispose()
        if (order.status == OrderStatus.IN_PROGRESS) {
            val beginAt = order.taskerBeginAt
            // The zero initial delay shows the time at once. beginAt is captured now, so a later
            // change to the order needs another showOrder call to take effect.
            timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { viewState.updateInProgressTimer(elapsedSince(beginAt)) }
                .also { subscription.add(it) }
        } else viewState.updateInProgressTimer("")
    }

    fun onFabChatClick() {
        // A blank chatId opens nothing.
        order?.takeIf { it.chatId.isNotEmpty() }?.let { viewState.openChatWithCustomer(orderId, it.chatId) }
    }

    fun onAddressClick() {
        order?.address?.let { viewState.openLocation(it) }
    }

    fun onSupportClick() {
        // With no stored order, the default status picks the complaint type.
        viewState.openSupport(complaintTypeFor(order?.status ?: OrderStatus.default), orderId)
    }

    override fun onOrderTaskClick(task: TaskRealm) =
        viewState.showTaskInfoDialog(task, OrderTaskPhotosAdapter(task, this))

    // The adapter here keeps isFromAddTask false, so the delete button stays hidden and nothing calls this.
    override fun onTaskDeleteClick(task: TaskRealm) {}

    override fun onOrderTaskPhotoClick(task: TaskRealm, image: ImageRealm) =
        viewState.openFullscreenPhotos(task.images, task.images.indexOf(image).coerceAtLeast(0))
}
