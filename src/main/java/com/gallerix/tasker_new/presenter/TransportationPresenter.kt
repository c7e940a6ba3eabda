package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.ModelResponse
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.presenter.orders.loadAndStoreOrder
import com.gallerix.tasker_new.presenter.orders.storeOrder
import com.gallerix.tasker_new.realm_repos.findOrderById
import com.gallerix.tasker_new.realm_repos.getConfirmedAndNotRejectedTasksByOrderId
import com.gallerix.tasker_new.view.TransportationView
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The tasker on the way to an order: the destination on the map, the customer, and the button
 * that starts the work on arrival.
 */
@InjectViewState
class TransportationPresenter(private val orderId: Int) : BasePresenter<TransportationView>() {

    private var order: OrderRealm? = realm.findOrderById(orderId)
    /** Whether the view's map has answered getMapAsync, and whether that map shows the destination yet. */
    private var mapReady = false
    private var destinationShown = false

    /** The customer's phone, which the call button dials. */
    val customerPhone get() = order?.customer?.phone.orEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        order?.let(::showOrder)
        loadAndStoreOrder(orderId, ::showOrder)
    }

    private fun showOrder(order: OrderRealm) {
        this.order = order
        viewState.updateOrder(order)
        viewState.updateStatusButton(order)
        if (mapReady && !destinationShown) showDestination(order)
    }

    /** The view's map has answered getMapAsync: the map calls work from now on, until the view detaches. */
    fun onMapReady() {
        mapReady = true
        if (!destinationShown) order?.let(::showDestination)
    }

    override fun detachView(view: TransportationView) {
        mapReady = false
        super.detachView(view)
    }

    /** A view made anew (after rotation) has a new map, without the destination. */
    override fun destroyView(view: TransportationView) {
        destinationShown = false
        super.destroyView(view)
    }

    private fun showDestination(order: OrderRealm) {
        val location = order.address?.location
        val lat = location?.lat
        val lng = location?.lng
        if (lat == null || lng == null) return
        viewState.updateDestination(LatLng(lat.toDouble(), lng.toDouble()))
        destinationShown = true
    }

    fun openChatWithCustomer() {
        order?.takeIf { it.chatId.isNotEmpty() }?.let { viewState.openChatWithCustomer(orderId, it.chatId) }
    }

    fun navigateInMaps() {
        order?.address?.let { viewState.openInMaps(it) }
    }

    fun showReceipt() {
        order?.let {
            viewState.showReceipt(realm.copyFromRealm(realm.getConfirmedAndNotRejectedTasksByOrderId(orderId)), realm.copyFromRealm(it))
        }
    }

    fun onStatusButtonClick() {
        val order = order ?: return
        when (order.status) {
            OrderStatus.PAID -> changeStatus(restApi().orderService.markOrderAsViewed(orderId))
            OrderStatus.VIEWED -> changeStatus(restApi().orderService.changeToTransportation(orderId))
            OrderStatus.TRANSPORTATION -> changeStatus(restApi().orderService.startWorking(orderId)) {
                viewState.openJobStatusScreen(orderId)
            }
            OrderStatus.IN_PROGRESS -> viewState.openJobStatusScreen(orderId)
            OrderStatus.WAITING_CONFIRMATION, OrderStatus.ON_WARRANTY, OrderStatus.COMPLETED ->
                if (order.taskerFeedback == null) viewState.openCreateReviewScreen(orderId) else viewState.openSeeReview(orderId)
            else -> viewState.openSeeReview(orderId)
        }
    }

    private fun changeStatus(request: Single<ModelResponse<OrderDto>>, onChanged: () -> Unit = {}) {
        viewState.showProgress()
        subscription.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { response ->
                    viewState.hideProgress()
                    response.model?.let { storeOrder(it) }?.let(::showOrder)
                    onChanged()
                }, onError = this::handleError)
        )
    }
}
