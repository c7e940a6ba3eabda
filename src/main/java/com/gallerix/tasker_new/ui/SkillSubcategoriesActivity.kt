/*
 * Shows the skill subcategories of one skill category and sends the user onward, in one of two
 * modes chosen by the launch intent's action. With "add_new_task" it uses
 * SkillSubcategoriesNewTaskPresenter, opens SkillsNewTaskActivity and keeps the inherited menu.
 * Any other action uses SkillSubcategoriesPresenter, opens SkillsActivity and adds the experience
 * menu item. The presenter drives the screen through the SkillSubcategoriesView callbacks: it
 * hands over the adapter, toggles the placeholder labels, ends progress and requests the next
 * screen or dialog.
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
import com.gallerix.tasker_new.presenter.BaseSkillSubcategoriesPresenter
import com.gallerix.tasker_new.presenter.SkillSubcategoriesNewTaskPresenter
import com.gallerix.tasker_new.presenter.SkillSubcategoriesPresenter
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.SkillSubcategoriesView
import com.gallerix.tasker_new.view_holder.BaseViewHolder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SkillSubcategoriesActivity : BaseSearchActivity(), SkillSubcategoriesView {

    @InjectPresenter override lateinit var presenter: BaseSkillSubcategoriesPresenter

    /**
     * Reads both ids from the extras that createIntent writes; a missing extra becomes -1 and is
     * passed to the presenter unchanged.
     */
    @ProvidePresenter fun providePresenter(): BaseSkillSubcategoriesPresenter {
        val categoryId = intent.getIntExtra("skill_category_id", -1)
        val orderId = intent.getIntExtra("order_id", -1)
        return if (intent.action == "add_new_task") {
            SkillSubcategoriesNewTaskPresenter(categoryId, orderId)
        } else {
            SkillSubcategoriesPresenter(categoryId, orderId)
        }
    }

    override fun getLayoutResID(): Int? =
        R.layout.activity_skill_subcategories

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)

        setTitle(R.string.title_skills)

        val layoutRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout)
        // Pull-to-refresh only notifies the presenter; the spinner keeps showing until
        // hideProgress resets isRefreshing.
        layoutRefresh.setOnRefreshListener { presenter.onRefresh() }
    }

    /**
     * Ends both loading indicators together: the swipe-refresh spinner and the progress bar.
     */
    override fun hideProgress() {
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).isRefreshing = false

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.gone()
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

    /**
     * Picks the destination with the same action check as providePresenter; only the new-task
     * screen receives orderId, while SkillsActivity gets just the category id and subcategory
     * name.
     */
    override fun openServicesScreen(skillCategoryId: Int, subcategoryName: String, orderId: Int) {
        val screenIntent = if (intent.action == "add_new_task") {
            SkillsNewTaskActivity.createIntent(this, skillCategoryId, subcategoryName, orderId)
        } else {
            SkillsActivity.createInstance(this, skillCategoryId, subcategoryName)
        }
        startActivity(screenIntent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return if (intent.action != "add_new_task") {
            // In the regular mode the search icon margin is set to 76 dp, converted to pixels,
            // before the experience menu is inflated, and the inherited menu setup is not called
            // on this path.
            val marginRight = dpToPx(76).toInt()
            setSearchIconMarginRight(marginRight)

            menuInflater.inflate(R.menu.menu_activity_skill_subcategory, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The experience item is always reported as handled; the presenter is told only when it is
        // a SkillSubcategoriesPresenter, so the cast cannot throw.
        return if (item.itemId == R.id.itemExperience) {
            if (presenter is SkillSubcategoriesPresenter) {
                (presenter as SkillSubcategoriesPresenter).onItemExperienceSettingClick()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showSelectionExperienceDialog(skillCategoryId: Int) {
        val dialog = ServiceExperienceDialog.createInstance(skillCategoryId)
        // Frameless style with the app dialog theme; no fragment tag is given, so the dialog
        // cannot be found by tag later.
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppThemeDialog)
        dialog.show(supportFragmentManager, null)
    }

    companion object {
        /**
         * Builds the intent that providePresenter, openServicesScreen and onCreateOptionsMenu
         * read; the default empty action selects the regular mode, and only "add_new_task" selects
         * the new-task mode.
         */
        fun createIntent(context: Context, action: String = "", skillCategoryId: Int, orderId: Int): Intent {
            return Intent(context, SkillSubcategoriesActivity::class.java).apply {
                this.action = action
                putExtra("skill_category_id", skillCategoryId)
                putExtra("order_id", orderId)
            }
        }
    }
}
