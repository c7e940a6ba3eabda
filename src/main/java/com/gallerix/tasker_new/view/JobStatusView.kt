/*
 * Declares the commands a presenter sends to the job status screen. Each command carries the Moxy
 * strategy that decides whether it is replayed to a view that attaches later.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.JobStatusTasksAdapter
import com.gallerix.tasker_new.model.db.TaskRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface JobStatusView : BaseView {

    /**
     * Only the latest timer text is kept for replay, so a recreated screen gets the last value,
     * not every earlier tick.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTimerView(time: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTasksAdapter(adapter: JobStatusTasksAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessCompleteMsg()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTaskConfirmationSheet(task: TaskRealm, taskId: Int?, taskName: String, taskQuantity: Int?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAddService(orderId: Int)
}
