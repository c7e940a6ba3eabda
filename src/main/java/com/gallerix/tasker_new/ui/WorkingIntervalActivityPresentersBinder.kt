/*
 * Tells Moxy how to inject the activity's presenter through one field entry. Its bind assigns the
 * presenter to the activity, and its factory defers to the activity's providePresenter.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.WorkingIntervalPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WorkingIntervalActivity$$PresentersBinder` : moxy.PresenterBinder<WorkingIntervalActivity>() {

    /**
     * The list holds exactly one entry because the activity has one injected presenter.
     */
    override fun getPresenterFields() = ArrayList<PresenterField<in WorkingIntervalActivity>>(1).apply {
        add(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<WorkingIntervalActivity>(
        "presenter",
        null,
        WorkingIntervalPresenter::class.java
    ) {

        override fun bind(activity: WorkingIntervalActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as WorkingIntervalPresenter
        }

        override fun providePresenter(delegateView: WorkingIntervalActivity): MvpPresenter<*> =
            delegateView.providePresenter()
    }
}
