/*
 * Binds one image cell: it loads the URL, wires the tap and long-press handlers, and shows the
 * checkbox and tick for the mode and selection the adapter passes in. Taps go to itemListener in
 * selection mode and to the edit listener otherwise. Long presses always go to the edit listener
 * and consume the event.
 */
package com.gallerix.tasker_new.adapter.portfolio

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.makeramen.roundedimageview.RoundedImageView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.portfolio.ImageResponse
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.view_holder.BaseViewHolder

class AlbumItemViewHolder(private val view: View, private val listener: AlbumItemAdapter.ItemEditListener,
                          private val itemListener: OnAlbumItemAction
) : BaseViewHolder(view) {

    fun bind(i: ImageResponse, selectionMode: Boolean, selectedItems: ArrayList<ImageResponse>) {
        val selected = selectedItems.contains(i)

        view.findViewById<RoundedImageView>(R.id.ivPhoto).apply {
            setImage(i.url)
            // Handlers are replaced on every bind and capture this bind's item and mode, so a mode
            // change only takes effect once the row is bound again.
            view.setOnClickListener {
                if (selectionMode) itemListener.onClick(i)
                else listener.onItemClicked(i)
            }

            view.setOnLongClickListener {
                listener.onLongClicked(i)
                true
            }
        }

        if (selectionMode) {
            view.findViewById<CardView>(R.id.checkbox).visibility = View.VISIBLE
        } else {
            view.findViewById<CardView>(R.id.checkbox).visibility = View.GONE
        }

        // The tick needs both membership and selection mode, so selections left over after the
        // mode ends stay hidden.
        if (selected && selectionMode) {
            view.findViewById<ImageView>(R.id.check_status).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.check_status).visibility = View.GONE
        }

    }

    /**
     * Implemented by AlbumItemAdapter, whose onClick toggles the item's selection.
     */
    interface OnAlbumItemAction {
        fun onClick(item: ImageResponse)
    }
}
