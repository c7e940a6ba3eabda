/*
 * Portfolio screen in a Moxy MVP setup, where the activity forwards user actions to
 * MyPortfolioPresenter and the presenter drives the screen back through the MyPortfolioView
 * methods. Images arrive from the system photo picker or from AddPortfolioBottomSheet, and both
 * routes end in presenter.uploadImage. Album names come from an in-code dialog or from the bottom
 * sheet and go to presenter.createAlbum. The presenter controls what is shown through
 * setPortfolio, showEmptyPortfolioView and enterSelectionMode. A back press first closes the
 * in-screen PhotoView overlay before asking the presenter.
 */
package com.gallerix.tasker_new.ui.portfolio

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.FullscreenAdapter
import com.gallerix.tasker_new.adapter.portfolio.PortfolioAdapter
import com.gallerix.tasker_new.model.portfolio.PortfolioAlbumResponse
import com.gallerix.tasker_new.ui.BaseActivityView
import com.gallerix.tasker_new.ui.portfolio.bottom.AddPortfolioBottomSheet
import com.gallerix.tasker_new.ui.portfolio.view_item.ViewAlbumActivity
import com.gallerix.tasker_new.utils.FileUtil
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.utils.setMargins
import moxy.presenter.InjectPresenter
import java.util.UUID

/**
 * Implementing both bottom-sheet listener interfaces lets the sheet call onPickImage,
 * onSingleImageClick and onRequestAlbumCreation on this activity.
 */
class MyPortfolioActivity : BaseActivityView(), MyPortfolioView, AddPortfolioBottomSheet.ImageResultListener, AddPortfolioBottomSheet.AlbumCreatedListener {
    /**
     * Moxy fills this lateinit field through the presenters binder, so it must not be touched
     * before injection has run.
     */
    @InjectPresenter
    override lateinit var presenter: MyPortfolioPresenter
    override fun getLayoutResID(): Int {
        return R.layout.activity_my_portfolio
    }

    /**
     * The permission request comes first, then the scroll listener, then the click handlers, all
     * before the user can interact.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        requestAccessExternalStoragePermission()
        initRecyclerView()
        setOnClickListeners()

    }

    /**
     * The Add button and the two empty-state cards all lead into the image and album creation
     * paths, while Edit switches the presenter into selection mode.
     */
    private fun setOnClickListeners() {
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            openPortfolioBottomSheet()
        }
        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            presenter.deleteImages()
        }
        findViewById<ImageView>(R.id.ivEdit).setOnClickListener {
            presenter.setSelectMode(true)
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            presenter.onBackPress()
        }
        findViewById<CardView>(R.id.cv_add_single_image).setOnClickListener { 
            openSingleImagePicker()
        }
        findViewById<CardView>(R.id.cv_add_multiple_images).setOnClickListener { 
            openCreateAlbumDialog()
        }
    }

    /**
     * The sheet gets this activity as both its image listener and its album listener, so its
     * results come back through onPickImage and onRequestAlbumCreation.
     */
    private fun openPortfolioBottomSheet() {
        val sheet = AddPortfolioBottomSheet()
        sheet.addListener(this)
        sheet.addAlbumListener(this)
        sheet.show(supportFragmentManager, "AddPortfolioMenu")
    }

    private fun openCreateAlbumDialog() {
        val mContext = this

        // The album-name field is built in code and wrapped in a ConstraintLayout so its 24dp
        // margins take effect inside the dialog.
        val input = EditText(mContext).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            hint = getString(R.string.enter_album_name)
            setMargins(
                24.dpToPx().toInt(),
                24.dpToPx().toInt(),
                24.dpToPx().toInt(),
                24.dpToPx().toInt()
            )
        }

        val container = ConstraintLayout(mContext).apply { addView(input) }

        val dialog = AlertDialog.Builder(mContext).apply {
            setTitle(getString(R.string.add_album))
            setView(container)
        }

        // The positive button gets a null listener so AlertDialog's automatic dismiss does not
        // fire; the real handler is attached after show(), because the buttons exist only once the
        // dialog is shown.
        val alertDialog = dialog.setPositiveButton(getString(R.string.create), null)
            .setNegativeButton(getString(R.string.dialog_btn_cancel)) { _, _ ->

        }.create()


        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val text = input.text.toString()
            // An empty name keeps the dialog open and shows an error on the field, while a name
            // such as "Trips" is sent to the presenter and closes the dialog.
            if (text.isNotEmpty()) {
                onRequestAlbumCreation(text)
                alertDialog.dismiss()
            } else
                input.error = getString(R.string.enter_album_name)
        }
    }

    private fun initRecyclerView() {
        // Slide the action buttons out while scrolling down, back in otherwise
        findViewById<RecyclerView>(R.id.my_portfolio_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A dy of 0 falls into the else branch, so any non-downward scroll brings the
                // buttons back; 1000 pixels is simply enough to move them off-screen.
                if (dy > 0) {
                    findViewById<TextView>(R.id.tvAdd).animate().translationY(1000f).start()
                    findViewById<TextView>(R.id.tvDelete).animate().translationY(1000f).start()
                } else {
                    findViewById<TextView>(R.id.tvAdd).animate().translationY(0f).start()
                    findViewById<TextView>(R.id.tvDelete).animate().translationY(0f).start()
                }
            }
        })
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires; each picked image is uploaded with a random UUID as its
     * name and no bitmap.
     */
    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            // When getRealPathFromURI yields null, an empty path is passed to the presenter.
            val path = FileUtil.getRealPathFromURI(this, it) ?: ""
            presenter.uploadImage(path, null, UUID.randomUUID().toString())
        }

    private fun openSingleImagePicker() {
        imagePicker.launch(
            PickVisualMediaRequest
                .Builder()
                .setMediaType(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
                .build()
        )
    }

    /**
     * The two add cards show only when the adapter has no items, and the list only when it has
     * some: with 3 items the cards are gone and the list is visible.
     */
    override fun setPortfolio(adapter: PortfolioAdapter) {
        findViewById<CardView>(R.id.cv_add_single_image).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        findViewById<CardView>(R.id.cv_add_multiple_images).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.my_portfolio_rv).visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.my_portfolio_rv).adapter = adapter
    }

    /**
     * A true value means the portfolio is empty, so the list, Add button and Edit icon are hidden
     * and the empty view is shown.
     */
    override fun showEmptyPortfolioView(isVisible: Boolean) {
        findViewById<RecyclerView>(R.id.my_portfolio_rv).visibility = if (isVisible) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvAdd).visibility = if (isVisible) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.ivEdit).visibility = if (isVisible) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.empty_portfolio_view).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The Edit icon becomes INVISIBLE rather than GONE, so it keeps its space in the layout while
     * Delete replaces Add.
     */
    override fun enterSelectionMode(isVisible: Boolean) {
        findViewById<ImageView>(R.id.ivEdit).visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
        findViewById<TextView>(R.id.tvDelete).visibility = if (isVisible) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvAdd).visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun onBackPress() {
        finish()
    }

    /**
     * A single image opens in the PhotoView overlay on this screen, which onBackPressed later
     * hides.
     */
    override fun openViewImage(i: PortfolioAlbumResponse) {
        findViewById<PhotoView>(R.id.photoView).visibility = View.VISIBLE
        findViewById<PhotoView>(R.id.photoView).setImage(i.url)
    }

    /**
     * The album's id and name are passed as extras under the keys "album_id" and "album_name".
     */
    override fun openViewAlbum(i: PortfolioAlbumResponse) {
        val intent = Intent(applicationContext, ViewAlbumActivity::class.java)
        intent.putExtra("album_id", i.id)
        intent.putExtra("album_name", i.name)
        startActivity(intent)
    }

    override fun viewImages(urls: List<String>, startPosition: Int) {
        FullscreenAdapter(this, urls, startPosition).show()
    }

    /**
     * The first back press with the overlay visible only hides it; otherwise the presenter
     * decides, and it may call onBackPress to finish.
     */
    override fun onBackPressed() {
        if (findViewById<PhotoView>(R.id.photoView).visibility == View.VISIBLE) findViewById<PhotoView>(R.id.photoView).visibility = View.GONE else
        presenter.onBackPress()
    }

    /**
     * Results from the bottom sheet may carry a bitmap, unlike the system picker path, which
     * always passes null.
     */
    override fun onPickImage(path: String, bitmap: Bitmap?, name: String) {
        presenter.uploadImage(path, bitmap, name)
    }

    override fun onSingleImageClick() {
        openSingleImagePicker()
    }

    override fun onRequestAlbumCreation(albumName: String) {
        presenter.createAlbum(albumName)
    }
}
