/*
 * Supplies Moxy with the dialog's single presenter field: Moxy takes a new
 * SelectionMinPricePresenter from providePresenter and passes it to bind, which stores it on the
 * dialog.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.SelectionMinPricePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SelectionMinPriceDialog$$PresentersBinder` : moxy.PresenterBinder<SelectionMinPriceDialog>()
{
    override fun getPresenterFields(): MutableList<PresenterField<in SelectionMinPriceDialog>>
    {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<SelectionMinPriceDialog>("presenter", null, SelectionMinPricePresenter::class.java)
    {
        override fun bind(target: SelectionMinPriceDialog, presenter: MvpPresenter<*>)
        {
            // The cast holds because the field is declared with SelectionMinPricePresenter's
            // class.
            target.presenter = presenter as SelectionMinPricePresenter
        }

        override fun providePresenter(delegateTag: SelectionMinPriceDialog): MvpPresenter<*>
            = SelectionMinPricePresenter()
    }
}
