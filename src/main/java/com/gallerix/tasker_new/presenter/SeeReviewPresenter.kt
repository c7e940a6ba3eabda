/*
 * Shows the tasker's feedback on one order, read from Realm by id. It does this when the view
 * first attaches and again after each successful order load, so feedback that comes with a loaded
 * order also reaches the view.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.dto.ModelResponse
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.realm_repos.findOrderById
import moxy.InjectViewState

/** The review the tasker left for the order's customer, read only. */
@InjectViewState
class SeeReviewPresenter(private val reviewedOrderId: Int) : ReviewPresenter(reviewedOrderId) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showReview()
    }

    override fun onSuccessLoadOrder(response: ModelResponse<OrderDto>) {
        super.onSuccessLoadOrder(response)
        showReview()
    }

    private fun showReview() {
        // Nothing is sent to the view when the order or its feedback is absent.
        realm.findOrderById(reviewedOrderId)?.taskerFeedback?.let { viewState.setupReviewData(it) }
    }
}
