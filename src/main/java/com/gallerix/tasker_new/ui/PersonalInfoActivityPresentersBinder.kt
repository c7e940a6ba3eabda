/*
 * Connects Moxy to PersonalInfoActivity. It declares one presenter field: providePresenter creates
 * the presenter through the activity's own providePresenter method, and bind casts the result and
 * assigns it to activity.presenter.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.PersonalInfoPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PersonalInfoActivity$$PresentersBinder` : moxy.PresenterBinder<PersonalInfoActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PersonalInfoActivity>> {
        // The capacity is 1 because exactly one field is listed.
        val presenterBinders = ArrayList<PresenterField<in PersonalInfoActivity>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<PersonalInfoActivity>(
        "presenter",
        null,
        PersonalInfoPresenter::class.java
    ) {

        override fun bind(activity: PersonalInfoActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as PersonalInfoPresenter
        }

        override fun providePresenter(activity: PersonalInfoActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }
}
