package com.gallerix.tasker_new.presenter

import android.app.Activity
import com.gallerix.tasker_new.adapter.WorkingAreasSelectionAdapter
import com.gallerix.tasker_new.interfaces.WorkingAreaSelectionListener
import com.gallerix.tasker_new.model.db.misc.LatLngRealm
import com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm
import com.gallerix.tasker_new.realm_repos.getAllAreas
import com.gallerix.tasker_new.realm_repos.getAreaById
import com.gallerix.tasker_new.realm_repos.getSelectedAreas
import com.gallerix.tasker_new.view.BaseView
import com.gallerix.tasker_new.view.WorkingAreaView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

/**
 * Loads all working areas and the tasker's ones from the server and stores them (isSelected marks
 * the tasker's). The map, list and strip show the stored areas live.
 */
fun BasePresenter<out BaseView>.loadWorkingAreas(onLoaded: () -> Unit = {}): Disposable =
    Single.zip(
        restApi().miscService.getWorkingAreas(),
        restApi().profileService.getUserWorkingAreas()
    ) { all, own -> all.collection.orEmpty() to own.map { it.id } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onSuccess = { (all, ownIds) ->
                executeRealmTransaction { realm ->
                    realm.delete(WorkingAreaRealm::class.java)
                    realm.copyToRealmOrUpdate(all.map { dto ->
                        WorkingAreaRealm().apply {
                            id = dto.id
                            name = dto.name
                            isSelected = dto.id in ownIds
                            coordinates = RealmList<LatLngRealm>().apply {
                                dto.coordinates.orEmpty().forEach { point ->
                                    add(LatLngRealm().apply { latitude = point.latitude; longitude = point.longitude })
                                }
                            }
                        }
                    })
                }
                onLoaded()
            },
            onError = { handleError(it) }
        )

/** Selects or unselects a stored working area. */
fun BasePresenter<out BaseView>.selectWorkingArea(areaId: Int, isSelected: Boolean) {
    executeRealmTransaction { realm -> realm.getAreaById(areaId)?.isSelected = isSelected }
}

/**
 * The working areas screen: the strip of selected areas, and saving them to the server.
 */
class WorkingAreaPresenter : BasePresenter<WorkingAreaView>(), WorkingAreaSelectionListener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setLocationAdapter(WorkingAreasSelectionAdapter(realm.getSelectedAreas(), this, isShort = true))
        subscription.add(loadWorkingAreas())
    }

    override fun onWorkingAreaSelectionChanged(areaId: Int, isSelected: Boolean) = selectWorkingArea(areaId, isSelected)

    fun onSaveClick() {
        val ids = realm.getSelectedAreas().map { it.id }
        subscription.add(restApi().profileService.setUserWorkingAreas(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { viewState.goBack(if (ids.isNotEmpty()) Activity.RESULT_OK else Activity.RESULT_CANCELED) },
                onError = { handleError(it) }
            ))
    }

    fun onBackPressed() {
        viewState.goBack(if (realm.getAllAreas().any { it.isSelected }) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }
}
