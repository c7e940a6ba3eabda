/*
 * Lets Moxy create and attach OrderDetailsActivity's presenter. getPresenterFields reports one
 * field named presenter of type OrderDetailsPresenter. Its binder builds the instance through the
 * activity's providePresenter and assigns it to the activity's presenter property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.orders.OrderDetailsPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrderDetailsActivity$$PresentersBinder` : moxy.PresenterBinder<OrderDetailsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrderDetailsActivity>> {
        val presenters = ArrayList<PresenterField<in OrderDetailsActivity>>(1)
        val presenterField = PresenterBinder()
        presenters.add(presenterField)
        return presenters
    }

    inner class PresenterBinder : PresenterField<OrderDetailsActivity>("presenter", null, OrderDetailsPresenter::class.java) {

        override fun bind(target: OrderDetailsActivity, presenter: MvpPresenter<*>) {
            // If a presenter of another type is passed, the cast throws ClassCastException.
            target.presenter = presenter as OrderDetailsPresenter
        }

        override fun providePresenter(delegateTarget: OrderDetailsActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

    }
}
