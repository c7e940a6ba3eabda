package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.realm_repos.getAllAreas
import com.gallerix.tasker_new.realm_repos.getAreaById
import com.gallerix.tasker_new.view.WorkingAreaMapView

/**
 * All stored working areas on the map, redrawn when they change; a tap on an area or its marker
 * selects or unselects it.
 */
class WorkingAreaMapPresenter : BasePresenter<WorkingAreaMapView>() {

    private val areas = realm.getAllAreas()

    fun onMapReady() {
        showAreas()
        areas.removeAllChangeListeners()
        areas.addChangeListener { _ -> showAreas() }
    }

    fun onAreaClick(areaId: Int) {
        val area = realm.getAreaById(areaId) ?: return
        selectWorkingArea(areaId, !area.isSelected)
    }

    private fun showAreas() {
        viewState.setupAreas(realm.copyFromRealm(areas).toMutableList())
    }

    override fun onDestroy() {
        areas.removeAllChangeListeners()
        super.onDestroy()
    }
}
