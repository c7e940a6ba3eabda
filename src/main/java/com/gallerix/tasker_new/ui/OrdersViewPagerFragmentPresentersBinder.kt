/*
 * Connects OrdersViewPagerFragment to Moxy through one PresenterField named "presenter".
 * providePresenter builds an OrdersViewPagerPresenter with no arguments and does not use the
 * fragment. bind casts the instance Moxy supplies and stores it in the fragment's field.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.OrdersViewPagerPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrdersViewPagerFragment$$PresentersBinder` : moxy.PresenterBinder<OrdersViewPagerFragment>() {
    inner class PresenterBinder : PresenterField<OrdersViewPagerFragment>("presenter", null, OrdersViewPagerPresenter::class.java) {
        override fun bind(target: OrdersViewPagerFragment, presenter: MvpPresenter<*>) {
            // Until this assignment runs, reading the fragment's lateinit presenter throws
            // UninitializedPropertyAccessException.
            target.presenter = presenter as OrdersViewPagerPresenter
        }

        override fun providePresenter(delegated: OrdersViewPagerFragment): MvpPresenter<*> {
            return OrdersViewPagerPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in OrdersViewPagerFragment>> {
        return mutableListOf<PresenterField<in OrdersViewPagerFragment>>(PresenterBinder())
    }
}
