package com.gallerix.tasker_new.presenter

import android.app.Activity
import com.gallerix.tasker_new.adapter.WorkToolsAdapter
import com.gallerix.tasker_new.interfaces.OnToolSelectionListener
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm
import com.gallerix.tasker_new.realm_repos.getWorkTools
import com.gallerix.tasker_new.realm_repos.getWorkToolsExcludeIds
import com.gallerix.tasker_new.realm_repos.saveWorkTools
import com.gallerix.tasker_new.view.WorkToolsView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The work tools (all of them, from the server, stored) and the ones the tasker owns. Taps change
 * the selection here; leaving the screen saves it to the server and reports RESULT_OK when the
 * tasker owns some tool.
 */
class WorkToolsPresenter : BaseSearchPresenter<WorkToolsView>(), OnToolSelectionListener {

    private var tools: List<WorkToolRealm> = realm.copyFromRealm(realm.getWorkTools())
    private val shownTools = mutableListOf<WorkToolRealm>()
    private val selectedTools = mutableListOf<WorkToolRealm>()
    private val adapter = WorkToolsAdapter(shownTools, this)
    private val collapsedAdapter = WorkToolsAdapter(selectedTools, this)
    private var query = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupAdapter(adapter, collapsedAdapter)
        showTools()
        loadData()
    }

    override fun loadData() {
        subscription += Single.zip(
            restApi().miscService.getWorkTools(),
            restApi().profileService.getUserWorkTools()
        ) { all, own -> all.list.orEmpty() to own.map { it.id } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { (all, ownIds) ->
                    val loaded = all.map { WorkToolRealm.fromDto(it).apply { isSelected = id in ownIds } }
                    realm.saveWorkTools(loaded)
                    realm.executeTransaction { realm.getWorkToolsExcludeIds(loaded.map { it.id }.toTypedArray()).deleteAllFromRealm() }
                    tools = loaded
                    showTools()
                },
                onError = { handleError(it) }
            )
    }

    fun onRefresh() = loadData()

    override fun onQueryChanged(query: String) {
        this.query = query
        showTools()
    }

    override fun onToolSelected(workTool: WorkToolRealm, isSelected: Boolean) {
        tools.firstOrNull { it.id == workTool.id }?.isSelected = isSelected
        showTools()
    }

    override fun onGetSelectedWorkTools(workTool: WorkToolRealm) {
        // Rows report their tool on each bind; the selection is already held here.
    }

    fun onRemoveWorkTool(workTool: WorkToolRealm) = onToolSelected(workTool, false)

    fun onSelectedWorkToolsClicked() {
        viewState.openSelectedWorkToolsDialog(ArrayList(selectedTools))
    }

    fun onListScrolledDown() = viewState.hideSaveButton()

    fun onListScrolledUp() = viewState.showSaveButton()

    override fun onBackPressed() {
        val ids = selectedTools.map { it.id }
        subscription += restApi().profileService.setUserWorkTools(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    realm.saveWorkTools(tools)
                    viewState.goBack(if (ids.isNotEmpty()) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                },
                onError = { handleError(it) }
            )
    }

    /** The selected tools first, then the others, by name; both filtered by the query. */
    private fun showTools() {
        val q = query.trim().lowercase()
        val sorted = tools.sortedWith(compareBy({ !it.isSelected }, { it.name }))
        shownTools.clear()
        shownTools.addAll(sorted.filter { it.name.lowercase().contains(q) })
        selectedTools.clear()
        selectedTools.addAll(sorted.filter { it.isSelected })
        adapter.notifyDataSetChanged()
        collapsedAdapter.notifyDataSetChanged()
        viewState.changeVisibilityPlaceholder(tools.isEmpty())
        viewState.changeVisibilityLabelNotFoundByQuery(tools.isNotEmpty() && shownTools.isEmpty())
        viewState.changeSelectedWorkToolsCount(selectedTools.size)
    }
}
