/*
 * Bottom sheet with two ways to add portfolio content. Tapping the single-image card notifies an
 * ImageResultListener. The multiple-images card opens a dialog that asks for an album name and
 * passes it to an AlbumCreatedListener. Callers register listeners through addListener and
 * addAlbumListener before the user taps. If no listener is set, a tap still closes the sheet but
 * notifies no one.
 */
package com.gallerix.tasker_new.ui.portfolio.bottom

import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.setMargins

class AddPortfolioBottomSheet: BottomSheetDialogFragment() {
   private var listener: ImageResultListener? = null
   private var albumListener: AlbumCreatedListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter;
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_add_portfolio_item, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CardView>(R.id.cv_add_single_image).setOnClickListener {
            openAddSignle()
        }
        view.findViewById<CardView>(R.id.cv_add_multiple_images).setOnClickListener {
            openAddMultiple()
        }
    }


    /**
     * Only notifies the listener, if one is set, and closes the sheet; the listener is left to
     * start the actual image pick.
     */
    private fun openAddSignle(){
        listener?.onSingleImageClick()
        dismiss()
    }

    fun openAddMultiple(){
        val editText = EditText(requireActivity())
        editText.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        editText.hint = getString(R.string.enter_album_name)
        editText.setMargins(
            24.dpToPx().toInt(),
            24.dpToPx().toInt(),
            24.dpToPx().toInt(),
            24.dpToPx().toInt()
        )

        val container = ConstraintLayout(requireActivity())
        container.addView(editText)

        // The positive button gets a null handler so that AlertDialog does not dismiss itself on
        // every tap; its real handler is attached after show().
        val dialog = AlertDialog.Builder(
            requireActivity()
        )
            .setTitle(getString(R.string.add_album))
            .setView(container)
            .setPositiveButton(getString(R.string.create), null)
            .setNegativeButton(getString(R.string.dialog_btn_cancel)) { _, _ -> }.create()
        dialog.show()
        // getButton returns the button only after show(), so this must follow dialog.show(). An
        // empty name sets an error on the field and keeps the dialog open. A name of a single
        // space passes isNotEmpty and is sent as is.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val albumName = editText.text.toString()
                if(albumName.isNotEmpty()) {
                    albumListener?.onRequestAlbumCreation(albumName)
                    dialog.dismiss()
                    dismiss()
                }
                else editText.error = getString(R.string.enter_album_name)
        }
    }

    fun addListener(listener: ImageResultListener){
        this.listener = listener
    }
    fun addAlbumListener(listener: AlbumCreatedListener){
        this.albumListener = listener
    }

    interface ImageResultListener{
        fun onSingleImageClick()
        fun onPickImage(path: String, bitmap: Bitmap?, name: String)
    }
    interface AlbumCreatedListener{
        fun onRequestAlbumCreation(albumName: String)
    }
}
