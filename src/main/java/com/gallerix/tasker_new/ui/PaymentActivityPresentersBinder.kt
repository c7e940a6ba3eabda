/*
 * Connects PaymentActivity to Moxy through one PresenterField named "presenter". providePresenter
 * creates a PaymentPresenter with no arguments. bind casts the instance Moxy supplies and stores
 * it in the activity's lateinit field.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.PaymentPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PaymentActivity$$PresentersBinder` : moxy.PresenterBinder<PaymentActivity>() {
    inner class PresenterBinder : PresenterField<PaymentActivity>("presenter", null, PaymentPresenter::class.java) {
        override fun bind(target: PaymentActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentPresenter
        }

        override fun providePresenter(delegated: PaymentActivity): MvpPresenter<*> {
            return PaymentPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PaymentActivity>> {
        return mutableListOf<PresenterField<in PaymentActivity>>(PresenterBinder())
    }
}
