/*
 * Queries and writes orders in the local Realm. Status is stored as the OrderStatus ordinal in
 * _status, so every status filter maps enum values to ordinals first. The datetime and completedAt
 * fields are compared against day bounds in milliseconds divided by 1000, so they must hold
 * seconds. Each write function opens its own transaction or transactions. Most list queries sort
 * by datetime, newest first.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.utils.dayFinishTimeMillis
import com.gallerix.tasker_new.utils.dayStartTimeMillis
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.Calendar

/**
 * The two notEqualTo conditions are ANDed, so only COMPLETED and CANCELLED orders are left out;
 * every other status is returned.
 */
fun Realm.getAllOrders(): RealmResults<OrderRealm> {
    return where(OrderRealm::class.java)
            .notEqualTo("_status", OrderStatus.COMPLETED.ordinal)
            .notEqualTo("_status", OrderStatus.CANCELLED.ordinal)
            .sort("datetime", Sort.DESCENDING)
            .findAll()
}

/**
 * The group keeps the OR confined to the warranty flag and the active statuses. Both sorts are
 * applied to the fetched results rather than inside the query.
 */
fun Realm.getSecondaryOrders(): RealmResults<OrderRealm> {
    return where(OrderRealm::class.java)
            .beginGroup()
                .equalTo("onWarranty", true)
                    .or()
                .`in`("_status", OrderStatus.activeStatuses.map { it.ordinal }.toTypedArray())
            .endGroup()
            .findAll()
            .sort("datetime", Sort.DESCENDING)
            .sort("viewed", Sort.ASCENDING)
}

/**
 * No status filter is applied, so unviewed completed or cancelled orders are counted too.
 */
fun Realm.getNotViewedOrdersCount(): Long {
    return where(OrderRealm::class.java)
            .equalTo("viewed", false)
            .count()
}

/**
 * Upserts a single order by primary key. The managed copy that copyToRealmOrUpdate returns is
 * discarded, so the caller still holds the object it passed in.
 */
fun copyOrUpdateOrder(realm: Realm, order: OrderRealm) = with(realm) {
    executeTransaction { realm ->
        copyToRealmOrUpdate(order)
    }
}

/**
 * Opens one transaction per order, so if a later order fails, the earlier ones stay saved.
 */
fun Realm.insertOrders(orders: List<OrderRealm>) {
    for (order in orders) {
        executeTransaction { it.insertOrUpdate(order) }
    }
}

/**
 * Unlike insertOrders, the whole list is written in a single transaction, so it is saved all or
 * nothing.
 */
fun copyOrUpdateOrders(realm: Realm, orders: List<OrderRealm>) = with(realm) {
    executeTransaction { realm ->
        copyToRealmOrUpdate(orders)
    }
}

fun Realm.findOrderById(id: Int): OrderRealm? {
    return where(OrderRealm::class.java).equalTo("id", id).findFirst()
}

fun Realm.deleteOrder(order: OrderRealm) {
    executeTransaction {
        order.deleteFromRealm()
    }
}

/**
 * Unviewed orders come first because false sorts before true, and within each group the oldest
 * datetime comes first.
 */
fun Realm.getOrdersForStatuses(statuses: Array<OrderStatus>): RealmResults<OrderRealm> {
    return where(OrderRealm::class.java)
            .`in`("_status", statuses.map { it.ordinal }.toTypedArray())
            .sort("viewed", Sort.ASCENDING, "datetime", Sort.ASCENDING)
            .findAll()
}

/**
 * Returns orders in activeStatusesWithoutPaid that are scheduled within the day, plus orders in
 * completedStatuses whose completedAt falls within it. The day runs from dayStartTimeMillis/1000
 * to dayFinishTimeMillis/1000, and between includes both ends.
 */
fun Realm.getOrdersForDate(date: Calendar): RealmResults<OrderRealm> {
    return where(OrderRealm::class.java)
            .beginGroup()
            .`in`("_status", OrderStatus.activeStatusesWithoutPaid.map { it.ordinal }.toTypedArray())
            .between("datetime", date.dayStartTimeMillis() / 1000, date.dayFinishTimeMillis() / 1000)
            .endGroup()
            .or()
            .beginGroup()
            .`in`("_status", OrderStatus.completedStatuses.map { it.ordinal }.toTypedArray())
            .between("completedAt", date.dayStartTimeMillis() / 1000, date.dayFinishTimeMillis() / 1000)
            .endGroup()
            .sort("datetime", Sort.DESCENDING)
            .findAll()
}

/**
 * Returns only PAID orders whose datetime falls within the given day's bounds in seconds, newest
 * first.
 */
fun Realm.getNewOrdersForDate(date: Calendar): RealmResults<OrderRealm> {
    return where(OrderRealm::class.java)
            .beginGroup()
            .equalTo("_status", OrderStatus.PAID.ordinal)
            .between("datetime", date.dayStartTimeMillis() / 1000, date.dayFinishTimeMillis() / 1000)
            .endGroup()
            .sort("datetime", Sort.DESCENDING)
            .findAll()
}

/**
 * Takes the day from Calendar.getInstance(), so the bounds follow the device's default time zone.
 */
fun Realm.getOrdersForToday(): RealmResults<OrderRealm> {
    val now = Calendar.getInstance()
    return where(OrderRealm::class.java)
            .beginGroup()
            .`in`("_status", OrderStatus.activeStatuses.map { it.ordinal }.toTypedArray())
            .between("datetime", now.dayStartTimeMillis() / 1000, now.dayFinishTimeMillis() / 1000)
            .endGroup()
            .sort("datetime", Sort.DESCENDING)
            .findAll()
}

/**
 * Returns orders in these three statuses whose taskerFeedback link is null, newest first.
 */
fun Realm.findWaitingReviewOrders(): RealmResults<OrderRealm> {
    val statuses = listOf(OrderStatus.WAITING_CONFIRMATION, OrderStatus.ON_WARRANTY, OrderStatus.COMPLETED)
    return where(OrderRealm::class.java)
            .`in`("_status", statuses.map { it.ordinal }.toTypedArray())
            .isNull("taskerFeedback")
            .sort("datetime", Sort.DESCENDING)
            .findAll()
}
