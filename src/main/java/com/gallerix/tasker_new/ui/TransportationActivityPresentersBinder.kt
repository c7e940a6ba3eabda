/*
 * Connects TransportationActivity's presenter field to Moxy as one field, tagged "presenter" and
 * typed TransportationPresenter.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.TransportationPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TransportationActivity$$PresentersBinder` : moxy.PresenterBinder<TransportationActivity>() {

    inner class PresenterBinder : PresenterField<TransportationActivity>(
        "presenter",
        null,
        TransportationPresenter::class.java
    ) {
        override fun bind(activity: TransportationActivity, presenter: MvpPresenter<*>) {
            // The presenter Moxy hands over is cast and stored into the activity's field.
            activity.presenter = presenter as TransportationPresenter
        }

        override fun providePresenter(activity: TransportationActivity): MvpPresenter<*> {
            // New presenters come from the activity's own providePresenter, so the order_id extra
            // decides which order is shown.
            return activity.providePresenter();
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in TransportationActivity>> {
        val list = ArrayList<PresenterField<in TransportationActivity>>(1)
        list.add(PresenterBinder())
        return list;
    }
}
