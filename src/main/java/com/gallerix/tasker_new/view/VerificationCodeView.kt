/*
 * Declares what the code-entry presenter tells its view: the profile description is kept for
 * replay to a later view, while progress and the move to the terms screen are delivered once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.profile.TempProfile
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The SMS code step of sign-up.
 */
interface VerificationCodeView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupDescInfo(profile: TempProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showVerificationProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTermsAndConditionsScreen(session: String)
}
