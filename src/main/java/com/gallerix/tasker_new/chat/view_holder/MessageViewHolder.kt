/*
 * Binds one chat message into its item view. bind first asks the subclass for margins for
 * positionInGroup, then shows the content as text or image, then fills the time and the date
 * header, which is hidden when dateMessage is empty. Subclasses supply the margins and the bubble
 * drawable for each position in the group. Image messages show a spinning progress drawable until
 * their content starts with "http"; after that they load the URL and report taps to the listener.
 */
package com.gallerix.tasker_new.chat.view_holder

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.makeramen.roundedimageview.RoundedImageView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.chat.MessageType
import com.gallerix.tasker_new.chat.model.db.MessageRealm
import com.gallerix.tasker_new.interfaces.OnImageClickListener
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.inTimeFormat
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view_holder.BaseViewHolder
import java.util.Date

abstract class MessageViewHolder(
    itemView: View,
    private val onImageClickListener: OnImageClickListener
) : BaseViewHolder(itemView) {

    companion object {
        /**
         * 30dp converted to pixels once for the class and used as the spinner radius.
         */
        private val PROGRESS_DRAWABLE_RADIUS = dpToPx(30)
    }

    open fun bind(
        message: MessageRealm?,
        dateMessage: String,
        positionInGroup: Int
    ) {
        itemView.apply {
            changeMessageMargins(positionInGroup)
            message?.let { setupContent(it) }
            // A null message skips setupContent, so the content views keep what an earlier bind
            // set, and the time shown is the time for epoch 0.
            findViewById<TextView>(R.id.tvMsgTime).text = Date(message?.createdAt ?: 0).inTimeFormat(context)
            findViewById<TextView>(R.id.tvDate).text = dateMessage
            findViewById<TextView>(R.id.tvDate).visibleIf(dateMessage.isNotEmpty())
        }
    }

    /**
     * Called first in bind; positionInGroup selects the spacing between grouped and standalone
     * messages.
     */
    abstract fun changeMessageMargins(positionInGroup: Int)

    fun updateBackground(positionInGroup: Int) {
    }

    /**
     * Returns the drawable resource id of the bubble for the given position in a group.
     */
    abstract fun getMessageBackground(positionInGroup: Int): Int

    open fun setupContent(message: MessageRealm) = with(itemView) {
        // Types other than TEXT and IMAGE leave both content views as the last bound message left
        // them.
        when (message.type) {
            MessageType.TEXT -> setupText(message.content)
            // Content that is not yet a remote URL is still being uploaded
            MessageType.IMAGE -> if (message.content.startsWith("http"))
                setupImage(message.content)
            else
                setupProgressDrawable()
            else -> {}
        }
    }

    private fun setupText(text: String) = with(itemView) {
        findViewById<RoundedImageView>(R.id.ivImage).gone()
        findViewById<TextView>(R.id.tvMessage).visible()
        findViewById<TextView>(R.id.tvMessage).text = text
    }

    private fun setupImage(url: String) {
        val circularProgressDrawable = CircularProgressDrawable(context).apply {
            centerRadius = PROGRESS_DRAWABLE_RADIUS
            start()
        }
        with(itemView) {
            findViewById<RoundedImageView>(R.id.ivImage).visible()
            findViewById<TextView>(R.id.tvMessage).gone()
            findViewById<RoundedImageView>(R.id.ivImage).setImage(url)
            // Taps report the same URL that was loaded into the view.
            findViewById<RoundedImageView>(R.id.ivImage).setOnClickListener { onImageClickListener.onImageClick(url) }
        }
    }

    private fun setupProgressDrawable() {
        val circularProgressDrawable = CircularProgressDrawable(context).apply {
            centerRadius = PROGRESS_DRAWABLE_RADIUS
            start()
        }
        with(itemView) {
            findViewById<RoundedImageView>(R.id.ivImage).visible()
            findViewById<TextView>(R.id.tvMessage).gone()
            findViewById<RoundedImageView>(R.id.ivImage).setImageDrawable(circularProgressDrawable)
            // An empty listener replaces any earlier one, so tapping a pending upload in a reused
            // view does not report a previous image's URL.
            findViewById<RoundedImageView>(R.id.ivImage).setOnClickListener {  }
        }
    }
}
