/*
 * Collects a star rating and two optional texts for an order's review and sends them. The base
 * ReviewPresenter supplies saveOrder.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.dto.order.CreateReviewRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/** The tasker rates the order's customer: stars, a comment and a comment for the service only. */
@InjectViewState
class CreateReviewPresenter(private val reviewedOrderId: Int) : ReviewPresenter(reviewedOrderId) {

    /**
     * 0 means no star has been picked yet, and onRateClick refuses to send it.
     */
    private var rating = 0
    private var text = ""
    private var secretText = ""

    fun onStarClick(count: Int) {
        rating = count
        viewState.setupStarsCount(count)
    }

    fun onReviewTextChanged(text: String) {
        this.text = text
    }

    fun onSecretReviewTextChanged(text: String) {
        secretText = text
    }

    fun onRateClick() {
        if (rating == 0) {
            viewState.showNotRatingSetError()
            return
        }
        // Blank texts go as null, so "  " is never sent as a comment; non-blank texts keep their
        // spacing.
        val request = CreateReviewRequest(rating, text.ifBlank { null }, secretText.ifBlank { null })
        // On success the returned value goes to saveOrder before the message and close. Progress
        // is hidden after success or error.
        subscription += restApi().orderService.createReview(reviewedOrderId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    saveOrder(it)
                    viewState.showSuccessFeedbackMsg()
                    viewState.close()
                },
                onError = { handleError(it) }
            )
    }
}
