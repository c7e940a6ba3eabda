/*
 * Bottom sheet for writing a comment, either standard or anonymous. The caller sets the listener,
 * the type and an optional initialText before showing it. onReady picks the title from the type
 * and pre-fills the field. Every dismissal sends the current text and the type to the listener,
 * even when the text is empty.
 */
package com.gallerix.tasker_new.ui.bottom

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gallerix.tasker_new.R

class LeaveCommentDialog @JvmOverloads constructor() :
    BaseBottomSheet(R.layout.dialog_leave_comment) {

    private var listener: OnEnterComment? = null
    var initialText: String? = null
    private var type = CommentType.STANDARD

    fun setListener(listener: OnEnterComment) {
        this.listener = listener
    }

    fun setType(type: CommentType) {
        this.type = type
    }

    override fun onReady(view: View, savedInstanceState: Bundle?) {
        // STANDARD gets one fixed title, and every other type gets the second one.
        requireView().findViewById<TextView>(R.id.tvComTitle).text = when (type) {
            CommentType.STANDARD -> "შეფასება"
            else -> "ანონიმური შეფასება"
        }
        requireView().findViewById<EditText>(R.id.etComment).setText(initialText ?: "")
    }

    override fun onDismiss(dialog: DialogInterface) {
        val text = requireView().findViewById<EditText>(R.id.etComment).text.toString()
        listener?.onEntered(text, type)
        super.onDismiss(dialog)
    }

    interface OnEnterComment {
        fun onEntered(text: String, commentType: CommentType = CommentType.STANDARD)
    }

    enum class CommentType {
        STANDARD,
        ANONYMOUS,
    }
}
