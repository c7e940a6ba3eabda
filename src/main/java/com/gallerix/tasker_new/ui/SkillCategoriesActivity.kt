/*
 * Shows a list of skill categories with pull-to-refresh, an empty placeholder and a
 * not-found-by-query label. The presenter drives the screen through the SkillCategoriesView
 * callbacks. The intent's action decides which presenter is created and whether the options menu
 * appears. The action string "add_new_task" selects the new-task flow, which has no menu. Any
 * other action gets the regular presenter and a minimum-price menu item. Choosing a category opens
 * SkillSubcategoriesActivity with the same action and order id.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.BaseRecyclerViewAdapter
import com.gallerix.tasker_new.presenter.BaseSkillCategoriesPresenter
import com.gallerix.tasker_new.presenter.SkillCategoriesNewTaskPresenter
import com.gallerix.tasker_new.presenter.SkillCategoriesPresenter
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.SkillCategoriesView
import com.gallerix.tasker_new.view_holder.BaseViewHolder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SkillCategoriesActivity : BaseSearchActivity(), SkillCategoriesView {

    companion object {
        /**
         * The action goes into Intent.action and the order id into the "order_id" extra. The
         * defaults "" and -1 match the fallbacks that providePresenter uses when it reads them
         * back.
         */
        fun createIntent(
            context: Context,
            action: String = "",
            orderId: Int = -1

        ) = Intent(context, SkillCategoriesActivity::class.java).apply {
            this.action = action
            putExtra("order_id", orderId)
        }
    }

    @InjectPresenter
    override lateinit var presenter: BaseSkillCategoriesPresenter

    @ProvidePresenter
    fun providePresenter(): BaseSkillCategoriesPresenter {

        // A null action becomes "", so it falls through to the regular presenter below.
        val action: String = intent.action ?: ""

        val orderId: Int = intent.getIntExtra("order_id",-1)

        // Only the exact action "add_new_task" picks the new-task presenter. For example,
        // createIntent(ctx, "add_new_task", 12) yields
        // SkillCategoriesNewTaskPresenter("add_new_task", 12). An empty or any other action yields
        // SkillCategoriesPresenter.
        return if (action == "add_new_task")
            SkillCategoriesNewTaskPresenter(action, orderId)
        else
            SkillCategoriesPresenter(action,orderId)
    }

    override fun getLayoutResID() = R.layout.activity_skill_categories

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)

        setTitle(R.string.title_skills)

        // A swipe only asks the presenter to reload. The spinner stays on until the presenter
        // calls hideProgress.
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    /**
     * Clears both the swipe spinner and the initial progress bar, so one call ends either kind of
     * loading.
     */
    override fun hideProgress() {
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).isRefreshing = false
        findViewById<ProgressBar>(R.id.progressBar).gone()
    }

    override fun setupAdapter(adapter: BaseRecyclerViewAdapter<out BaseViewHolder>) {

        val rvSkills = findViewById<RecyclerView>(R.id.rvSkills)
        rvSkills.layoutManager = LinearLayoutManager(this)
        rvSkills.adapter = adapter
    }

    override fun changeVisibilityPlaceholder(visible: Boolean) {

        findViewById<TextView>(R.id.tvPlaceholder).visibleIf(visible)
    }

    override fun changeVisibilityLabelNotFoundByQuery(visible: Boolean) {

        findViewById<TextView>(R.id.tvNotFoundByQuery).visibleIf(visible)
    }

    override fun openSkillSubcategoriesScreen(action: String, skillCategoryId: Int, orderId: Int) {

        startActivity(SkillSubcategoriesActivity.createIntent(this, action, skillCategoryId, orderId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // In the new-task flow nothing is inflated and the base class decides the menu, so the
        // min-price item never exists there.
        if (intent.action == "add_new_task")
            return super.onCreateOptionsMenu(menu)

        // The 76 dp offset is converted to pixels before it is passed to the base search layout.
        setSearchIconMarginRight(dpToPx(76).toInt())

        menuInflater.inflate(R.menu.menu_activity_skill_category, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.itemMinPrice -> {
                // The property is copied to a local first, because a lateinit var cannot be
                // smart-cast. Only SkillCategoriesPresenter reacts, but the click is reported as
                // handled in either case.
                val presenter = presenter
                if (presenter is SkillCategoriesPresenter)
                    presenter.onItemMinPriceClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun goBack(resultCode: Int) {
        // The result code is set before the base no-argument goBack runs, so it is in place when
        // the screen closes.
        setResult(resultCode)
        goBack()
    }

    override fun openSelectionMinPriceDialog() {

        // The dialog is shown with no fragment tag.
        SelectionMinPriceDialog().apply {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog)
        }.show(supportFragmentManager, null)
    }
}
