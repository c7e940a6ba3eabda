/*
 * Screen with the legal title and a back button, laid out from activity_legal; Moxy injects its
 * presenter without any provider method here.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.LegalPresenter
import com.gallerix.tasker_new.view.LegalView

import moxy.presenter.InjectPresenter

class LegalActivity : BaseActivityView(), LegalView {

    @InjectPresenter
    override lateinit var presenter: LegalPresenter

    override fun getLayoutResID() = R.layout.activity_legal

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.title_legal))
        showBackButton()
    }
}
