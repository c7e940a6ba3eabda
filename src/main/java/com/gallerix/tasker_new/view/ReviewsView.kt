/*
 * Declares the reviews screen contract: the tasker profile and the reviews adapter are both kept
 * latest, so a recreated view gets them back.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.ReviewsAdapter
import com.gallerix.tasker_new.model.db.ProfileRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ReviewsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskerInfo(profile: ProfileRealm)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupReviewsAdapter(adapter: ReviewsAdapter)
}
