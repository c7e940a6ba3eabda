/*
 * Album screen that shows an album's images in a list whose adapter comes from the Moxy presenter.
 * It lets the user pick one image from the system photo picker for upload. It swaps the add and
 * delete actions when the presenter reports selection mode. The presenter is built from the
 * album_id extra and the title from the album_name extra. The presenter then drives the screen
 * through ViewAlbumView callbacks such as setAdapter, viewImage and viewImages.
 */
package com.gallerix.tasker_new.ui.portfolio.view_item

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView

import com.github.chrisbanes.photoview.PhotoView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.FullscreenAdapter
import com.gallerix.tasker_new.adapter.portfolio.AlbumItemAdapter
import com.gallerix.tasker_new.ui.BaseActivityView
import com.gallerix.tasker_new.utils.FileUtil
import com.gallerix.tasker_new.utils.setImage

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ViewAlbumActivity : BaseActivityView(R.layout.activity_view_portfolio_album), ViewAlbumView {
    @InjectPresenter
    override lateinit var presenter: ViewAlbumPresenter
    @ProvidePresenter
    fun providePresenter() =
        ViewAlbumPresenter(intent.getIntExtra("album_id", 0))

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. The picked URI is turned into a file path and handed to
     * presenter.uploadImage.
     */
    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            uri ->
            presenter.uploadImage(FileUtil.getRealPathFromURI(this, uri))
        }
    override fun setupView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("album_name") ?: "ალბომი"
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPress()
        }
        findViewById<TextView>(R.id.tvDeleteAlbumItem).setOnClickListener {
            presenter.deleteImages()
        }
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            addImage()
        }
    }

    override fun setAdapter(adapter: AlbumItemAdapter){
        val rv: RecyclerView = findViewById(R.id.rv_album_items)
        rv.adapter = adapter
    }
    /**
     * true hides Add and shows Delete; false does the reverse, so only one of the two actions is
     * visible at a time.
     */
    override fun enterSelectionMode(isVisible: Boolean) {
        findViewById<TextView>(R.id.tvAdd).visibility = if(isVisible) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvDeleteAlbumItem).visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    override fun onBackPress() {
        finish()
    }

    override fun addImage() {
        imagePicker.launch(PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            .build())
    }

    override fun viewImage(url: String) {
        findViewById<PhotoView>(R.id.photoView).visibility = View.VISIBLE
        findViewById<PhotoView>(R.id.photoView).setImage(url)
    }
    override fun viewImages(urls: List<String>, startPosition: Int) {
        FullscreenAdapter(this, urls, startPosition).show()
    }
    override fun upload() {

    }
    /**
     * While the single-image PhotoView is visible, the first back press only hides it and the next
     * one leaves the screen. The toolbar's back icon calls onBackPress instead, which finishes
     * straight away.
     */
    override fun onBackPressed() {
        if(findViewById<PhotoView>(R.id.photoView).visibility == View.VISIBLE) {
            findViewById<PhotoView>(R.id.photoView).visibility = View.GONE
        }
        else super.onBackPressed()
    }
}
