/*
 * Shows a list of working areas inside WorkingAreaActivity's pager. The host activity must
 * implement ListScrollListener, since the fragment casts it in onAttach and then reports every
 * scroll direction to it. Pull-to-refresh goes to WorkingAreaListPresenter, which answers by
 * setting the adapter, toggling the placeholder and calling onAreasLoaded to stop the spinner.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.WorkingAreasSelectionAdapter
import com.gallerix.tasker_new.interfaces.ListScrollListener
import com.gallerix.tasker_new.presenter.WorkingAreaListPresenter
import com.gallerix.tasker_new.view.WorkingAreaListView
import moxy.presenter.InjectPresenter

class WorkingAreaListFragment : BaseFragmentView(), WorkingAreaListView {
    @InjectPresenter
    override lateinit var presenter: WorkingAreaListPresenter
    /**
     * Set in onAttach, which runs before the view exists and so before any scroll callback reads
     * it.
     */
    private lateinit var listScrollListener: ListScrollListener

    override fun setupView(savedInstanceState: Bundle?) {
        // The view!! calls here and below need the fragment's view to exist; they throw if it is
        // null.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)

        // dy > 0 means the user scrolled down, which hides the host's save button. dy == 0, as
        // after a layout pass, counts as scrolling up and shows it.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0)
                    listScrollListener.onListScrolledDown()
                else
                    listScrollListener.onListScrolledUp()
            }
        })

        setupSwipeToRefresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement ListScrollListener.
        listScrollListener = context as ListScrollListener
    }

    override fun setupAdapter(adapter: WorkingAreasSelectionAdapter) {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun changeVisibilityPlaceholder(visible: Boolean) {
        view!!.findViewById<TextView>(R.id.tvPlaceholder).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getLayoutResID() = R.layout.fragment_working_area_list

    private fun setupSwipeToRefresh() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).setOnRefreshListener { presenter.onRefresh() }
    }

    /**
     * Stops the refresh spinner once the presenter has finished loading.
     */
    override fun onAreasLoaded() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).isRefreshing = false
    }
}
