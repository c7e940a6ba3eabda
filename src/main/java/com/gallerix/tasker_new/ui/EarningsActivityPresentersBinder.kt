/*
 * Wires EarningsActivity into Moxy. Its single field entry, named "presenter" and without a tag,
 * creates a new EarningsPresenter in providePresenter. bind casts the given presenter and stores
 * it in the activity.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.EarningsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EarningsActivity$$PresentersBinder`() : moxy.PresenterBinder<EarningsActivity>() {


    override fun getPresenterFields(): MutableList<PresenterField<in EarningsActivity>> {
        var fields: MutableList<PresenterField<in EarningsActivity>> = mutableListOf()
        fields.add(PresenterBinder())
        return fields
    }


    inner class PresenterBinder : PresenterField<EarningsActivity>(
        "presenter", null, EarningsPresenter::class.java
    ) {
        override fun bind(activity: EarningsActivity, presenter: MvpPresenter<*>?) {
            // Throws if the presenter passed in is null or not an EarningsPresenter.
            activity.presenter = presenter as EarningsPresenter
        }

        override fun providePresenter(activity: EarningsActivity): MvpPresenter<*> {
            return EarningsPresenter()
        }
    }

}
