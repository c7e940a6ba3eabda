/*
 * Links ReviewActivity's presenter field to Moxy. getPresenterFields returns a one-entry list that
 * describes the field named "presenter". Moxy obtains the instance through the activity's own
 * providePresenter, so the create-or-view choice made there decides the concrete type. bind then
 * casts that instance back and stores it in the activity.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.ReviewPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Generated code from Moxy. Do not modify!
class `ReviewActivity$$PresentersBinder` : moxy.PresenterBinder<ReviewActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReviewActivity>> {
        var presenterBinds: MutableList<PresenterField<in ReviewActivity>> = ArrayList(1)

        var presenterBind: PresenterField<ReviewActivity> = PresenterBinder()
        presenterBinds.add(presenterBind)

        return presenterBinds
    }

    inner class PresenterBinder : PresenterField<ReviewActivity>("presenter", null, ReviewPresenter::class.java) {
        override fun bind(target: ReviewActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReviewPresenter
        }

        override fun providePresenter(target: ReviewActivity): MvpPresenter<*> = target.providePresenter()

    }
}
