/*
 * Tells Moxy that WorkToolsActivity has one presenter field, named "presenter". Moxy calls
 * providePresenter to create a new WorkToolsPresenter and bind to assign it to the activity.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.WorkToolsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WorkToolsActivity$$PresentersBinder` : moxy.PresenterBinder<WorkToolsActivity>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in WorkToolsActivity>>().also {
        it.add(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<WorkToolsActivity>(
        "presenter",
        null,
        WorkToolsPresenter::class.java
    ) {
        override fun bind(target: WorkToolsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the only presenter given for this field comes from
            // providePresenter below.
            target.presenter = presenter as WorkToolsPresenter
        }

        override fun providePresenter(delegateTarget: WorkToolsActivity)
                : MvpPresenter<*> {
            return WorkToolsPresenter()
        }

    }
}
