/*
 * Drives an orders list: it fetches the user's orders for the statuses a subclass chooses, saves
 * them to Realm and binds a paging flow to an OrderPagingAdapter. The adapter sends item clicks
 * back here through OnOrderClickListener and OrderStatusController. Status actions call the API
 * and write the returned order to Realm. A fetch, whether at start or on refresh, rebuilds the
 * adapter so paging starts again from the first page. Every Rx subscription goes into the shared
 * subscription container.
 */
package com.gallerix.tasker_new.presenter.orders

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData

import com.gallerix.tasker_new.adapter.OrderPagingAdapter
import com.gallerix.tasker_new.interfaces.ListSizeChangeListener
import com.gallerix.tasker_new.interfaces.OnOrderClickListener
import com.gallerix.tasker_new.interfaces.OrderStatusController
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.CollectionResponse
import com.gallerix.tasker_new.model.dto.ModelResponse
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.presenter.BasePresenter
import com.gallerix.tasker_new.realm_repos.copyOrUpdateOrder
import com.gallerix.tasker_new.realm_repos.copyOrUpdateOrders
import com.gallerix.tasker_new.view.OrdersView

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults
import io.realm.Sort

abstract class OrdersPresenter(
    private val lifecycle: Lifecycle
) : BasePresenter<OrdersView>(), OnOrderClickListener, OrderStatusController {

    abstract val orders: RealmResults<OrderRealm>
    abstract val orderStatuses: List<OrderStatus>
    abstract val ordersPaging: Flowable<PagingData<OrderDto>>

    private lateinit var orderPagingAdapter: OrderPagingAdapter
    private var pagingDisposable: Disposable? = null

    /**
     * The base constructor runs this block before any subclass property initializer, so
     * orderStatuses and ordersPaging are read while the subclass is still being built.
     */
    init {
        loadOrders()
        setupAdapter()
    }

    /**
     * Reports an empty list to the view so it can show or hide the placeholder.
     */
    private val listSizeChangeListener: ListSizeChangeListener = object : ListSizeChangeListener {
        override fun onSizeChanged(size: Int) {
            viewState.changeVisibilityPlaceholder(size == 0)
        }
    }

    override fun onFirstViewAttach() {}

    /**
     * Each call makes a new adapter and hands it to the view. Removing the old paging disposable
     * from the CompositeDisposable also disposes it, so only the newest adapter gets PagingData.
     */
    private fun setupAdapter() {
        orderPagingAdapter = OrderPagingAdapter(this, this)
        viewState.setupPagingAdapter(orderPagingAdapter)
        pagingDisposable?.let { subscription.remove(it) }
        pagingDisposable = ordersPaging.subscribe { orderPagingAdapter.submitData(lifecycle, it) }
            .also { subscription.add(it) }
    }

    /**
     * Fetches the orders again and saves them to Realm. Only then does it rebuild the adapter and
     * hide the progress indicator.
     */
    fun onRefresh() {
        reloadOrders {
            setupAdapter()
            viewState.hideProgress()
        }
    }

    override fun onOrderClick(order: OrderRealm, isActive: Boolean) = viewState.openOrderDetailsScreen(order.id, isActive)

    /**
     * The viewed, transportation and start-working actions share one request path. Finishing and
     * reviews open screens instead.
     */
    override fun onViewedClick(order: OrderRealm) =
        changeOrderStatus(restApi().orderService.markOrderAsViewed(order.id))

    override fun onTransportationClick(order: OrderRealm) =
        changeOrderStatus(restApi().orderService.changeToTransportation(order.id))

    override fun onStartWorkingClick(order: OrderRealm) =
        changeOrderStatus(restApi().orderService.startWorking(order.id))

    override fun onFinishClick(order: OrderRealm) =
        viewState.openJobStatusScreen(order.id)

    override fun onWriteReviewClick(order: OrderRealm) =
        viewState.openCreateReviewScreen(order.id)

    override fun onSeeReviewClickListener(order: OrderRealm) =
        viewState.openSeeReview(order.id)

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread. Keeping
     * it in the subscription container ties its life to the presenter.
     */
    private fun loadOrders() = restApi()
        .orderService
        .getMyOrders(statuses = orderStatuses.map { it.networkValue }.toTypedArray())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onSuccess = this::onSuccessLoadOrders,
            onError = this::handleError
        )
        .also { subscription.add(it) }

    // Loads orders, stores them in Realm and passes the stored orders to the callback
    private fun reloadOrders(onLoaded: (List<OrderRealm>) -> Unit) = restApi()
        .orderService
        .getMyOrders(statuses = orderStatuses.map { it.networkValue }.toTypedArray())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onSuccess = { response ->
                val loaded = response.collection?.map { OrderRealm.fromDto(it) } ?: emptyList()
                copyOrUpdateOrders(realm, loaded)
                onLoaded(loaded)
            },
            onError = this::handleError
        )
        .also { subscription.add(it) }

    /**
     * If the response or its collection is null, nothing is written to Realm. Progress is still
     * hidden and the adapter is still rebuilt.
     */
    private fun onSuccessLoadOrders(response: CollectionResponse<OrderDto>?) {
        viewState.hideProgress()
        response
            ?.collection
            ?.map { OrderRealm.fromDto(it)  }
            ?.let { copyOrUpdateOrders(realm, it) }
        setupAdapter()
    }

    /**
     * Errors go to handleError. On success only the model field of the response is used.
     */
    private fun changeOrderStatus(request: Single<ModelResponse<OrderDto>>) {
        subscription.add(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { successStatusChanged(it.model) },
                    onError = this::handleError
                )
        )
    }

    /**
     * A null model is ignored. Only Realm is updated here, and the paging adapter is not rebuilt.
     */
    private fun successStatusChanged(orderDto: OrderDto?) {
        orderDto?.run { copyOrUpdateOrder(realm, OrderRealm.fromDto(this)) }
    }

    abstract fun sortOrdersByFields(): Array<String>
    abstract fun sortOrderFields(): Array<Sort>
}
