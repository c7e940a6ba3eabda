/*
 * Shows the working areas as two pages, a map and a list, each titled from string resources.
 */
package com.gallerix.tasker_new.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.ui.WorkingAreaListFragment
import com.gallerix.tasker_new.ui.WorkingAreaMapFragment

/**
 * The working areas on a map (page 0) and as a list (page 1).
 */
class WorkingAreaPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getItem runs only when the fragment manager holds no fragment for that position. Fragments
     * restored after recreation are reused, not built again.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) WorkingAreaMapFragment() else WorkingAreaListFragment()

    override fun getCount() = 2

    /**
     * Titles come from resources through the given context, so they follow its locale.
     */
    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.page_working_area_map else R.string.page_working_area_list)
}
