/*
 * Hosts a tabbed pager of working-area pages, a locations list and a save button, all driven by
 * WorkingAreaPresenter. The activity acts as ListScrollListener, so lists inside the pager report
 * their scroll direction here. Scrolling down slides the save button off screen, while scrolling
 * up or changing pages brings it back. The locations list is shown only on the first page. The
 * back key goes to the presenter, which ends the screen through goBack with a result code.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.WorkingAreaPagerAdapter
import com.gallerix.tasker_new.adapter.WorkingAreasSelectionAdapter
import com.gallerix.tasker_new.presenter.WorkingAreaPresenter
import com.gallerix.tasker_new.utils.doOnPageSelected
import com.gallerix.tasker_new.view.WorkingAreaView
import com.gallerix.tasker_new.interfaces.ListScrollListener
import moxy.presenter.InjectPresenter

class WorkingAreaActivity : BaseActivityView(),
    WorkingAreaView,
    ListScrollListener {

    @InjectPresenter
    override lateinit var presenter: WorkingAreaPresenter
    /**
     * Starts true to match the button's resting position at translationY 0.
     */
    private var saveButtonShowing = true

    override fun getLayoutResID() = R.layout.activity_working_area

    override fun setupView(savedInstanceState: Bundle?)  {
        setupToolbar()
        setupPager()
        findViewById<TextView>(R.id.btnSave).setOnClickListener { presenter.onSaveClick() }
    }

    override fun onListScrolledUp() {
        showSaveButton()
    }

    override fun onListScrolledDown() {
        hideSaveButton()
    }

    override fun onBackPressed() {
        // The presenter decides what back does. It leaves only through goBack, which calls
        // super.onBackPressed directly, so the call does not loop back here.
        presenter.onBackPressed()
    }

    override fun goBack(resultCode: Int) {
        setResult(resultCode)
        super.onBackPressed()
    }

    override fun setLocationAdapter(adapter: WorkingAreasSelectionAdapter) {
        findViewById<RecyclerView>(R.id.rvLocations).adapter = adapter
    }

    private fun showSaveButton() {
        if (saveButtonShowing) return
        // The guard skips a new animation on every scroll event. Only a real change of state
        // animates the button back to its resting place.
        findViewById<TextView>(R.id.btnSave).animate().translationY(0f).start()
        saveButtonShowing = true
    }

    private fun hideSaveButton() {
        if (!saveButtonShowing) return
        // Moves the button 500 pixels down so it slides out of view.
        findViewById<TextView>(R.id.btnSave).animate().translationY(500f).start()
        saveButtonShowing = false
    }

    private fun setupToolbar() {
        showBackButton()
        setTitle(R.string.title_working_area)
    }

    private fun setupPager() {
        findViewById<ViewPager>(R.id.viewPager).adapter =
            WorkingAreaPagerAdapter(
                this,
                supportFragmentManager
            )
        // Any page change shows the save button again, even if a list on the previous page had
        // hidden it.
        findViewById<ViewPager>(R.id.viewPager).doOnPageSelected {
            showSaveButton()
        }

        // The tabs are filled from the pager adapter's page titles.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))

        // The locations list is only shown on the first page
        findViewById<ViewPager>(R.id.viewPager).doOnPageSelected {
            if (it == 0) findViewById<RecyclerView>(R.id.rvLocations).visibility = View.VISIBLE
            else findViewById<RecyclerView>(R.id.rvLocations).visibility = View.GONE
        }
    }

}
