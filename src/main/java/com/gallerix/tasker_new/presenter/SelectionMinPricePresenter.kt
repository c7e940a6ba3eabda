/*
 * Loads the saved minimal order price on first attach and shows it. As the user types, the field's
 * text is parsed into minPrice, and OK sends minPrice to the server. The dialog is dismissed only
 * after the server accepts the value. Both requests run on the io scheduler, report on the main
 * thread and are added to subscription. Errors go to handleError and leave the dialog open.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.dto.profile.MinOrderPriceDto
import com.gallerix.tasker_new.view.SelectionMinPriceView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The tasker's minimal order price: the saved one, and saving the entered one.
 */
class SelectionMinPricePresenter : BasePresenter<SelectionMinPriceView>() {

    private var minPrice: Int? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscription += restApi().profileService.getMinOrderPrice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    minPrice = it.minPrice
                    viewState.setupMinPrice(it.minPrice)
                },
                onError = { handleError(it) }
            )
    }

    fun onMinPriceChanged(value: String) {
        // Blank or non-numeric text such as "12a" gives null, and OK then sends that null as the
        // price.
        minPrice = value.trim().toIntOrNull()
    }

    fun onOkClick() {
        subscription += restApi().profileService.setMinOrderPrice(MinOrderPriceDto(minPrice))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { viewState.dismiss() },
                onError = { handleError(it) }
            )
    }
}
