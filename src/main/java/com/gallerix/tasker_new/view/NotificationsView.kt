/*
 * Declares the calls the notifications screen accepts on top of those of BaseView: progress and
 * error visibility, the settings adapter, the save button and closing. Each call is tagged with
 * the Moxy strategy that decides how its view state queues and replays it.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.NotificationsSettingsAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface NotificationsView: BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: NotificationsSettingsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSaveButton()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSaveButton()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
