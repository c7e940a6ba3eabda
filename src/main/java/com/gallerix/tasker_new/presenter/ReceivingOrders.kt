package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.realm_repos.getProfile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The receiving-orders switch of Home and the old main screen: starts receiving orders when
 * stopped and stops when receiving. On success the profile keeps the new state, which goes to
 * onChanged.
 */
fun BasePresenter<*>.switchReceivingOrders(showProgress: () -> Unit, hideProgress: () -> Unit, onChanged: (Boolean) -> Unit = {}) {
    val receiving = realm.getProfile()?.receivingOrders ?: return
    val service = restApi().profileService
    val single = if (receiving) service.stopReceivingOrders() else service.startReceivingOrders()
    subscription += single
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress() }
        .doAfterTerminate { hideProgress() }
        .subscribeBy(
            onSuccess = {
                realm.executeTransaction { realm.getProfile()?.receivingOrders = !receiving }
                onChanged(!receiving)
            },
            onError = { handleError(it) }
        )
}
