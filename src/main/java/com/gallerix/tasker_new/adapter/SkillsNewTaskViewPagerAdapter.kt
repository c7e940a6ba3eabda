/*
 * Supplies the two tabs of a pager for choosing skills for a new task. Each tab is a
 * SkillListNewTaskFragment built with the same category id, subcategory name and order id, plus
 * its own page constant. Search queries reaching this adapter are passed on to every fragment the
 * manager holds.
 */
package com.gallerix.tasker_new.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnSearchQueryChangeListener
import com.gallerix.tasker_new.ui.SkillListNewTaskFragment

class SkillsNewTaskViewPagerAdapter(
        context: Context,
        private val fragmentManager: FragmentManager?,
        private val skillCategoryId: Int,
        private val skillSubcategoryName: String,
        private val orderId: Int
) : FragmentPagerAdapter(fragmentManager!!), OnSearchQueryChangeListener {

    companion object {
        const val PAGE_RECOMMENDED = 0
        const val PAGE_ALL = 1
        const val PAGE_COUNT = 2
    }

    /**
     * The index in pages and pageTitles is the tab position: 0 is recommended and 1 is all. Both
     * lists must stay in step with PAGE_COUNT.
     */
    private val pages = arrayListOf(PAGE_RECOMMENDED, PAGE_ALL)
    private val pageTitles = arrayListOf(context.getString(R.string.page_recommended), context.getString(R.string.page_all))

    override fun getItem(position: Int): Fragment {
        return SkillListNewTaskFragment.createInstance(skillCategoryId, skillSubcategoryName, orderId, pages[position])
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pageTitles[position]
    }

    override fun onSearchQueryChanged(query: String) {
        fragmentManager?.fragments?.forEach { fragment ->
            (fragment as SkillListNewTaskFragment).onSearchQueryChanged(query)
        }
    }
}
