/*
 * Shows a refreshable list of skills for creating a task. The page argument decides whether it
 * shows recommended skills or all skills for a category. The host passes search queries in through
 * OnSearchQueryChangeListener, and the fragment forwards them to the presenter. The presenter
 * supplies the adapter, toggles the placeholder and not-found labels, and hides the progress
 * indicators. Picking a skill opens CreateTaskActivity with that skill and the order id.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.SkillsNewTaskAdapter
import com.gallerix.tasker_new.interfaces.OnSearchQueryChangeListener
import com.gallerix.tasker_new.presenter.SkillListNewTaskPresenter
import com.gallerix.tasker_new.presenter.SkillsAllPresenter
import com.gallerix.tasker_new.presenter.SkillsRecommendedPresenter
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.SkillListNewTaskView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SkillListNewTaskFragment : BaseFragmentView(), SkillListNewTaskView, OnSearchQueryChangeListener {

    companion object {

        /**
         * The subcategory name is stored under the key "skill_subcategory_id", and
         * providePresenter reads it under that same key.
         */
        fun createInstance(skillCategoryId: Int,
                           skillSubcategoryName: String,
                           orderId: Int,
                           page: Int) = SkillListNewTaskFragment().apply {
            arguments = Bundle().apply {
                putInt("skill_category_id", skillCategoryId)
                putString("skill_subcategory_id", skillSubcategoryName)
                putInt("order_id", orderId)
                putInt("skill_page", page)
            }
        }
    }

    @InjectPresenter
    override lateinit var presenter: SkillListNewTaskPresenter

    @ProvidePresenter
    fun providePresenter(): SkillListNewTaskPresenter {

        // The -1 and "" fallbacks apply only when there are no arguments. On a non-null bundle, a
        // missing int key makes getInt return 0.
        val skillCategoryId: Int =
            if (arguments != null)
                arguments?.getInt("skill_category_id") ?: -1
            else
                -1

        val skillSubcategoryId: String =
            if (arguments != null)
                arguments?.getString("skill_subcategory_id") ?: ""
            else
                ""

        val orderId: Int =
            if (arguments != null)
                arguments?.getInt("order_id") ?: -1
            else
                -1

        // Page 0 gives the recommended list, which uses only orderId. Page 1, any other value and
        // null arguments all give SkillsAllPresenter. For example, createInstance(5, "Plumbing",
        // 7, 1) builds SkillsAllPresenter(5, "Plumbing", 7).
        return when (arguments?.getInt("skill_page")) {
            0 -> SkillsRecommendedPresenter(orderId)
            1 -> SkillsAllPresenter(skillCategoryId, skillSubcategoryId, orderId)
            else -> SkillsAllPresenter(skillCategoryId, skillSubcategoryId, orderId)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {

        // requireView throws until the fragment's view exists, so this setup must run after the
        // view is created.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    override fun setupAdapter(adapter: SkillsNewTaskAdapter) {

        requireView().findViewById<RecyclerView>(R.id.rvSkills).apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
    }

    override fun changeVisibilityPlaceholder(visible: Boolean) {

        requireView().findViewById<TextView>(R.id.tvPlaceholder).visibleIf(visible)
    }

    override fun changeVisibilityLabelNotFoundByQuery(visible: Boolean) {

        requireView().findViewById<TextView>(R.id.tvNotFoundByQuery).visibleIf(visible)
    }

    override fun onSearchQueryChanged(query: String) {

        // The query is passed on unchanged, and the presenter does the filtering.
        presenter.onSearchQueryChanged(query)
    }

    override fun hideProgress() {
        // Hides the first-load progress bar and stops the swipe spinner, covering both ways a load
        // can start.
        requireView().findViewById<ProgressBar>(R.id.progressBar).gone()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).isRefreshing = false
    }

    override fun getLayoutResID() = R.layout.fragment_skill_list

    override fun openCreateTaskScreen(skillId: Int, orderId: Int) {

        startActivity(CreateTaskActivity.createIntent(requireContext(), skillId, orderId))
    }
}
