/*
 * Tells Moxy how to fill AchievementsActivity's single presenter property. getPresenterFields
 * returns one field; its providePresenter builds a fresh AchievementsPresenter, and its bind casts
 * the instance Moxy supplies and assigns it to the activity.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.AchievementsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AchievementsActivity$$PresentersBinder` : moxy.PresenterBinder<AchievementsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AchievementsActivity>> {
        val presenterFields = ArrayList<PresenterField<in AchievementsActivity>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder
            : PresenterField<AchievementsActivity>("presenter", null, AchievementsPresenter::class.java) {
        override fun bind(delegated: AchievementsActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            delegated.presenter = presenter as AchievementsPresenter
        }

        override fun providePresenter(delegated: AchievementsActivity): MvpPresenter<*> {
            return AchievementsPresenter()
        }
    }

}
