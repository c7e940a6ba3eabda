/*
 * Opens a fullscreen, zoomable viewer over image URLs as soon as it is built. The viewer has an
 * overlay with a counter, a back button and a download button. It reports page changes back to
 * this object, which keeps the selected position for downloading and rewrites the counter.
 */
package com.gallerix.tasker_new.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.utils.download
import com.gallerix.tasker_new.utils.setImage
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.listeners.OnImageChangeListener

class FullscreenAdapter(
    private val context: Context,
    private val urls: List<String>,
    private val startPosition: Int
) : OnImageChangeListener {

    private var selectedPosition = startPosition

    /**
     * The overlay is created before imageViewer because property initializers run in order. The
     * back handler reads imageViewer only when clicked.
     */
    private val overlayView: View = LayoutInflater.from(context)
        .inflate(R.layout.fullscreen_photo, null, false)
        .apply {
            findViewById<TextView>(R.id.tvCount).text =
                "${startPosition + 1} / ${urls.size}"
            findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                imageViewer?.dismiss()
            }
            findViewById<ImageView>(R.id.ivDownload).setOnClickListener {
                // Downloads the page shown at click time, not the start page.
                context.download(urls[selectedPosition])
            }
        }

    private val imageViewer = StfalconImageViewer.Builder<String>(context, urls) { imageView, url ->
        imageView.setImage(url)
    }.withStartPosition(startPosition)
        .allowZooming(true)
        .withImageChangeListener(this)
        .withOverlayView(overlayView)
        .build()

    init {
        // Building the object already shows the viewer; show() displays it again later.
        imageViewer.show(true)
    }

    fun show() {
        imageViewer.show()
    }

    override fun onImageChange(position: Int) {
        selectedPosition = position
        // A single image always reads "1 / 1". Otherwise the string pattern gets position + 1, so
        // page index 2 of 4 shows as 3 of 4.
        overlayView.findViewById<TextView>(R.id.tvCount).text =
            if (urls.size == 1) "1 / 1"
            else context.getString(R.string.current_photo_number_pattern, position + 1, urls.size)
    }

}
