/*
 * Connects the activity's presenter field to Moxy. getPresenterFields returns a single untagged
 * field named "presenter": its providePresenter calls the activity's providePresenter, and its
 * bind stores the resulting WorkingDayPresenter in the activity's lateinit property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.WorkingDayPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WorkingDayActivity$$PresentersBinder` : moxy.PresenterBinder<WorkingDayActivity>() {

    inner class PresenterBinder : PresenterField<WorkingDayActivity>("presenter", null, WorkingDayPresenter::class.java) {
        override fun bind(target: WorkingDayActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WorkingDayPresenter
        }

        override fun providePresenter(delegateTag: WorkingDayActivity): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in WorkingDayActivity>> {
        val list: MutableList<PresenterField<in WorkingDayActivity>> = mutableListOf()
        list.add(PresenterBinder())
        return list
    }
}
