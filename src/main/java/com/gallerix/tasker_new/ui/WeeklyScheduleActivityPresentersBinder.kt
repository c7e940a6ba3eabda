/*
 * Tells Moxy how to fill WeeklyScheduleActivity's presenter field. It does this through one
 * PresenterField named "presenter" with a null tag.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.WeeklySchedulePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WeeklyScheduleActivity$$PresentersBinder`: moxy.PresenterBinder<WeeklyScheduleActivity>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in WeeklyScheduleActivity>>(PresenterBinder())

    inner class PresenterBinder: PresenterField<WeeklyScheduleActivity>("presenter", null, WeeklySchedulePresenter::class.java) {
        override fun bind(target: WeeklyScheduleActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as WeeklySchedulePresenter
        }

        // Each new presenter needs no arguments.
        override fun providePresenter(delegateTag: WeeklyScheduleActivity?) = WeeklySchedulePresenter()
    }

}
