/*
 * Declares navigation commands for a Moxy view: home and profile switches stay queued and replay
 * on reattach, while the device-protected alert carrying a ComponentName runs only once.
 */
package com.gallerix.tasker_new.view

import android.content.ComponentName
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainNewView : BaseView {
    @StateStrategyType(AddToEndStrategy::class)
    fun openHomeScreen()

    @StateStrategyType(AddToEndStrategy::class)
    fun openProfileScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeviceProtectedAlert(component: ComponentName)
}
