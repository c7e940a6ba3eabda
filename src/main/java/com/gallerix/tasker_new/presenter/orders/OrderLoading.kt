/*
 * Holds helpers shared by the order presenters: fetching and storing an order, formatting elapsed
 * work time, and mapping a status to a complaint type. loadAndStoreOrder hides progress on success
 * and passes on the order read back from Realm. Its callback runs only when the response has a
 * model and the lookup finds the stored row. Failures go to the presenter's handleError.
 */
package com.gallerix.tasker_new.presenter.orders

import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.presenter.BasePresenter
import com.gallerix.tasker_new.realm_repos.copyOrUpdateOrder
import com.gallerix.tasker_new.realm_repos.findOrderById
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Loads an order from the server, stores it in Realm and hands the stored (live) order on.
 */
internal fun BasePresenter<*>.loadAndStoreOrder(orderId: Int, onLoaded: (OrderRealm) -> Unit) {
    subscription.add(
        restApi().orderService.getOrderById(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { response ->
                viewState.hideProgress()
                response.model?.let { storeOrder(it) }?.let(onLoaded)
            }, onError = this::handleError)
    )
}

/**
 * Writes the order, then reads the stored object back by id, so callers get the Realm object
 * rather than the detached one built from the DTO. A null id is looked up as -1.
 */
internal fun BasePresenter<*>.storeOrder(dto: OrderDto): OrderRealm? {
    copyOrUpdateOrder(realm, OrderRealm.fromDto(dto))
    return realm.findOrderById(dto.id ?: -1)
}

/** "HH:mm:ss" of the time since the tasker started working (epoch seconds). */
internal fun elapsedSince(beginAtSeconds: Long?): String {
    // A null start gives "00:00:00". A start later than now is clamped to 0. For example, 3725
    // seconds elapsed gives 01:02:05.
    val seconds = ((System.currentTimeMillis() / 1000) - (beginAtSeconds ?: return "00:00:00")).coerceAtLeast(0)
    return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60)
}

/** The complaint subject that fits an order's status. */
internal fun complaintTypeFor(status: OrderStatus) = when (status) {
    // Any status not listed here falls through to ORDER_CONFIRMATION.
    OrderStatus.PAID -> ComplaintType.ORDER_PAID
    OrderStatus.VIEWED -> ComplaintType.ORDER_VIEWED
    OrderStatus.TRANSPORTATION -> ComplaintType.ORDER_TRANSPORTATION
    OrderStatus.IN_PROGRESS -> ComplaintType.ORDER_IN_PROGRESS
    OrderStatus.WAITING_CONFIRMATION -> ComplaintType.ORDER_WAITING_CONFIRMATION
    OrderStatus.ON_WARRANTY -> ComplaintType.ORDER_ON_WARRANTY
    OrderStatus.PENDING -> ComplaintType.ORDER_PENDING
    else -> ComplaintType.ORDER_CONFIRMATION
}
