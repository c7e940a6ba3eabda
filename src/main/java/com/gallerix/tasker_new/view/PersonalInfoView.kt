/*
 * Declares the personal-info screen's commands and how each is kept for a view that detaches and
 * returns. AddToEndSingle calls are replayed on reattach, keeping only the latest call per method,
 * while OneExecution calls run a single time.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.ProfileRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Avatar, the two document photos and the bio; goBack closes with the result code for the
 * checklist (RESULT_OK once saved).
 */
interface PersonalInfoView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeTitleScreen(stringRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupProfileInfo(profile: ProfileRealm)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityIconAddPhoto(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorInfoAboutUser(msgError: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPopupDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAvatar(url: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectAvatar()

    /**
     * setupAvatar, setupAvatarPlaceHolder and setAvatar each keep their own last call. After a
     * reattach, whichever of them was called most recently is applied last.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAvatar(path: String, placeholderRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAvatarPlaceHolder(placeholderRes: Int)

    /**
     * The select calls run once, so a recreated screen does not reopen a picker. The current photo
     * path, which may be null, travels with the call.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectCriminalPhoto(criminalPhoto: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupCriminalPhoto(path: String, placeholderRes: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectAlcoholPhoto(alcoholPhoto: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAlcoholPhoto(path: String, placeholderRes: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack(resultCode: Int)
}
