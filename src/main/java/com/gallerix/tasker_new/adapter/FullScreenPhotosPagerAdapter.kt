/*
 * Builds each photo's page fragment on demand. The state adapter drops pages that leave the window
 * and resumes only the page on screen.
 */
package com.gallerix.tasker_new.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.gallerix.tasker_new.ui.FullScreenPhotoFragment

/** One FullScreenPhotoFragment per photo URL. */
class FullScreenPhotosPagerAdapter(
    fragmentManager: FragmentManager,
    private val urls: List<String>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * position stays below getCount, so it always indexes a URL.
     */
    override fun getItem(position: Int): Fragment = FullScreenPhotoFragment.createInstance(urls[position])

    override fun getCount() = urls.size
}
