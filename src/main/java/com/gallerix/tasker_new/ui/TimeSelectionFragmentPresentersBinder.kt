/*
 * Connects TimeSelectionFragment to Moxy through one presenter field. Its binder creates the
 * presenter with the fragment's providePresenter, so the interval and time arguments reach the
 * constructor, and assigns it to the fragment's presenter property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.TimeSelectionPresenter

class `TimeSelectionFragment$$PresentersBinder` : moxy.PresenterBinder<TimeSelectionFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in TimeSelectionFragment>> {
        return mutableListOf<moxy.presenter.PresenterField<in TimeSelectionFragment>>(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<TimeSelectionFragment>(
        "presenter",
        null, TimeSelectionPresenter::class.java
    ) {
        override fun bind(target: TimeSelectionFragment, presenter: moxy.MvpPresenter<*>?) {
            // The cast matches the TimeSelectionPresenter class passed to the field constructor.
            target.presenter = presenter as TimeSelectionPresenter
        }

        override fun providePresenter(delegateTag: TimeSelectionFragment): moxy.MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
