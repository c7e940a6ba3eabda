/*
 * Connects OrderReceiptFragment to Moxy through one PresenterField named "presenter". Its
 * providePresenter asks the fragment's own providePresenter for the instance, so the order id from
 * the arguments reaches the presenter. bind casts the instance and writes it into the fragment's
 * lateinit field.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.orders.OrderReceiptPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrderReceiptFragment$$PresentersBinder` : moxy.PresenterBinder<OrderReceiptFragment>() {
    inner class PresenterBinder : PresenterField<OrderReceiptFragment>("presenter", null, OrderReceiptPresenter::class.java) {
        override fun bind(target: OrderReceiptFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderReceiptPresenter
        }

        override fun providePresenter(delegated: OrderReceiptFragment): MvpPresenter<*> {
            return delegated.providePresenter() as MvpPresenter<*>
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in OrderReceiptFragment>> {
        return mutableListOf<PresenterField<in OrderReceiptFragment>>(PresenterBinder())
    }
}
