/*
 * Shows terms and conditions or a cancellation policy, and passes every user action to
 * TermsAndConditionsPresenter, which updates the screen through the TermsAndConditionsView
 * methods. The presenter picks the mode. setupViewForSee hides the accept controls, while
 * setupViewForAgree wires the scroll, checkbox and accept handlers. Tab position 0 reloads through
 * onRefresh and position 1 calls loadCancellationPolicy. Loaded HTML goes into webview, and
 * markdownView reports the end of each page load through onMarkdownLoad.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import br.tiagohm.markdownview.css.styles.Github
import com.google.android.material.tabs.TabLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.TermsAndConditionsPresenter
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.TermsAndConditionsView
import kotlinx.android.synthetic.main.activity_terms_and_conditions.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TermsAndConditionsActivity : BaseActivityView(), TermsAndConditionsView {

    companion object {
        private const val KEY_SESSION = "session"

        /**
         * Intents built here always carry the session extra, which providePresenter later reads
         * and passes to the presenter's constructor.
         */
        fun createIntent(context: Context, session: String = ""): Intent {
            val intent = Intent(context, TermsAndConditionsActivity::class.java)
            intent.putExtra(KEY_SESSION, session)
            return intent
        }
    }

    @InjectPresenter
    override lateinit var presenter: TermsAndConditionsPresenter

    @ProvidePresenter
    fun providePresenter(): TermsAndConditionsPresenter {
        return TermsAndConditionsPresenter(intent.getStringExtra(KEY_SESSION))
    }

    override fun getLayoutResID(): Int? {
        return R.layout.activity_terms_and_conditions
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.screen_title_terms_and_conditions)
        showBackButton()
        setupMarkDownView()
        fabScrollBottom.setOnClickListener {
            presenter.onScrollBottomClick()
        }
        btnTryAgain.setOnClickListener {
            presenter.onRefresh()
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Select and reselect both use this, so tapping the tab that is already selected loads
            // its content again. A null tab, or any position other than 0 or 1, does nothing.
            val onTabPositionChanged = { position: Int? ->
                when (position) {
                    0 -> presenter.onRefresh()
                    1 -> presenter.loadCancellationPolicy()
                }
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
                onTabPositionChanged(p0?.position)
            }

            // Leaving a tab needs no action, because the newly selected tab triggers the load.
            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                onTabPositionChanged(p0?.position)
            }
        })
    }

    override fun setupViewForSee() {
        btnAccept.visibility = View.GONE
        checkBoxAgree.visibility = View.GONE
        fabScrollBottom.visibility = View.GONE
    }

    override fun setupViewForAgree() {
        // Keep the scroll-to-bottom button visible until the end of the content is reached
        nestedScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val contentHeight: Int =
                nestedScrollView.getChildAt(nestedScrollView.childCount - 1)!!.bottom
            // Example: content bottom 3000, view height 1000 and scrollY 2000 give a remainder of
            // 0, which hides the button. scrollY 1500 gives 500, which shows it. Only an exact
            // zero hides it. The scroll view must have a child, or the !! throws.
            val heightRemainder =
                contentHeight - (nestedScrollView.height + nestedScrollView.scrollY)
            fabScrollBottom.visibleIf(heightRemainder != 0)
        }
        // The accept button is visible only while the box is checked, and the presenter is told of
        // every change as well.
        checkBoxAgree.setOnCheckedChangeListener { _, b ->
            btnAccept.visibleIf(b)
            presenter.onCheckedAgreeChange(b)
        }
        btnAccept.setOnClickListener {
            presenter.onAcceptClick()
        }
    }

    /**
     * Runs the base implementation first, then also hides this screen's own progress view.
     */
    override fun hideProgress() {
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        progressView.visibleIf(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        errorLoadView.visibleIf(isVisible)
    }

    override fun showTermsAndConditions(text: String) {
        // The text is rendered as HTML with no base URL. Zoom is enabled right after, and progress
        // is hidden without waiting for the page to finish.
        webview.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
        val webSettings: WebSettings = webview.settings
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = true
        webSettings.builtInZoomControls = true
        setProgressVisibility(false)
    }

    override fun setButtonEnable(isEnabled: Boolean) {
        btnAccept.isEnabled = isEnabled
    }

    override fun scrollToBottom() {
        // Targets the bottom edge of the last child, the same measure the agree-mode scroll
        // listener compares against. It throws if the scroll view has no children.
        nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(nestedScrollView.childCount - 1)!!.bottom)
    }

    private fun setupMarkDownView() {
        // Each finished page load in markdownView notifies the presenter.
        markdownView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                presenter.onMarkdownLoad()
            }
        })
        // Github style sheet changed to a light body background with no body padding.
        markdownView.addStyleSheet(Github().apply {
            addRule("body", "background-color: #fafafa")
            addRule("body", "padding: 0")
        })
    }
}
