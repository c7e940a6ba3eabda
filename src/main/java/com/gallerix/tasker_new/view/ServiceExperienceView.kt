package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.misc.ExperienceRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Picks the tasker's experience in a skill category.
 */
interface ServiceExperienceView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupExperience(experienceTypes: List<ExperienceRealm>, selectedExperience: ExperienceRealm?)

    /** Closes the dialog (DialogFragment's own dismiss). */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismiss()
}
