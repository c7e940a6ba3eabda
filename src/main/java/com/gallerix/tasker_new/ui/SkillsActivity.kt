/*
 * Lets the user edit the skills of one category and subcategory in a view pager and save them,
 * with SkillsPresenter deciding when to save, alert or leave. The activity is launched through
 * createInstance, whose extras feed both the presenter and the pager adapter. A back press goes
 * through a save confirmation dialog, while goBack leaves directly. showSaveButton and
 * hideSaveButton slide the save button in and out, and saveButtonShowing tracks where it is.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.SkillsViewPagerAdapter
import com.gallerix.tasker_new.presenter.SkillsPresenter
import com.gallerix.tasker_new.view.SkillsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.jetbrains.anko.alert

class SkillsActivity : BaseActivityView(), SkillsView {

    @InjectPresenter
    override lateinit var presenter: SkillsPresenter

    @ProvidePresenter
    fun providePresenter(): SkillsPresenter {
        val categoryId = intent.getIntExtra("skill_category_id", -1)
        // A missing subcategory extra becomes an empty string, and a missing category extra
        // becomes -1.
        val subcategoryId = intent.getStringExtra("skill_subcategory_id") ?: ""
        return SkillsPresenter(categoryId, subcategoryId)
    }

    /**
     * True while the save button sits at its resting position. It starts true, so the first
     * hideSaveButton call animates, and a showSaveButton call before any hide does nothing.
     */
    private var saveButtonShowing = true

    override fun getLayoutResID(): Int? =
        R.layout.activity_skills

    override fun setupView(savedInstanceState: Bundle?) {
        setupToolbar()
        setupPager()
        setupClickListeners()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        showBackButton()
        setTitle(R.string.title_skills)
    }

    private fun setupPager() {
        val skillCategoryId = intent.getIntExtra("skill_category_id", -1)
        val skillSubcategoryId = intent.getStringExtra("skill_subcategory_id")

        // The !! throws if the "skill_subcategory_id" extra is absent; createInstance always puts
        // it.
        val adapter = SkillsViewPagerAdapter(this, supportFragmentManager, skillCategoryId, skillSubcategoryId!!)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
    }

    private fun setupClickListeners() {
        findViewById<TextView>(R.id.btnSave).setOnClickListener { presenter.onSaveSkillsClicked() }
    }

    override fun showAlert(message: String) {
        alert(message) {
            positiveButton(android.R.string.ok) { it.dismiss() }
        }.show()
    }

    override fun goBack() {
        // Calls the inherited back handling directly, skipping the save confirmation dialog in the
        // onBackPressed override below.
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // Yes asks the presenter to save and does not close the screen here; No leaves without
        // saving through the inherited back handling.
        alert(R.string.msg_do_you_want_to_save_changes) {
            positiveButton(R.string.btn_yes) {
                presenter.onSaveSkillsClicked()
            }
            negativeButton(R.string.btn_no) {
                super.onBackPressed()
            }
        }.show()
    }

    fun showSaveButton() {
        // The flag guard keeps repeated calls from restarting the same animation.
        if (saveButtonShowing) return

        val btnSave = findViewById<TextView>(R.id.btnSave)
        btnSave.animate().translationY(0f).start()
        saveButtonShowing = true
    }

    fun hideSaveButton() {
        if (!saveButtonShowing) return

        val btnSave = findViewById<TextView>(R.id.btnSave)
        // Slides the button down by 500 pixels; showSaveButton brings it back to translation 0.
        btnSave.animate().translationY(500f).start()
        saveButtonShowing = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.itemSearch) {
            presenter.onSearchClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun openSearchSkillsScreen(skillCategoryId: Int, subcategoryName: String) {
        startActivity(SearchSkillsActivity.createInstance(this, skillCategoryId, subcategoryName))
    }

    companion object {
        fun createInstance(context: Context, skillCategoryId: Int, subcategoryName: String): Intent {
            val intent = Intent(context, SkillsActivity::class.java)
            intent.putExtra("skill_category_id", skillCategoryId)
            // The subcategory name is stored under the "skill_subcategory_id" key, which is the
            // key that providePresenter and setupPager read.
            intent.putExtra("skill_subcategory_id", subcategoryName)
            return intent
        }
    }
}
