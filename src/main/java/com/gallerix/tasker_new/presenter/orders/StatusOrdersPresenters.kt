package com.gallerix.tasker_new.presenter.orders

import androidx.lifecycle.Lifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.realm_repos.getOrdersForStatuses
import io.reactivex.Flowable
import io.realm.RealmResults
import io.realm.Sort
import moxy.InjectViewState

/**
 * Orders of one tab (active or completed), paged from the server 20 at a time, the first page
 * too (OrdersPagingSource's offsets count in pages of the load size). Members are
 * getters because OrdersPresenter's init reads them before a subclass's fields are set.
 */
abstract class StatusOrdersPresenter(lifecycle: Lifecycle) : OrdersPresenter(lifecycle) {

    override val orders: RealmResults<OrderRealm>
        get() = realm.getOrdersForStatuses(orderStatuses.toTypedArray())

    override val ordersPaging: Flowable<PagingData<OrderDto>>
        get() = Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) {
            OrdersPagingSource(restApi().orderService, orderStatuses)
        }.flowable

    override fun sortOrdersByFields() = arrayOf("datetime")

    companion object {
        const val PAGE_SIZE = 20
    }
}

@InjectViewState
class ActiveOrdersPresenter(lifecycle: Lifecycle) : StatusOrdersPresenter(lifecycle) {
    override val orderStatuses: List<OrderStatus>
        get() = OrderStatus.activeStatuses

    override fun sortOrderFields() = arrayOf(Sort.ASCENDING)
}

@InjectViewState
class CompletedOrdersPresenter(lifecycle: Lifecycle) : StatusOrdersPresenter(lifecycle) {
    override val orderStatuses: List<OrderStatus>
        get() = OrderStatus.completedStatuses

    override fun sortOrderFields() = arrayOf(Sort.DESCENDING)
}
