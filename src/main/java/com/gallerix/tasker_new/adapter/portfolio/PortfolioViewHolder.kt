/*
 * Binds one portfolio cell, either as a single image through bindImage or as an album preview of
 * up to four thumbnails through bindAlbum, and sets its checkbox, tick and click handlers. It
 * reads the adapter's shared selectedItems list to decide whether to show the tick. Taps in
 * selection mode are reported through ItemSelectedListener; normal taps and long presses go to the
 * adapter's ItemEditListener. Handlers are set again on every bind, so each one captures that
 * bind's item and mode.
 */
package com.gallerix.tasker_new.adapter.portfolio

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.makeramen.roundedimageview.RoundedImageView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.portfolio.PortfolioAlbumResponse
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.view_holder.BaseViewHolder

class PortfolioViewHolder(
    val view: View, private val selectedItems: ArrayList<PortfolioAlbumResponse>,
    val iListener: ItemSelectedListener
) : BaseViewHolder(view) {

    fun bindImage(
        listener: PortfolioAdapter.ItemEditListener,
        i: PortfolioAlbumResponse,
        isSelectMode: Boolean
    ) {
        // Inside apply, setImage runs on the RoundedImageView itself.
        view.findViewById<RoundedImageView>(R.id.ivPhoto).apply {
            setImage(i.url)
        }

        view.setOnClickListener {
            if (isSelectMode) iListener.onSelected(i)
            else listener.onItemClicked(i)
        }

        view.setOnLongClickListener {
            listener.onLongClicked(i)
            true
        }

        if (isSelectMode)
            view.findViewById<CardView>(R.id.checkbox).visibility = View.VISIBLE
        else
            view.findViewById<CardView>(R.id.checkbox).visibility = View.GONE
        // The tick is shown only when the entry is selected and selection mode is on.
        if (selectedItems.contains(i) && isSelectMode)
            view.findViewById<ImageView>(R.id.check_status).visibility = View.VISIBLE
        else view.findViewById<ImageView>(R.id.check_status).visibility = View.GONE

    }

    fun bindAlbum(
        listener: PortfolioAdapter.ItemEditListener,
        i: PortfolioAlbumResponse,
        isSelectMode: Boolean
    ) {
        // A null image list leaves the photo slots untouched; an empty list hides them all.
        i.images?.apply {
            // Every slot and the counter card are hidden first, because a recycled holder may
            // still show thumbnails from a larger album.
            listOf(R.id.ivPhoto1, R.id.ivPhoto2, R.id.ivPhoto3, R.id.ivPhoto4).forEach {
                view.findViewById<RoundedImageView>(it).visibility = View.GONE
            }
            view.findViewById<CardView>(R.id.cv_more_images).visibility = View.GONE
            // For one to four images, each image fills the slot of the same number.
            when (i.images.size) {
                // With zero images everything stays hidden.
                0 -> Unit
                1 -> view.findViewById<RoundedImageView>(R.id.ivPhoto1).apply {
                    setImage(i.images[0].url)
                    view.findViewById<RoundedImageView>(R.id.ivPhoto1).visibility = View.VISIBLE
                }
                // The apply receiver is slot 2, so the bare setImage loads the second URL there
                // while slot 1 is filled explicitly; the three- and four-image branches follow the
                // same pattern.
                2 -> view.findViewById<RoundedImageView>(R.id.ivPhoto2).apply {
                    view.findViewById<RoundedImageView>(R.id.ivPhoto1).apply { setImage(i.images[0].url); visibility = View.VISIBLE }
                    setImage(i.images[1].url)
                    view.findViewById<RoundedImageView>(R.id.ivPhoto2).visibility = View.VISIBLE
                }
                3 -> view.findViewById<RoundedImageView>(R.id.ivPhoto3).apply {
                    view.findViewById<RoundedImageView>(R.id.ivPhoto1).apply { setImage(i.images[0].url); visibility = View.VISIBLE }
                    view.findViewById<RoundedImageView>(R.id.ivPhoto2).apply { setImage(i.images[1].url); visibility = View.VISIBLE }
                    setImage(i.images[2].url)
                    view.findViewById<RoundedImageView>(R.id.ivPhoto3).visibility = View.VISIBLE
                }
                4 -> view.findViewById<RoundedImageView>(R.id.ivPhoto4).apply {
                    view.findViewById<RoundedImageView>(R.id.ivPhoto1).apply { setImage(i.images[0].url); visibility = View.VISIBLE }
                    view.findViewById<RoundedImageView>(R.id.ivPhoto2).apply { setImage(i.images[1].url); visibility = View.VISIBLE }
                    view.findViewById<RoundedImageView>(R.id.ivPhoto3).apply { setImage(i.images[2].url); visibility = View.VISIBLE }
                    setImage(i.images[3].url)
                    view.findViewById<RoundedImageView>(R.id.ivPhoto4).visibility = View.VISIBLE
                }
                else -> {
                    // Five or more images fill the first three slots and show a "+N" counter, with
                    // N being size minus 3; for example, seven images give three thumbnails and
                    // "+4".
                    val moreImages = i.images.size - 3
                    view.findViewById<RoundedImageView>(R.id.ivPhoto1).apply {
                        setImage(i.images[0].url)
                        view.findViewById<RoundedImageView>(R.id.ivPhoto1).visibility = View.VISIBLE
                    }
                    view.findViewById<RoundedImageView>(R.id.ivPhoto2).apply {
                        setImage(i.images[1].url)
                        view.findViewById<RoundedImageView>(R.id.ivPhoto2).visibility = View.VISIBLE
                    }
                    view.findViewById<RoundedImageView>(R.id.ivPhoto3).apply {
                        setImage(i.images[2].url)
                        view.findViewById<RoundedImageView>(R.id.ivPhoto3).visibility = View.VISIBLE
                    }
                    view.findViewById<RoundedImageView>(R.id.ivPhoto4).apply {
                        visibility = View.GONE
                    }
                    view.findViewById<CardView>(R.id.cv_more_images).apply {
                        visibility = View.VISIBLE
                    }
                    view.findViewById<TextView>(R.id.tv_more_image_count).apply {
                        text = "+${moreImages}"
                    }
                }

            }
        }

        // Album cells use their own checkbox and tick views, separate from the image layout's.
        if (isSelectMode)
            view.findViewById<CardView>(R.id.checkbox_album).visibility = View.VISIBLE
        else
            view.findViewById<CardView>(R.id.checkbox_album).visibility = View.GONE
        if (selectedItems.contains(i))
            view.findViewById<ImageView>(R.id.check_status_album).visibility = View.VISIBLE
        else view.findViewById<ImageView>(R.id.check_status_album).visibility = View.GONE

        // Same tap routing as bindImage: in selection mode the tap goes to the adapter, otherwise
        // it goes to the edit listener.
        view.setOnClickListener {
            if (isSelectMode) iListener.onSelected(i)
            else listener.onItemClicked(i)
        }
        view.setOnLongClickListener {
            listener.onLongClicked(i)
            true
        }

    }

    /**
     * Implemented by PortfolioAdapter, which toggles the entry only while its own selection mode
     * is on.
     */
    interface ItemSelectedListener {
        fun onSelected(i: PortfolioAlbumResponse)
    }
}
