/*
 * Loads the earning summary and pages of payments, keeping the pages in Realm, where
 * `transactions` is the result the adapter shows. Choosing a period sets `from` and reloads: the
 * stored payments are deleted, paging restarts, and each request uses the current size of
 * `transactions` as its offset. The adapter asks for the next page through shouldLoad. `isLoading`
 * and `hasMore` stop requests from overlapping or running past the last page, and `pageLoad` lets
 * a reload cancel a request still in flight.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.TransactionsAdapter
import com.gallerix.tasker_new.interfaces.PaginationListener
import com.gallerix.tasker_new.model.db.TransactionRealm
import com.gallerix.tasker_new.model.other.EarningSummary
import com.gallerix.tasker_new.realm_repos.getTransactions
import com.gallerix.tasker_new.realm_repos.saveTransactions
import com.gallerix.tasker_new.view.EarningsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import moxy.InjectViewState

/**
 * Earnings: this week's and this month's totals, and the payments, a page at a time, for the
 * chosen period (today, this week or this month; all of them until one is chosen).
 */
@InjectViewState
class EarningsPresenter : BasePresenter<EarningsView>(), PaginationListener {

    companion object {
        /**
         * A page shorter than this ends paging. For example, 13 items sets hasMore to false.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Its size is the next page's offset, so it must hold only the chosen period's payments. This
     * is why reloadTransactions empties the table before asking.
     */
    private val transactions = realm.getTransactions()
    /**
     * The presenter is the adapter's PaginationListener, so the adapter's requests for more arrive
     * in shouldLoad.
     */
    private val adapter = TransactionsAdapter(transactions, this)

    /** Start of the chosen period in seconds; null for all payments. */
    private var from: Long? = null
    /**
     * Set while a page request runs. It is cleared after that request ends, or by a reload.
     */
    private var isLoading = false
    /**
     * Turns false after a short page, and a reload sets it back to true.
     */
    private var hasMore = true
    /**
     * Kept so a reload can dispose the page request that is still running.
     */
    private var pageLoad: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupAdapter(adapter)
        // `from` is still null here, so the first load covers all payments.
        onRefresh()
    }

    fun onRefresh() {
        loadSummary()
        reloadTransactions()
    }

    /**
     * Today counts from local midnight, once filterFrom clears the time fields.
     */
    fun filterToday() = filterFrom(Calendar.getInstance())

    fun filterThisWeek() = filterFrom(Calendar.getInstance().apply {
        // The week is taken to start on Monday, so setting DAY_OF_WEEK to Monday gives the Monday
        // of the current week.
        firstDayOfWeek = Calendar.MONDAY
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // If that Monday falls later than now, go back one week. On a Monday the date stays today,
        // because the time of day is still the current one.
        if (after(Calendar.getInstance())) add(Calendar.WEEK_OF_YEAR, -1)
    })

    /**
     * Day 1 of the current month, taken from midnight.
     */
    fun filterThisMonth() = filterFrom(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) })

    /**
     * Cuts the given day to 00:00:00.000 local time and keeps it in seconds. For example,
     * 1_700_000_000_123 ms becomes 1_700_000_000.
     */
    private fun filterFrom(day: Calendar) {
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        from = day.timeInMillis / 1000
        // Changing the period throws away the pages of the old one.
        reloadTransactions()
    }

    /**
     * The summary does not depend on the chosen period, so refresh loads it, but the filters
     * don't.
     */
    private fun loadSummary() {
        subscription += restApi().profileService.getEarningSummary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    viewState.showContentLayout()
                    viewState.setupEarningSummary(EarningSummary(it.week ?: 0f, it.month ?: 0f))
                    // The summary shows the week's total as Income: a chosen period keeps its own.
                    showPeriodIncome()
                },
                onError = { handleError(it) }
            )
    }

    private fun reloadTransactions() {
        // Disposing does not run doAfterTerminate, so the flags below are reset by hand.
        pageLoad?.dispose()
        // Emptying the table brings `transactions.size`, and so the next offset, to 0.
        realm.executeTransaction { realm.delete(TransactionRealm::class.java) }
        hasMore = true
        isLoading = false
        // Starts again at offset 0 for the current `from`.
        loadTransactions()
    }

    private fun loadTransactions() {
        // A request already running, or a page count that is already complete, makes extra calls
        // do nothing.
        if (isLoading || !hasMore) return
        isLoading = true
        // A snapshot of the period. A page answered after the period changed is dropped in
        // onSuccess, so it never lands among another period's payments.
        val period = from
        // Sends offset `transactions.size` with limit 20. For example, after two full pages the
        // offset is 40.
        subscription += restApi().profileService.getTransactions(period, transactions.size, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate {
                // Runs after success or error. A disposed request is handled by reloadTransactions
                // instead.
                isLoading = false
                viewState.hideProgress()
            }
            .subscribeBy(
                onSuccess = { response ->
                    if (period != from) return@subscribeBy
                    val page = response.collection.orEmpty()
                    hasMore = page.size == PAGE_SIZE
                    realm.saveTransactions(page.map(TransactionRealm::fromDto))
                    showPeriodIncome()
                },
                onError = { handleError(it) }
            ).also { pageLoad = it }
    }

    /** With a period chosen, Income is the sum of its payments. */
    private fun showPeriodIncome() {
        // Sums the payments stored in Realm, meaning the pages loaded so far. With no period
        // chosen, nothing is sent.
        if (from != null) viewState.setTotalIncome(transactions.sumOf { it.amount.toDouble() }.toFloat())
    }

    /**
     * Called by the adapter when more rows are wanted. The guards in loadTransactions decide
     * whether a request goes out.
     */
    override fun shouldLoad() {
        loadTransactions()
    }

    override fun onDestroy() {
        // Listeners on the results are removed before the base presenter's own teardown.
        transactions.removeAllChangeListeners()
        super.onDestroy()
    }
}
