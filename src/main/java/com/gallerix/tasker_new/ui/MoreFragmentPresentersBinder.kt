/*
 * Moxy binder for MoreFragment. It declares a single presenter field, creates its presenter with
 * MorePresenter's no-argument constructor, and assigns that presenter into the fragment's lateinit
 * property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.MorePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Generated code. Do note edit!

class `MoreFragment$$PresentersBinder` : moxy.PresenterBinder<MoreFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MoreFragment>> {
        val presenters = ArrayList<PresenterField<in MoreFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
    /**
     * The field name matches the fragment property "presenter". The tag argument is null.
     */
    inner class PresenterBinder : PresenterField<MoreFragment>("presenter", null, MorePresenter::class.java) {
        override fun bind(target: MoreFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast holds because this field is declared with MorePresenter::class.
            target.presenter = presenter as MorePresenter
        }

        override fun providePresenter(target: MoreFragment): MvpPresenter<*> {
            val presenter = MorePresenter()

            return presenter
        }
    }
}
