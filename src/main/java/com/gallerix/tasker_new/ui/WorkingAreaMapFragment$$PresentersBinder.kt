/*
 * Tells the Moxy framework how to fill the fragment's single presenter field. getPresenterFields
 * returns one descriptor: it builds a new WorkingAreaMapPresenter when Moxy asks for one, and it
 * assigns the instance Moxy later hands back to the fragment.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.WorkingAreaMapPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WorkingAreaMapFragment$$PresentersBinder` : moxy.PresenterBinder<WorkingAreaMapFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WorkingAreaMapFragment>> {
        val list = ArrayList<PresenterField<in WorkingAreaMapFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<WorkingAreaMapFragment>("presenter", null, WorkingAreaMapPresenter::class.java) {
        override fun bind(fragment: WorkingAreaMapFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            fragment.presenter = presenter as WorkingAreaMapPresenter
        }

        override fun providePresenter(fragment: WorkingAreaMapFragment): MvpPresenter<*> {
            return WorkingAreaMapPresenter()
        }
    }
}
