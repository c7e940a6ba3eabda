/*
 * Drives one album's screen for the albumId fixed at construction. On first attach it gives the
 * view the adapter, starts outside selection mode and loads. Each load replaces the items and
 * clears selections, and successful deletes and uploads load again. Uploads reuse
 * uploadToPortfolio with this albumId.
 */
package com.gallerix.tasker_new.ui.portfolio.view_item

import com.gallerix.tasker_new.adapter.portfolio.AlbumItemAdapter
import com.gallerix.tasker_new.model.portfolio.ImageResponse
import com.gallerix.tasker_new.presenter.BasePresenter
import com.gallerix.tasker_new.ui.portfolio.uploadToPortfolio
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * One portfolio album's images from the server: a tap shows them full screen, a long press starts
 * selecting, selected ones are deleted, and a picked image is uploaded into the album.
 */
class ViewAlbumPresenter(private val albumId: Int) : BasePresenter<ViewAlbumView>(), AlbumItemAdapter.ItemEditListener {

    private val adapter = AlbumItemAdapter(this)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The adapter is handed over only here; later loads change the same adapter's contents.
        viewState.setAdapter(adapter)
        viewState.enterSelectionMode(false)
        loadData()
    }

    override fun loadData() {
        // No progress is shown; on success items and selections are cleared before the new images
        // go in, so after a delete nothing stays selected.
        subscription += restApi().portfolioService.getAlbum(albumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    adapter.arr.clear()
                    adapter.selectedItems.clear()
                    adapter.addAll(it.model.images.orEmpty())
                },
                onError = { handleError(it) }
            )
    }

    private fun setSelectMode(isSelectMode: Boolean) {
        adapter.isSelectMode = isSelectMode
        if (!isSelectMode) adapter.selectedItems.clear()
        viewState.enterSelectionMode(isSelectMode)
    }

    fun deleteImages() {
        val ids = adapter.selectedItems.map { it.id }
        if (ids.isEmpty()) return setSelectMode(false)
        // Deletes inside this album; on success the mode ends and the album reloads, on error the
        // selection stays.
        subscription += restApi().portfolioService.deleteAlbumImages(albumId, ids)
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

    /** Uploads the image file at path into the album. */
    fun uploadImage(path: String?) = uploadToPortfolio(path, albumId)

    override fun onItemSelected(i: ImageResponse) {
        if (!adapter.selectedItems.contains(i)) adapter.select(i)
    }

    override fun onItemUnselected(i: ImageResponse) {
        if (adapter.selectedItems.contains(i)) adapter.select(i)
    }

    override fun onItemClicked(i: ImageResponse) {
        // Images without a url are dropped and the start index is taken in that filtered list:
        // urls [a, null, c] with a tap on the third give [a, c] and index 1; an image not found
        // gives -1, raised to 0.
        val withUrl = adapter.arr.filter { it.url != null }
        viewState.viewImages(withUrl.mapNotNull { it.url }, withUrl.indexOf(i).coerceAtLeast(0))
    }

    /**
     * The first long press turns selection mode on, then selects the pressed image.
     */
    override fun onLongClicked(i: ImageResponse) {
        if (!adapter.isSelectMode) setSelectMode(true)
        onItemSelected(i)
    }
}
