/*
 * Supplies a pager with one tab: a NoToolsSkillsFragment for the given category id and subcategory
 * name, titled with the select-tools string.
 */
package com.gallerix.tasker_new.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.ui.NoToolsSkillsFragment

/**
 * fm must be non-null, since it is asserted with !! when the base class is built.
 */
class SkillsViewPagerAdapter(
        private val context: Context,
        fm: FragmentManager?,
        private val skillCategoryId: Int,
        private val subcategoryName: String
) : FragmentPagerAdapter(fm!!) {

    companion object {
        private const val PAGE_RECOMMENDED = 0
        private const val PAGE_NO_TOOLS = 1
        private const val PAGE_COUNT = 2
    }

    override fun getItem(position: Int): Fragment {
        return NoToolsSkillsFragment.createInstance(skillCategoryId,
                subcategoryName)
    }

    /**
     * Only one page is shown, so getItem and getPageTitle ignore the position.
     */
    override fun getCount(): Int {
        return 1
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(R.string.label_select_tools)
    }
}
