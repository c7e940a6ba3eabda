/*
 * Tells Moxy how to fill WorkDayActivity's presenter field. Creation goes to the activity's
 * @ProvidePresenter method, so the presenter is built with the date from the intent.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.WorkDayPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WorkDayActivity$$PresentersBinder`: moxy.PresenterBinder<WorkDayActivity>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in WorkDayActivity>>(PresenterBinder())

    inner class PresenterBinder: PresenterField<WorkDayActivity>("presenter", null, WorkDayPresenter::class.java) {
        override fun bind(target: WorkDayActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as WorkDayPresenter
        }

        override fun providePresenter(delegateTag: WorkDayActivity?): MvpPresenter<*> {
            // Throws if Moxy passes a null target.
            return delegateTag!!.providePresenter()
        }
    }

}
