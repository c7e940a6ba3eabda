package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gallerix.tasker_new.ui.TimeSelectionFragment

/**
 * Two pages: the interval's start (position 0) and its end (position 1), each a
 * TimeSelectionFragment starting from the given hour and minute (-1 for none).
 */
class IntervalSelectionPagerAdapter(
    fm: FragmentManager,
    private val startHour: Int,
    private val startMinute: Int,
    private val endHour: Int,
    private val endMinute: Int
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** The page fragments, also the ones the fragment manager restored. */
    private val pages = arrayOfNulls<TimeSelectionFragment>(2)

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) TimeSelectionFragment.createInstance(0, startHour, startMinute)
        else TimeSelectionFragment.createInstance(1, endHour, endMinute)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { pages[position] = it as TimeSelectionFragment }

    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "start" else "end"

    /**
     * Tells the page that it is now the one shown.
     */
    fun notifyPageSelected(position: Int) {
        pages.getOrNull(position)?.onSelected()
    }
}
