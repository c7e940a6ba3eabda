/*
 * Declares the screen a presenter drives while a task is created: its content, an image picker,
 * dialogs, moving to an order by id, errors, loading, and the adapters for answers and photos.
 * Each method's strategy annotation decides whether a view that attaches later replays the call or
 * gets it only once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.TaskPhotosAdapter
import com.gallerix.tasker_new.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.tasker_new.model.local.TaskInfo
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CreateTaskView : BaseView {
    /**
     * AddToEndSingle keeps only the latest call of this kind queued, so a recreated view is
     * restored to the content state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContentView()

    /**
     * OneExecution calls reach a view once and are then dropped, so a recreated view does not
     * reopen the picker.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showImagePicker(selectedImages: List<String>, maxCount: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWaitingApprovalDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderDetails(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToOrderDetails(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskInfo(taskInfo: TaskInfo)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPhotosAdapter(adapter: TaskPhotosAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()
}
