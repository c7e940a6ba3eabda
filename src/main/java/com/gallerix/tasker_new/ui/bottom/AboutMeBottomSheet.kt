/*
 * Bottom sheet that edits an about-me text and reports it to a TextEnterListener when the sheet
 * closes. Callers set the listener and optional starting text before showing it, and onReady
 * pre-fills the field. The cancelled flag makes a cancel followed by the dismissal that comes
 * after it report non-empty text only once.
 */
package com.gallerix.tasker_new.ui.bottom

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.gallerix.tasker_new.R

class AboutMeBottomSheet @JvmOverloads constructor() :
    BaseBottomSheet(R.layout.bottom_dialog_about_me) {

    private var listener: TextEnterListener? = null
    private var initText: String? = null
    /**
     * Set by onCancel so the dismissal that follows skips a second report. onDismiss resets it for
     * the next showing.
     */
    private var cancelled = false

    override fun onReady(view: View, savedInstanceState: Bundle?) {
        // Null or empty starting text leaves the field as the layout defines it.
        if (!initText.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.etAboutMe).setText(initText)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        val txt = requireView().findViewById<EditText>(R.id.etAboutMe).text.toString()
        if (txt.length > 0) {
            listener?.onBioEntered(txt)
        }
        cancelled = true
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        val txt = requireView().findViewById<EditText>(R.id.etAboutMe).text.toString()
        if (txt.length > 0 && !cancelled) {
            listener?.onBioEntered(txt)
        }
        cancelled = false
        super.onDismiss(dialog)
    }

    fun setListener(listener: TextEnterListener) {
        this.listener = listener
    }

    fun setInitText(initText: String?) {
        this.initText = initText
    }

    interface TextEnterListener {
        fun onBioEntered(txt: String)
    }
}
