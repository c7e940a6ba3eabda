/*
 * Adds complaint-list calls to BaseView: the adapter and empty-view visibility keep their latest
 * value for replay on attach, while opening complaint details is one-shot.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.ComplaintsAdapter
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.model.local.Complaint
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SupportView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: ComplaintsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityEmptyView(visible: Boolean)

    /**
     * orderId may be null and is passed through as given.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openComplaintDetails(orderId: Int?, complaintType: ComplaintType, complaint: Complaint)
}
