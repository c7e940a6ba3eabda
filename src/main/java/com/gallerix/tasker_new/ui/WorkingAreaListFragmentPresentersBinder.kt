/*
 * Tells Moxy that WorkingAreaListFragment has one presenter field, named "presenter". Moxy calls
 * providePresenter to create a new WorkingAreaListPresenter and bind to assign it to the fragment
 * before the fragment uses it.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.WorkingAreaListPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WorkingAreaListFragment$$PresentersBinder` : moxy.PresenterBinder<WorkingAreaListFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in WorkingAreaListFragment>>().also {
        it.add(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<WorkingAreaListFragment>(
        "presenter",
        null,
        WorkingAreaListPresenter::class.java
    ) {
        override fun bind(target: WorkingAreaListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the only presenter given for this field comes from
            // providePresenter below.
            target.presenter = presenter as WorkingAreaListPresenter
        }

        override fun providePresenter(delegateTarget: WorkingAreaListFragment)
                : MvpPresenter<*> {
            return WorkingAreaListPresenter()
        }

    }
}
