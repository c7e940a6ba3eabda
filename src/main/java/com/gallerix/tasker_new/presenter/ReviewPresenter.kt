/*
 * Base for review screens tied to one order. On creation it fetches the order by id, stores it in
 * Realm and shows the order's customer. If the fetch fails, it shows an error view with a retry
 * action. Subclasses may override onSuccessLoadOrder, or reuse tryLoadOrder and saveOrder with
 * their own callbacks. It can also open support for the stored profile.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.ModelResponse
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.realm_repos.copyOrUpdateOrder
import com.gallerix.tasker_new.realm_repos.findOrderById
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.view.ReviewView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
abstract class ReviewPresenter(private val orderId: Int) : BasePresenter<ReviewView>() {

    /**
     * This is null when no profile is stored, and openSupport then does nothing.
     */
    private val profile = realm.getProfile()

    /**
     * Read once at construction; updateCustomerView looks the order up again after saveOrder when
     * it is null, and skips the view update when no order or customer is found.
     */
    protected val order = realm.findOrderById(orderId)

    init {
        loadOrder()
    }

    /**
     * A review screen is itself where a waiting review is written, so it opens no more of them.
     */
    override fun openCreateReviewScreenIfNecessary() {}

    fun openSupport() {
        profile?.let {
            viewState.openSupport(it, orderId)
        }
    }

    private fun loadOrder() {
        tryLoadOrder(
            onSuccess = ::onSuccessLoadOrder,
            onError = ::onErrorLoadOrder
        )
    }

    protected fun tryLoadOrder(onSuccess: (ModelResponse<OrderDto>) -> Unit,
                               onError: (Throwable) -> Unit) {
        // The error view is hidden at the start of every attempt, including retries.
        viewState.hideErrorLoadView()
        val single = restApi().orderService.getOrderById(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Because of observeOn, both callbacks run on the main thread, so they may update the
        // view.
        subscription.add(single.subscribeBy(onSuccess = onSuccess, onError = onError)
        )
    }

    protected open fun onSuccessLoadOrder(response: ModelResponse<OrderDto>) {
        viewState.hideProgress()
        viewState.showContentLayout()
        // Saving comes before updateCustomerView, so its fallback lookup can find the order when
        // order was null at construction.
        saveOrder(response)
        updateCustomerView()
    }

    protected fun saveOrder(response: ModelResponse<OrderDto>) {
        // A response without a model stores nothing, and the customer view is then updated only
        // from an order already in Realm.
        response.model?.let { copyOrUpdateOrder(realm, OrderRealm.fromDto(it)) }
    }

    private fun updateCustomerView() {
        (order ?: realm.findOrderById(orderId))?.customer?.let {
            viewState.setupCustomerInfo(it)
        }
    }

    private fun onErrorLoadOrder(it: Throwable) {
        handleError(it)
        viewState.showErrorLoadView()
    }

    fun onTryAgainClick() {
        // Progress is shown before the retry, and onSuccessLoadOrder hides it again.
        viewState.showProgress()
        loadOrder()
    }
}
