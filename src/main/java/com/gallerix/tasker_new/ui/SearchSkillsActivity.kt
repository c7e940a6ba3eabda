/*
 * A search screen for skills. Each edit of the search field is sent to SearchSkillsPresenter,
 * which answers by supplying the results adapter, toggling the not-found label and asking to open
 * service details for a chosen skill. The toolbar set up here shows a back button. createInstance
 * builds the launching intent, carrying a category id and a subcategory name.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.SkillsAdapter
import com.gallerix.tasker_new.presenter.SearchSkillsPresenter
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.view.BaseSkillsView
import com.gallerix.tasker_new.view.SearchSkillsView

import moxy.presenter.InjectPresenter

class SearchSkillsActivity : BaseActivityView(), SearchSkillsView {

    override fun getLayoutResID(): Int? = R.layout.activity_search_skills

    @InjectPresenter
    override lateinit var presenter: SearchSkillsPresenter

    override fun setupView(savedInstanceState: Bundle?) {
        setupToolbar()
        val text = findViewById<EditText>(R.id.etSearch)
        text.afterTextChanged {
            presenter.onQueryChanged(it)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        showBackButton()
    }

    override fun setupAdapter(adapter: SkillsAdapter) {
        // The layout manager is replaced along with the adapter each time the presenter supplies
        // one.
        findViewById<RecyclerView>(R.id.rvSkills).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvSkills).adapter = adapter
    }

    override fun openServiceDetailsScreen(skillId: Int, skillType: BaseSkillsView.SkillType) {
        startActivity(ServiceDetailsActivity.createInstance(this, skillId, skillType))
    }

    override fun changeVisibilityLabelNotFoundByQuery(visible: Boolean) {
        findViewById<TextView>(R.id.tvNotFoundByQuery).visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The key skill_subcategory_id carries the String subcategoryName, so the receiving side
         * has to read it as a string extra; the category id is stored as an Int extra.
         */
        fun createInstance(context: Context, skillCategoryId: Int, subcategoryName: String) : Intent {
            val result = Intent(context, SearchSkillsActivity::class.java)
            result.putExtra("skill_category_id", skillCategoryId)
            result.putExtra("skill_subcategory_id", subcategoryName)
            return result
        }
    }
}
