/*
 * Screen for one complaint: its details are kept for views that attach later, while the sent
 * confirmation and the empty-message dialog each run once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.local.Complaint
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ComplaintDetailsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupComplaintInfo(complaint: Complaint)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessSentComplaint()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotInputMessageErrorDialog()
}
