/*
 * Shared screen logic for fragments that list skills. It connects pull-to-refresh and the list's
 * scroll direction to the presenter and the host activity. The presenter drives it through view
 * callbacks: it supplies the adapter, toggles the empty placeholder, opens skill details, and
 * finally calls goBack. Every view lookup uses view!!, so these callbacks must run only while the
 * fragment's view exists.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.SkillsAdapter
import com.gallerix.tasker_new.presenter.BaseSkillsPresenter
import com.gallerix.tasker_new.view.BaseSkillsView

abstract class BaseSkillsFragment : BaseFragmentView(), BaseSkillsView {

    override fun setupView(savedInstanceState: Bundle?) {
        // The refresh layout is looked up with ?., so layouts without it simply get no
        // pull-to-refresh.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout)?.setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        // Also stops the pull-to-refresh spinner, which would otherwise keep spinning after the
        // presenter's load finishes.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout)?.isRefreshing = false
    }

    override fun setupAdapter(adapter: SkillsAdapter) {
        view!!.findViewById<RecyclerView>(R.id.rvSkills).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rvSkills).adapter = adapter
        // Each call adds another scroll listener, so calling setupAdapter repeatedly stacks
        // duplicates.
        view!!.findViewById<RecyclerView>(R.id.rvSkills).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Positive dy means the list moved toward later items, which hides the save
                // button. Zero, which RecyclerView also reports after layout changes, and negative
                // dy show it. This only works when the host is a SkillsActivity.
                if (dy > 0) {
                    (activity as? SkillsActivity)?.hideSaveButton()
                } else {
                    (activity as? SkillsActivity)?.showSaveButton()
                }
            }
        })
    }

    override fun changeVisibilityPlaceholder(visible: Boolean) {
        view!!.findViewById<TextView>(R.id.tvPlaceholder).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun openServiceDetailsScreen(skillId: Int, skillType: BaseSkillsView.SkillType) {
        startActivity(ServiceDetailsActivity.createInstance(requireContext(), skillId, skillType))
    }

    override fun goBack() {
        // RESULT_OK is set before leaving, so the caller learns the skills screen finished
        // normally.
        activity?.setResult(Activity.RESULT_OK)
        activity?.onBackPressed()
    }

    abstract override val presenter: BaseSkillsPresenter<out BaseSkillsView>
}
