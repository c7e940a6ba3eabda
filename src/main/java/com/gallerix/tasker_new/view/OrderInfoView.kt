/*
 * Declares what the order screen must be able to do: show an order's details, task list, chat
 * badge, running timer and call, chat and support controls, and open chat, map, photos, job
 * status, review and support screens. Each method's @StateStrategyType tells the Moxy view state
 * how to queue the call. Calls that set up the screen are kept so a view that attaches later can
 * be rebuilt. Dialogs and screen launches are delivered once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.OrderTaskPhotosAdapter
import com.gallerix.tasker_new.adapter.OrderTasksAdapter
import com.gallerix.tasker_new.chat.model.db.ChatRealm
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.AddressRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.enums.ComplaintType
import io.realm.RealmList
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderInfoView : BaseView {
    /**
     * Kept in the view state and replayed when a view attaches. A newer call of the same method
     * replaces the queued one, so only the latest value is restored.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupFabNewTaskBehaviour(isAvailableAddNewTask: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupNewMessageBadge(chat: ChatRealm)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupOrderInfo(order: OrderRealm)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityBtnCall(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityChatViews(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateInProgressTimer(time: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTasksAdapter(adapter: OrderTasksAdapter)

    /**
     * One-shot: the call is held only until some view has received it, so a restored view does not
     * reopen the dialog.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTaskInfoDialog(task: TaskRealm, adapter: OrderTaskPhotosAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChatWithCustomer(orderId: Int, chatId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLocation(address: AddressRealm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFullscreenPhotos(images: RealmList<ImageRealm>, startPosition: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openJobStatusScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSeeReview(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupport(complaintType: ComplaintType, orderId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityBtnSupport(visible: Boolean)
}
