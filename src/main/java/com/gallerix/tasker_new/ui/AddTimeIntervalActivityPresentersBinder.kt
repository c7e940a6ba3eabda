/*
 * Tells Moxy how to fill AddTimeIntervalActivity's single presenter property. The one returned
 * field creates a new AddTimeIntervalPresenter in providePresenter, and in bind it casts the
 * supplied instance and assigns it to the activity.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.AddTimeIntervalPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddTimeIntervalActivity$$PresentersBinder` : moxy.PresenterBinder<AddTimeIntervalActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AddTimeIntervalActivity>> {
        val presenterFields = ArrayList<PresenterField<in AddTimeIntervalActivity>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder
            : PresenterField<AddTimeIntervalActivity>("presenter", null, AddTimeIntervalPresenter::class.java) {
        override fun bind(delegated: AddTimeIntervalActivity, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as AddTimeIntervalPresenter
        }

        // Each call builds a new presenter with no arguments; Moxy keeps the instance it gets
        // across activity recreation.
        override fun providePresenter(delegated: AddTimeIntervalActivity): MvpPresenter<*> {
            return AddTimeIntervalPresenter()
        }
    }

}
