/*
 * Connects ServiceExperienceDialog to Moxy. It reports a single presenter field named "presenter"
 * with no tag, has the dialog's providePresenter create the instance, and writes the instance Moxy
 * hands back into the dialog's presenter property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.ServiceExperiencePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ServiceExperienceDialog$$PresentersBinder` : moxy.PresenterBinder<ServiceExperienceDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ServiceExperienceDialog>> {
        val presenters = ArrayList<PresenterField<in ServiceExperienceDialog>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ServiceExperienceDialog>(
        "presenter",
        null,
        ServiceExperiencePresenter::class.java
    ) {
        override fun bind(target: ServiceExperienceDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ServiceExperiencePresenter
        }

        /**
         * Uses the dialog's own factory, so the presenter is built with the category id taken from
         * the dialog's arguments.
         */
        override fun providePresenter(target: ServiceExperienceDialog): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
