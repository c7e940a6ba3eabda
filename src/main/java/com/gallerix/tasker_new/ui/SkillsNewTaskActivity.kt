/*
 * Shows a searchable list of skills from which the user starts a new task, backed by a Moxy
 * presenter built from intent extras. createIntent packs a skill category id, a subcategory name
 * and an order id, and providePresenter reads them back. The presenter then calls setAdapter to
 * fill the list and addTask to open task creation for the chosen skill. Search text from the base
 * screen goes to an optional listener only when one is set.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.SkillsNewTaskAdapter
import com.gallerix.tasker_new.interfaces.OnSearchQueryChangeListener
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.presenter.SkillsNewTaskPresenter
import com.gallerix.tasker_new.view.SkillsNewTaskView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SkillsNewTaskActivity : BaseSearchActivity(), SkillsNewTaskView {

    companion object {
        private const val SKILL_CATEGORY_KEY = "skill_category_id"
        private const val SUBCATEGORY_NAME = "skill_subcategory_id"
        private const val ORDER_ID = "order_id"

        fun createIntent(context: Context, skillCategoryId: Int, subcategoryName: String, orderId: Int) =
                Intent(context, SkillsNewTaskActivity::class.java)
                        .putExtra(SKILL_CATEGORY_KEY, skillCategoryId)
                        .putExtra(SUBCATEGORY_NAME, subcategoryName)
                        .putExtra(ORDER_ID, orderId)
    }

    private var onSearchQueryChangeListener: OnSearchQueryChangeListener? = null

    @InjectPresenter
    override lateinit var presenter: SkillsNewTaskPresenter

    @ProvidePresenter
    fun providePresenter(): SkillsNewTaskPresenter {
        // Falls back to -1 when the activity was started without this extra, so the presenter must
        // treat -1 as "no category".
        val skillCategoryId = intent.getIntExtra(SKILL_CATEGORY_KEY, -1)
        // An absent subcategory becomes an empty string rather than null, because the presenter
        // takes a non-null String.
        val subcategoryName = intent.getStringExtra(SUBCATEGORY_NAME) ?: ""
        // The safe call yields -1 both when the intent is null and when the extra is missing.
        val orderId = intent?.getIntExtra(ORDER_ID, -1) ?: -1

        return SkillsNewTaskPresenter(skillCategoryId, subcategoryName, orderId)
    }

    override fun getLayoutResID() = R.layout.activity_skills_new_task

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        // The toolbar is installed as the action bar first, so the back button and title set below
        // show on it.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        showBackButton()
        setTitle(R.string.title_skills)
    }

    override fun addTask(skillRealm: SkillRealm, orderId: Int) {
        // Passes the chosen skill's id and the order id through unchanged. This screen is not
        // finished, so Back returns to the skill list.
        startActivity(CreateTaskActivity.createIntent(this, skillRealm.id, orderId))
    }

    override fun onSearchQueryChanged(query: String) {
        // Does nothing while no listener is set.
        onSearchQueryChangeListener?.onSearchQueryChanged(query)
    }
    override fun setAdapter(adapter: SkillsNewTaskAdapter) {
        findViewById<RecyclerView>(R.id.rvSkills).adapter = adapter
    }
}
