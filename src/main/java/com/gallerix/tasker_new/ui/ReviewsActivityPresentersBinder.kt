/*
 * Gives Moxy the single presenter field of ReviewsActivity. The presenter is built with a
 * no-argument ReviewsPresenter constructor rather than through the activity. bind then casts
 * Moxy's instance back to ReviewsPresenter before storing it in the activity's field.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.ReviewsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Generated code from Moxy. Do not modify!
class `ReviewsActivity$$PresentersBinder` : moxy.PresenterBinder<ReviewsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReviewsActivity>> {
        var presenterBinds: MutableList<PresenterField<in ReviewsActivity>> = ArrayList(1)

        var presenterBind: PresenterField<ReviewsActivity> = PresenterBinder()
        presenterBinds.add(presenterBind)

        return presenterBinds
    }

    inner class PresenterBinder : PresenterField<ReviewsActivity>("presenter", null, ReviewsPresenter::class.java) {
        override fun bind(target: ReviewsActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReviewsPresenter
        }

        override fun providePresenter(target: ReviewsActivity): MvpPresenter<*> = ReviewsPresenter()

    }
}
