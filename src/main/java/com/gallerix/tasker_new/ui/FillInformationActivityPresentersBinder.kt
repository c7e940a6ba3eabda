/*
 * Connects FillInformationActivity's presenter property to the MVP library. The single field
 * entry, named "presenter", casts the supplied presenter into the activity's lateinit property. It
 * delegates creation to the activity's providePresenter, so the just_registered flag reaches the
 * presenter. getPresenterFields returns a new list holding just that entry.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.FillInformationPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FillInformationActivity$$PresentersBinder` : moxy.PresenterBinder<FillInformationActivity>() {
    class PresenterBinder : PresenterField<FillInformationActivity>(
        "presenter",
        null,
        FillInformationPresenter::class.java
    ) {
        override fun bind(target: FillInformationActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other type is passed in.
            target.presenter = presenter as FillInformationPresenter
        }

        override fun providePresenter(target: FillInformationActivity) =
            target.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in FillInformationActivity>> {
        val presenters = ArrayList<PresenterField<in FillInformationActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
