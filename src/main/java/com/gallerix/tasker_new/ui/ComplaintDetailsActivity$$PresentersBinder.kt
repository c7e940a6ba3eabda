/*
 * Lets Moxy create and inject the activity's presenter. getPresenterFields returns one field
 * descriptor: providePresenter has the activity build the presenter, and bind writes the instance
 * Moxy hands back into the activity's presenter property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.ComplaintDetailsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ComplaintDetailsActivity$$PresentersBinder` : moxy.PresenterBinder<ComplaintDetailsActivity>() {

    override fun getPresenterFields(): List<PresenterField<in ComplaintDetailsActivity>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ComplaintDetailsActivity>("presenter", null, ComplaintDetailsPresenter::class.java) {
        override fun bind(delegate: ComplaintDetailsActivity, presenter: MvpPresenter<*>) {
            // The unchecked cast holds because the field is declared with
            // ComplaintDetailsPresenter as its presenter class, so Moxy passes an instance of it
            // here.
            delegate.presenter = presenter as ComplaintDetailsPresenter
        }

        override fun providePresenter(delegate: ComplaintDetailsActivity): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
