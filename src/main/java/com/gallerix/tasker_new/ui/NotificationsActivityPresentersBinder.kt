/*
 * Connects Moxy to the activity's presenter field: it returns a single field binding that creates
 * a NotificationsPresenter and assigns it to target.presenter.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.NotificationsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NotificationsActivity$$PresentersBinder` : moxy.PresenterBinder<NotificationsActivity>() {

    inner class PresenterBinder : PresenterField<NotificationsActivity>(
        "presenter",
        null,
        NotificationsPresenter::class.java
    ) {
        override fun bind(target: NotificationsActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = presenter as NotificationsPresenter
        }

        override fun providePresenter(delegated: NotificationsActivity): MvpPresenter<*> = NotificationsPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in NotificationsActivity>> {
        return mutableListOf(PresenterBinder())
    }

}
