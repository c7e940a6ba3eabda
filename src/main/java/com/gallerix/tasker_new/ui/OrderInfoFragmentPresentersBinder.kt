/*
 * Lets Moxy create and attach the fragment's presenter. getPresenterFields lists one field,
 * "presenter". Moxy builds the instance through the fragment's providePresenter and assigns it
 * with bind.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.orders.OrderInfoPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `OrderInfoFragment$$PresentersBinder` : moxy.PresenterBinder<OrderInfoFragment>() {

    inner class PresenterBinder : PresenterField<OrderInfoFragment>("presenter", null, OrderInfoPresenter::class.java) {

        override fun bind(target: OrderInfoFragment, presenter: MvpPresenter<*>) {
           // The cast holds because providePresenter always returns an OrderInfoPresenter.
           target.presenter = presenter as OrderInfoPresenter
        }

        override fun providePresenter(target: OrderInfoFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in OrderInfoFragment>> {
        val list = ArrayList<PresenterField<in OrderInfoFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}
