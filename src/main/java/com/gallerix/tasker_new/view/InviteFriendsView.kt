/*
 * Declares the invite screen's view: a referral code kept as replayable state, and a sharing
 * dialog shown once per call.
 */
package com.gallerix.tasker_new.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface InviteFriendsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupReferralCode(referralCode: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSharingDialog(fullname: String, referralCode: String)
}
