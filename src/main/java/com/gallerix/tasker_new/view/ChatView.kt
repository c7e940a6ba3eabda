/*
 * Declares the screen operations a chat presenter can send to its view. Each one carries a Moxy
 * state strategy that decides whether the call is kept for replay. The AddToEndSingleStrategy
 * methods describe lasting screen state. The OneExecutionStateStrategy methods are one-time events
 * such as dialogs, navigation and the image picker.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.chat.ChatsAdapter
import com.gallerix.tasker_new.model.db.customer.CustomerRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChatView: BaseView {
    /**
     * An AddToEndSingleStrategy call replaces any queued call with the same method name. A view
     * that attaches later therefore receives only the latest title, text, adapter or flag.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupToolbar(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCurrentText(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enableBtnSend(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: ChatsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityPlaceHolder(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContentView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollListToBottom(size: Int, isAnyway: Boolean)

    /**
     * A OneExecutionStateStrategy call waits in the queue while no view is attached. It is dropped
     * once a view has received it, so a recreated view does not repeat it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDateMsg(dateMsg: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideDateMsg()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderDetailsScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderChatClosedDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSupportClosedDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showImagePicker()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLargeImageAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFullscreenImage(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCustomer(profile: CustomerRealm)
}
