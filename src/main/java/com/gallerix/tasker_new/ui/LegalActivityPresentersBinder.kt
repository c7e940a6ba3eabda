/*
 * Moxy binder for LegalActivity with one presenter field named like the activity's property. bind
 * casts and stores the presenter, and creating it needs no activity state.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.LegalPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this binder by its class name.
class `LegalActivity$$PresentersBinder` : moxy.PresenterBinder<LegalActivity>() {
    inner class PresenterBinder : PresenterField<LegalActivity>(
            "presenter",
            null,
            LegalPresenter::class.java) {
        /**
         * The cast relies on Moxy passing the presenter type registered for this field.
         */
        override fun bind(target: LegalActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LegalPresenter
        }

        /**
         * Built directly with no arguments, since LegalActivity declares no provider method.
         */
        override fun providePresenter(target: LegalActivity): MvpPresenter<*> =
                LegalPresenter()
    }

    override fun getPresenterFields() = ArrayList<PresenterField<in LegalActivity>>(1).apply {
        add(PresenterBinder())
    }
}
