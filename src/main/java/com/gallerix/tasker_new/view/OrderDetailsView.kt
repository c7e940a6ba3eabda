/*
 * Declares what an order's details screen can be told to do; a presenter drives it through a state
 * proxy rather than calling the screen directly. Each method carries a Moxy strategy.
 * AddToEndSingle calls describe what the screen shows: the latest call per method is kept and
 * replayed when a view reattaches. OneExecution calls are navigation or one-off actions that are
 * delivered once and then dropped.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.OrderTaskPhotosAdapter
import com.gallerix.tasker_new.adapter.OrderTasksAdapter
import com.gallerix.tasker_new.chat.model.db.ChatRealm
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.AddressRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.customer.CustomerDto
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.enums.ComplaintType
import io.realm.RealmList
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The state class also proxies the members inherited from BaseView, such as progress, toasts and
 * error views, so they follow the same queueing rules as the methods declared here.
 */
interface OrderDetailsView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupToolbarTitle(orderId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initPagerAdapter(orderId: Int)

    /**
     * Kept and replayed, so a recreated screen gets its page listener back with the last flag
     * value passed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupOnPageChangeListener(isAvailableAddNewTask: Boolean)

    /**
     * Delivered once: a view that reattaches later does not open the category screen a second
     * time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openServiceCategoryScreen(orderId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityBtnNewTask(isAvailableAddNewTask: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupOrderInfo(order: OrderDto)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTasksAdapter(adapter: OrderTasksAdapter)

    /**
     * Uses the keep-latest strategy, so the dialog for the last task passed is shown again
     * whenever a view reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTaskInfoDialog(task: TaskRealm, adapter: OrderTaskPhotosAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChatWithCustomer(orderId: Int, chatId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFullscreenPhotos(images: RealmList<ImageRealm>, startPosition: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLocation(address: AddressRealm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openJobStatusScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupport(complaintType: ComplaintType, orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSeeReview(orderId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupNewMessageBadge(chat: ChatRealm)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityBtnSupport(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityBtnCall(visible: Boolean)

    /**
     * Each new time string replaces the previous one in the queue, so only the latest is replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateInProgressTimer(time: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityChatViews(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupCustomerInfo(customer: CustomerDto)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupReceipt(tasks: List<TaskRealm>, order: OrderDto)

    /**
     * Runs once, unlike the other setup calls, so the map image URL is not replayed to a view that
     * attaches after it was delivered.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupMiniMapView(imageUrl: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTransportationPage(orderId: Int, order: OrderRealm)
}
