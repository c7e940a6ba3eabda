/*
 * Declares the profile-details screen's commands: the profile data is replayed to a recreated
 * view, while the three navigation requests run once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.ProfileRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProfileDetailsView : BaseView {
    /**
     * Only the most recent profile is kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupProfileInfo(profile: ProfileRealm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChangePasswordScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeactivateAccountConfirmationDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEditProfileScreen()
}
