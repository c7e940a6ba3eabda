/*
 * Tells Moxy about MyPortfolioActivity's one presenter field: how to create a MyPortfolioPresenter
 * and how to assign it to the activity's presenter property. The library calls providePresenter
 * when it needs an instance, and then bind to inject it.
 */
package com.gallerix.tasker_new.ui.portfolio

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

class `MyPortfolioActivity$$PresentersBinder` : moxy.PresenterBinder<MyPortfolioActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MyPortfolioActivity>> {
        val presenters = ArrayList<PresenterField<in MyPortfolioActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    /**
     * The field is identified by the name "presenter" and the MyPortfolioPresenter class; the cast
     * in bind relies on Moxy handing back the instance created by providePresenter, which always
     * builds a new presenter with no arguments.
     */
    inner class PresenterBinder : PresenterField<MyPortfolioActivity>("presenter", null, MyPortfolioPresenter::class.java) {
        override fun bind(delegated: MyPortfolioActivity, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as MyPortfolioPresenter
        }

        override fun providePresenter(delegated: MyPortfolioActivity): MvpPresenter<*> {
            return MyPortfolioPresenter()
        }
    }
}
