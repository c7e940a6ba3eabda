/*
 * Declares the review screen's view contract, and each method's annotation picks how its call is
 * kept for replay. Setup and content calls keep only their latest value. Errors, messages,
 * navigation and closing run once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.db.ReviewRealm
import com.gallerix.tasker_new.model.db.customer.CustomerRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ReviewView : BaseView {
    /**
     * The latest customer, review data, star count and content-shown call are replayed to a view
     * that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupCustomerInfo(customer: CustomerRealm)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupReviewData(review: ReviewRealm)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupStarsCount(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContentLayout()

    /**
     * The rating error, success message, close call and the openers below are dropped once a view
     * has run them, so they do not fire again on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotRatingSetError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessFeedbackMsg()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSecretReviewInfoDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEnterComment()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEnterAnonymousComment()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupport(profile: ProfileRealm, orderId: Int)
}
