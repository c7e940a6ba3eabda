/*
 * Adds a circular-reveal search bar to a screen with a toolbar, and leaves query handling and
 * navigation decisions to a presenter. setupView wires the search field; the options menu's search
 * item asks the presenter, which may call showSearchField. The reveal grows from a point near the
 * search icon until the field covers its bar, then hides the regular toolbar. Closing reverses
 * this and clears the text. The searchFieldVisible flag is shared with onBackPressed, so that Back
 * first closes an open search field before the presenter handles normal navigation.
 */
package com.gallerix.tasker_new.ui

import android.animation.Animator
import android.graphics.Point
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.BaseSearchPresenter
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.utils.hideSoftKeyboard
import com.gallerix.tasker_new.utils.showKeyboard
import com.gallerix.tasker_new.view.BaseSearchView

abstract class BaseSearchActivity : BaseActivityView(), BaseSearchView {

    /**
     * Set at the start of each animation, not at its end, so a Back press during the reveal
     * already closes the field.
     */
    private var searchFieldVisible = false
    private var searchMenuItem: MenuItem? = null

    /**
     * Zero means unset, so getSearchIconMarginRight falls back to a dimension resource.
     */
    private var searchIconMarginRight: Int = 0

    /**
     * Returns the configured margin, or big_padding while the stored value is 0; because of this,
     * passing 0 to setSearchIconMarginRight also restores the default.
     */
    private fun getSearchIconMarginRight(): Int {
        if (searchIconMarginRight == 0) {
            return resources.getDimensionPixelOffset(R.dimen.big_padding)
        }
        return searchIconMarginRight
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setupToolbar()
        setupSearchField()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        showBackButton()
    }

    private fun setupSearchField() {
        // Handles every editor action (returns true) by dismissing the keyboard; the query is not
        // submitted here.
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            hideSoftKeyboard(this)
            true
        }

        // Each text change goes to the presenter, so filtering follows typing rather than the
        // keyboard action.
        findViewById<EditText>(R.id.etSearch).afterTextChanged {
            presenter.onQueryChanged(it)
        }

        findViewById<ImageView>(R.id.btnCloseSearchField).setOnClickListener { hideSearchField() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        searchMenuItem = menu.findItem(R.id.itemSearch)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the click and lets the presenter decide whether to open the field.
        if (item.itemId == R.id.itemSearch) {
            presenter.onItemSearchClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showSearchField() {
        searchFieldVisible = true
        // The radius is the field's diagonal, which is at least the distance from any point inside
        // it to its farthest corner. For example, 1080×168 px gives about 1093 px, so the reveal
        // ends fully covering the bar.
        val finalRadius = Math.hypot(
            findViewById<Toolbar>(R.id.searchField).width.toDouble(),
            findViewById<Toolbar>(R.id.searchField).height.toDouble()
        ).toFloat()
        // Made visible before the animator starts so the growing clip circle is drawn from its
        // first frame.
        findViewById<Toolbar>(R.id.searchField).visibility = View.VISIBLE
        val center = getSearchIconCenter()
        val animator = ViewAnimationUtils.createCircularReveal(
            findViewById<Toolbar>(R.id.searchField),
            center.x,
            center.y,
            0f,
            finalRadius
        ).setDuration(500)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            // Only after the field fully covers the toolbar is the toolbar hidden and the keyboard
            // opened for typing.
            override fun onAnimationEnd(animator: Animator) {
                showKeyboard(this@BaseSearchActivity, findViewById<EditText>(R.id.etSearch))
                findViewById<Toolbar>(R.id.toolbar).visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}

        })
        animator.interpolator = FastOutSlowInInterpolator()
        animator.start()
    }

    private fun hideSearchField() {
        searchFieldVisible = false
        val finalRadius = Math.hypot(
            findViewById<Toolbar>(R.id.searchField).width.toDouble(),
            findViewById<Toolbar>(R.id.searchField).height.toDouble()
        ).toFloat()
        val center = getSearchIconCenter()
        // Resets the regular toolbar to its standard height before it is shown again under the
        // shrinking field.
        findViewById<Toolbar>(R.id.toolbar).layoutParams.height =
            resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        val animator =
            ViewAnimationUtils.createCircularReveal(
                findViewById<Toolbar>(R.id.searchField),
                center.x,
                center.y,
                finalRadius,
                0f
            ).setDuration(400)

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            // The toolbar becomes visible as the shrink begins, so it is uncovered gradually
            // instead of appearing after the field is gone.
            override fun onAnimationStart(animator: Animator) {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            }

        })

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            // The field is hidden only once the circle reaches radius 0; hiding it earlier would
            // cut the animation short.
            override fun onAnimationEnd(animator: Animator) {
                findViewById<Toolbar>(R.id.searchField).visibility = View.INVISIBLE
                hideSoftKeyboard(this@BaseSearchActivity)
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}

        })
        animator.interpolator = FastOutSlowInInterpolator()
        animator.start()

        // Cleared right after the animation starts, so the next reveal opens with an empty field.
        findViewById<EditText>(R.id.etSearch).setText("")
    }

    /**
     * The reveal center is measured from the field's bottom-right corner. For example, width 1080
     * and margin 48 give x = 1032, and y is the height minus biggest_padding.
     */
    private fun getSearchIconCenter(): Point {
        val point = Point()
        point.x = findViewById<Toolbar>(R.id.searchField).width - getSearchIconMarginRight()
        point.y = findViewById<Toolbar>(R.id.searchField).height -
                resources.getDimensionPixelOffset(R.dimen.biggest_padding)

        return point
    }

    override fun onBackPressed() {
        // An open search field takes priority over navigation.
        if (searchFieldVisible) {
            hideSearchField()
        } else {
            presenter.onBackPressed()
        }
    }

    /**
     * Called by the presenter to perform the default Back behavior that onBackPressed otherwise
     * intercepts.
     */
    override fun goBack() {
        super.onBackPressed()
    }

    protected fun setSearchIconMarginRight(margin: Int) {
        searchIconMarginRight = margin
    }

    abstract override val presenter: BaseSearchPresenter<out BaseSearchView>
}
