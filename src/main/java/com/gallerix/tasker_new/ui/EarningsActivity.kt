/*
 * Shows the earnings screen: summary totals, a transaction list whose adapter comes from the
 * presenter, and three period buttons for today, this week and this month. A button click first
 * restyles the buttons so only the chosen one is highlighted, then asks the presenter to filter.
 * The presenter pushes results back through setupEarningSummary, setTotalIncome and setupAdapter,
 * and toggles the progress bar and the refresh spinner. The layout is passed to the base class
 * constructor.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.TransactionsAdapter
import com.gallerix.tasker_new.model.other.EarningSummary
import com.gallerix.tasker_new.presenter.EarningsPresenter
import com.gallerix.tasker_new.utils.formatPrice
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.view.EarningsView

import moxy.presenter.InjectPresenter

class EarningsActivity : BaseActivityView(R.layout.activity_earnings), EarningsView {

    @InjectPresenter
    override lateinit var presenter: EarningsPresenter

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.title_earnings)
        showBackButton()

        // The spinner shown by the swipe is cleared in hideProgress.
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).setOnRefreshListener {
            presenter.onRefresh()
        }

        periodButtonListeners()
    }

    override fun setupEarningSummary(earningSummary: EarningSummary) {
        // Both tvMoney and tvWeekEarn receive the weekly amount here; setTotalIncome writes
        // tvMoney again whenever it is called.
        findViewById<TextView>(R.id.tvMoney).text = earningSummary.week.formatPrice()
        findViewById<TextView>(R.id.tvWeekEarn).text = earningSummary.week.formatPrice()
        findViewById<TextView>(R.id.tvMonthEarn).text = earningSummary.month.formatPrice()
    }

    override fun setTotalIncome(income: Float?) {
        findViewById<TextView>(R.id.tvMoney).text = income.formatPrice()
    }

    override fun setupAdapter(adapter: TransactionsAdapter) {
        findViewById<RecyclerView>(R.id.rvTransactions).apply {
            layoutManager = LinearLayoutManager(this@EarningsActivity)
            // Inside apply an unqualified adapter would resolve to the parameter, so this. is
            // needed to target the RecyclerView property.
            this.adapter = adapter
        }
    }

    override fun showContentLayout() {
        //without logic
    }

    override fun showProgress() {
        findViewById<ProgressBar>(R.id.progressBar).visible()
    }

    override fun hideProgress() {
        // Hides the progress bar and also ends any pull-to-refresh spinner, so one call clears
        // both loading indicators.
        findViewById<ProgressBar>(R.id.progressBar).gone()
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).isRefreshing = false
    }

    private fun periodButtonListeners() {

        findViewById<TextView>(R.id.btnToday).setOnClickListener {
            // Looks up the same view that was clicked; it is passed on so that view receives the
            // highlight.
            val v = findViewById<TextView>(R.id.btnToday)
            selectPeriodButton(v)
            presenter.filterToday()
        }
        findViewById<TextView>(R.id.btnThisWeek).setOnClickListener {
            val v = findViewById<TextView>(R.id.btnThisWeek)
            selectPeriodButton(v)
            presenter.filterThisWeek()

        }
        findViewById<TextView>(R.id.btnThisMonth).setOnClickListener {
            val v = findViewById<TextView>(R.id.btnThisMonth)
            selectPeriodButton(v)
            presenter.filterThisMonth()
        }

    }

    private fun selectPeriodButton(v: TextView) {
        // Clears every button before styling the chosen one, so only one button is ever
        // highlighted, whichever was selected before.
        resetPeriodButtons()
        v.setTextColor(ContextCompat.getColor(this, R.color.lime))
        v.setBackgroundResource(R.drawable.shape_rectangle)
        // Tints the rectangle background white behind the lime text.
        v.backgroundTintList =
            ContextCompat.getColorStateList(applicationContext, R.color.white)
    }

    private fun resetPeriodButtons() {
        val dimmedTextColor =
            ContextCompat.getColor(this, R.color.dark_gray_text_secondary)
        findViewById<TextView>(R.id.btnToday).setTextColor(dimmedTextColor)
        // Setting the background to null removes both the shape and the tint it carried.
        findViewById<TextView>(R.id.btnToday).background = null
        findViewById<TextView>(R.id.btnThisWeek).setTextColor(dimmedTextColor)
        findViewById<TextView>(R.id.btnThisWeek).background = null
        findViewById<TextView>(R.id.btnThisMonth).setTextColor(dimmedTextColor)
        findViewById<TextView>(R.id.btnThisMonth).background = null
    }
}
