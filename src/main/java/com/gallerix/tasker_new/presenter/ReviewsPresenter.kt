/*
 * Shows the tasker's header and a paged review list, kept in one list that the adapter shares.
 * onRefresh fetches the tasker to update rating and review stats in Realm. Separately, it clears
 * the list and loads the first page. The adapter asks for further pages through
 * onLoadingRequested. isLoading and hasMore keep at most one page request running and stop paging
 * after a short page.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.ReviewsAdapter
import com.gallerix.tasker_new.interfaces.OnLoadMoreListener
import com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm
import com.gallerix.tasker_new.model.other.Review
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.view.ReviewsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The tasker's rating and the reviews customers left, a page at a time.
 */
@InjectViewState
class ReviewsPresenter : BasePresenter<ReviewsView>(), OnLoadMoreListener {

    companion object {
        private const val PAGE_SIZE = 20
    }

    private val reviews = ArrayList<Review>()
    private val adapter = ReviewsAdapter(reviews, this)
    private var isLoading = false
    private var hasMore = true
    private var reviewsDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupReviewsAdapter(adapter)
        onRefresh()
    }

    fun onRefresh() {
        // Without a stored profile id nothing loads, and the list is left as it was.
        val taskerId = realm.getProfile()?.id ?: return
        subscription += restApi().taskersService.getTasker(taskerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    realm.executeTransaction {
                        // The rating is kept when the answer has none, but the review stats are
                        // always replaced, even by null.
                        realm.getProfile()?.let { profile ->
                            response.model?.rating?.let { profile.rating = it }
                            profile.reviewStats = response.reviewStats?.let { ReviewStatsRealm.fromDto(it) }
                        }
                    }
                    realm.getProfile()?.let { viewState.setupTaskerInfo(it) }
                },
                onError = { handleError(it) }
            )
        // Disposing skips doAfterTerminate, so isLoading is reset here by hand; otherwise no page
        // would ever load again.
        reviewsDisposable?.dispose()
        isLoading = false
        reviews.clear()
        adapter.notifyDataSetChanged()
        hasMore = true
        loadReviews()
    }

    private fun loadReviews() {
        val taskerId = realm.getProfile()?.id ?: return
        // Calls made while a page is loading, or after the last page, are dropped. A page shorter
        // than PAGE_SIZE, say 13 of 20, marks the last one. A full final page needs one more,
        // empty, answer before paging stops.
        if (isLoading || !hasMore) return
        isLoading = true
        // The offset is the count already shown: after two full pages it is 40, which asks for
        // items 40 to 59.
        subscription += restApi().taskersService.getReviews(taskerId, reviews.size, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate {
                isLoading = false
                viewState.hideProgress()
            }
            .subscribeBy(
                onSuccess = { response ->
                    val page = response.collection.orEmpty().map { Review.fromDto(it) }
                    hasMore = page.size == PAGE_SIZE
                    reviews.addAll(page)
                    adapter.notifyDataSetChanged()
                },
                onError = { handleError(it) }
            ).also { reviewsDisposable = it }
    }

    override fun onLoadingRequested() {
        loadReviews()
    }
}
