package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.WorkingAreasSelectionAdapter
import com.gallerix.tasker_new.interfaces.WorkingAreaSelectionListener
import com.gallerix.tasker_new.realm_repos.getAllAreas
import com.gallerix.tasker_new.view.WorkingAreaListView

/**
 * All stored working areas as a list; a tap selects or unselects one.
 */
class WorkingAreaListPresenter : BasePresenter<WorkingAreaListView>(), WorkingAreaSelectionListener {

    private val areas = realm.getAllAreas()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupAdapter(WorkingAreasSelectionAdapter(areas, this))
        viewState.changeVisibilityPlaceholder(areas.isEmpty())
        areas.addChangeListener { results -> viewState.changeVisibilityPlaceholder(results.isEmpty()) }
    }

    fun onRefresh() {
        subscription.add(loadWorkingAreas { viewState.onAreasLoaded() })
    }

    override fun onWorkingAreaSelectionChanged(areaId: Int, isSelected: Boolean) = selectWorkingArea(areaId, isSelected)

    override fun onDestroy() {
        areas.removeAllChangeListeners()
        super.onDestroy()
    }
}
