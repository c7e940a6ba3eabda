/*
 * Shows the image URLs passed in its launch intent as swipeable pages, under a toolbar with a back
 * button and no title. createIntent stores the list under KEY_URLS and setupView reads it back
 * from the same key, so both sides must keep using that constant.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.FullScreenPhotosPagerAdapter
import com.gallerix.tasker_new.presenter.FullScreenPhotoPagerPresenter
import com.gallerix.tasker_new.view.FullScreenPhotoPagerView

import kotlinx.android.synthetic.main.activity_full_screen_photo_pager.*

import moxy.presenter.InjectPresenter

class FullScreenPhotoPagerActivity : BaseActivityView(), FullScreenPhotoPagerView {

    @InjectPresenter
    override lateinit var presenter: FullScreenPhotoPagerPresenter

    override fun getLayoutResID() = R.layout.activity_full_screen_photo_pager

    override fun setupView(savedInstanceState: Bundle?) {
        // The !! throws if the activity was started without the URL extra, so any launch that
        // skips createIntent crashes here.
        viewPager.adapter =
                FullScreenPhotosPagerAdapter(supportFragmentManager, intent.getStringArrayListExtra(KEY_URLS)!!)

        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        showBackButton()
        // The title is set to an empty string so the action bar shows no label next to the back
        // button.
        title = ""
    }

    companion object {

        private const val KEY_URLS = "urls"

        fun createIntent(context: Context, urls: ArrayList<String>): Intent =
                Intent(context, FullScreenPhotoPagerActivity::class.java)
                        .putStringArrayListExtra(KEY_URLS, urls)
    }
}
