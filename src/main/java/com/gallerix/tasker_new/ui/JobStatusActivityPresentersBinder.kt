/*
 * Moxy binder for JobStatusActivity. It declares the single presenter field, creates the presenter
 * through the activity's own factory method and assigns the result back into the activity's
 * property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.JobStatusPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this binder by its class name.
class `JobStatusActivity$$PresentersBinder` : moxy.PresenterBinder<JobStatusActivity>() {
    inner class PresenterBinder : PresenterField<JobStatusActivity>(
            "presenter",
            null,
            JobStatusPresenter::class.java) {
        override fun bind(target: JobStatusActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as JobStatusPresenter
        }

        /**
         * Delegates to the activity so the presenter receives the order id read from the launch
         * intent.
         */
        override fun providePresenter(target: JobStatusActivity): MvpPresenter<*> =
                target.providePresenter()
    }

    override fun getPresenterFields() = ArrayList<PresenterField<in JobStatusActivity>>(1).apply {
        add(PresenterBinder())
    }
}
