/*
 * Drives the portfolio screen. loadData fetches the portfolio off the main thread, fills one
 * shared adapter and sends it to the view, and each successful delete, album creation or upload
 * loads again. The adapter also holds the selection, which changes only through setSelectMode. Its
 * item callbacks come back through the ItemEditListener overrides. The uploadToPortfolio extension
 * here is also used by the album presenter.
 */
package com.gallerix.tasker_new.ui.portfolio

import android.graphics.Bitmap
import com.gallerix.tasker_new.adapter.portfolio.PortfolioAdapter
import com.gallerix.tasker_new.model.portfolio.CreatePortfolioImageRequest
import com.gallerix.tasker_new.model.portfolio.PortfolioAlbumResponse
import com.gallerix.tasker_new.presenter.BasePresenter
import com.gallerix.tasker_new.utils.getImageToSend
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The tasker's portfolio from the server: single images and albums. A picked image is uploaded and
 * added; an album is created by name; selected items are deleted. A long press starts selecting.
 */
class MyPortfolioPresenter : BasePresenter<MyPortfolioView>(), PortfolioAdapter.ItemEditListener {

    /**
     * Lives as long as the presenter; setPortfolio hands this same instance to the view, and its
     * selectionMode and selectedItems are the selection state.
     */
    private val adapter = PortfolioAdapter(this)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loads only on first attach; a reattached view gets the list from the queued setPortfolio
        // command instead.
        loadData()
    }

    override fun loadData() {
        // Progress is shown on subscribe and hidden after success or error; on success the empty
        // view is shown exactly when the adapter has zero items after adding.
        subscription += restApi().portfolioService.getPortfolio()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    adapter.addAll(it.collection.orEmpty())
                    viewState.setPortfolio(adapter)
                    viewState.showEmptyPortfolioView(adapter.itemCount == 0)
                },
                onError = { handleError(it) }
            )
    }

    /**
     * Leaving the mode also clears the adapter's selections; the view is told the mode either way.
     */
    fun setSelectMode(isSelectMode: Boolean) {
        adapter.selectionMode = isSelectMode
        if (!isSelectMode) adapter.clearSelections()
        viewState.enterSelectionMode(isSelectMode)
    }

    fun deleteImages() {
        // Items with a null id are left out: selected ids [3, null, 7] send [3, 7]; with none
        // left, only selection mode ends and nothing is sent.
        val ids = adapter.selectedItems.mapNotNull { it.id }
        if (ids.isEmpty()) return setSelectMode(false)
        // Selection mode ends before the reload; on error the mode and selection are left as they
        // are.
        subscription += restApi().portfolioService.deleteItems(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    setSelectMode(false)
                    loadData()
                },
                onError = { handleError(it) }
            )
    }

    /**
     * While selecting, back only leaves selection mode; otherwise the view handles it.
     */
    fun onBackPress() {
        if (adapter.selectionMode) setSelectMode(false) else viewState.onBackPress()
    }

    /** Uploads the image file at path into the portfolio. */
    fun uploadImage(path: String, bitmap: Bitmap?, name: String) = uploadToPortfolio(path)

    fun createAlbum(name: String) {
        subscription += restApi().portfolioService.createAlbum(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { loadData() },
                onError = { handleError(it) }
            )
    }

    override fun onItemSelected(i: PortfolioAlbumResponse) {
        if (!adapter.selectedItems.contains(i)) adapter.select(i)
    }

    override fun onItemUnselected(i: PortfolioAlbumResponse) {
        if (adapter.selectedItems.contains(i)) adapter.select(i)
    }

    override fun onItemClicked(i: PortfolioAlbumResponse) {
        if (i.isAlbum) viewState.openViewAlbum(i) else viewState.openViewImage(i)
    }

    /**
     * A long press enters selection mode if needed, then selects the pressed item.
     */
    override fun onLongClicked(i: PortfolioAlbumResponse) {
        if (!adapter.selectionMode) setSelectMode(true)
        onItemSelected(i)
    }
}

/**
 * Uploads the image file at path and adds it to the portfolio, or to the album albumId, then
 * reloads. With no path (a cancelled pick) getImageToSend gives no part, and nothing is sent.
 */
fun BasePresenter<*>.uploadToPortfolio(path: String?, albumId: Int? = null) {
    // With no part from getImageToSend the call returns before any request or progress.
    val part = getImageToSend(path) ?: return
    // Two requests in a row: the uploaded image's id goes, as a one-element list, into addImages
    // with albumId, which is null for the top-level portfolio; progress covers both, and loadData
    // runs on whichever presenter called this.
    subscription += restApi().portfolioService.uploadImage(part)
        .flatMap { restApi().portfolioService.addImages(CreatePortfolioImageRequest(listOf(it.image.id), albumId)) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { viewState.showProgress() }
        .doAfterTerminate { viewState.hideProgress() }
        .subscribeBy(
            onSuccess = { loadData() },
            onError = { handleError(it) }
        )
}
