/*
 * Shows a searchable list of work tools and connects it to WorkToolsPresenter. User actions go to
 * the presenter: pull-to-refresh, the selected-tools button, scroll direction and removals made in
 * the selected-tools dialog. The presenter drives the screen back through the WorkToolsView
 * methods: it supplies the adapters, toggles the empty and not-found labels, opens the dialog,
 * ends loading and finishes with a result. The screen holds two lists: rvTools gets the main
 * adapter, and rvCollapsedTools gets the second one.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.WorkToolsAdapter
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm
import com.gallerix.tasker_new.presenter.WorkToolsPresenter
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.WorkToolsView
import moxy.presenter.InjectPresenter

class WorkToolsActivity : BaseSearchActivity(),
    WorkToolsView, SelectedWorkToolsDialog.OnRemoveWorkTool {

    /**
     * Moxy fills this through the generated binder before the presenter is used, which creates a
     * new WorkToolsPresenter.
     */
    @InjectPresenter
    override lateinit var presenter: WorkToolsPresenter
    /**
     * Starts as shown. Show and hide only change the flag when it differs from the requested
     * state, so repeated scroll events leave it as is.
     */
    private var saveButtonShowing = true

    override fun getLayoutResID() = R.layout.activity_work_tools

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        showBackButton()
        setTitle(R.string.title_tools)
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).setOnRefreshListener { presenter.onRefresh() }
        findViewById<ImageView>(R.id.btn_change_state).setOnClickListener { presenter.onSelectedWorkToolsClicked() }
    }

    /**
     * RecyclerView reports dy > 0 when the content moves up as the user scrolls down. It also
     * calls onScrolled with dy == 0 after a layout pass, and that counts as scrolling up here.
     */
    override fun setupAdapter(adapter: WorkToolsAdapter, collapsedAdapter: WorkToolsAdapter) {
        findViewById<RecyclerView>(R.id.rvTools).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvTools).adapter = adapter
        findViewById<RecyclerView>(R.id.rvCollapsedTools).adapter = collapsedAdapter
        findViewById<RecyclerView>(R.id.rvTools).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0)
                    presenter.onListScrolledDown()
                else
                    presenter.onListScrolledUp()
            }
        })
    }

    override fun changeVisibilityPlaceholder(visible: Boolean) {
        findViewById<TextView>(R.id.tvPlaceholder).visibleIf(visible)
    }

    override fun changeVisibilityLabelNotFoundByQuery(visible: Boolean) {
        findViewById<TextView>(R.id.tvNotFoundByQuery).visibleIf(visible)
    }

    /**
     * The list is serialized into the arguments under "array", so every WorkToolRealm in it must
     * be Serializable at runtime.
     */
    override fun openSelectedWorkToolsDialog(workTools: ArrayList<WorkToolRealm>) {
        val dialog = SelectedWorkToolsDialog()
        val bundle = Bundle()
        bundle.putSerializable("array", workTools)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "TAG")
    }

    override fun showSaveButton() {
        if (saveButtonShowing) return
        saveButtonShowing = true
    }

    override fun hideSaveButton() {
        if (!saveButtonShowing) return
        saveButtonShowing = false
    }

    /**
     * Both the first load and a pull-to-refresh end here: the list replaces the progress bar and
     * the swipe spinner stops.
     */
    override fun hideProgress() {
        super.hideProgress()
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).visible()
        findViewById<ProgressBar>(R.id.progressBar).gone()
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).isRefreshing = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun goBack(resultCode: Int) {
        // The result is set before leaving so the calling screen receives this code.
        setResult(resultCode)
        goBack()
    }

    /**
     * SelectedWorkToolsDialog calls this when a tool is removed there, and the presenter updates
     * the selection.
     */
    override fun onRemoveWorkTool(workTool: WorkToolRealm) {
        presenter.onRemoveWorkTool(workTool)
    }

    override fun changeSelectedWorkToolsCount(quantity: Int) {
    }
}
