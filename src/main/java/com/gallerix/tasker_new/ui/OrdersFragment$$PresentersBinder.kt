/*
 * Lets Moxy fill OrdersFragment.presenter by casting the presenter it holds. New presenters come
 * from the fragment's providePresenter, which picks the active or completed tab by argument.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.orders.OrdersPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrdersFragment$$PresentersBinder` : moxy.PresenterBinder<OrdersFragment>() {
    inner class PresenterBinder : PresenterField<OrdersFragment>("presenter", null, OrdersPresenter::class.java) {
        override fun bind(target: OrdersFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrdersPresenter
        }

        override fun providePresenter(delegated: OrdersFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in OrdersFragment>> =
        mutableListOf(PresenterBinder())
}
