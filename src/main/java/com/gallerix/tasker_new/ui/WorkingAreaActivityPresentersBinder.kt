/*
 * Tells Moxy that WorkingAreaActivity has one presenter field, named "presenter". Moxy calls
 * providePresenter to create a new WorkingAreaPresenter and bind to assign it to the activity.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.WorkingAreaPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WorkingAreaActivity$$PresentersBinder` : moxy.PresenterBinder<WorkingAreaActivity>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in WorkingAreaActivity>>().also {
        it.add(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<WorkingAreaActivity>(
        "presenter",
        null,
        WorkingAreaPresenter::class.java
    ) {
        override fun bind(target: WorkingAreaActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the only presenter given for this field comes from
            // providePresenter below.
            target.presenter = presenter as WorkingAreaPresenter
        }

        override fun providePresenter(delegateTarget: WorkingAreaActivity) : MvpPresenter<*> {
            return WorkingAreaPresenter()
        }

    }
}
