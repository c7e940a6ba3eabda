/*
 * Connects ServiceDetailsActivity to Moxy. It reports a single presenter field named "presenter"
 * with no tag, has the activity's providePresenter create the instance, and writes the instance
 * Moxy hands back into the activity's presenter property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.ServiceDetailsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ServiceDetailsActivity$$PresentersBinder` : moxy.PresenterBinder<ServiceDetailsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ServiceDetailsActivity>> {
        val presenters = ArrayList<PresenterField<in ServiceDetailsActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ServiceDetailsActivity>(
        "presenter",
        null,
        ServiceDetailsPresenter::class.java
    ) {
        override fun bind(target: ServiceDetailsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares ServiceDetailsPresenter as its presenter
            // class.
            target.presenter = presenter as ServiceDetailsPresenter
        }

        override fun providePresenter(target: ServiceDetailsActivity): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
