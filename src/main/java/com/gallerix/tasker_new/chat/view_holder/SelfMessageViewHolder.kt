/*
 * Binds a message the user sent. It runs the base binding and then adds a status icon at the end
 * of the time label, and it always hides the seen label. The top margin is applied to the inner
 * message group rather than the item view. It is 12dp at positions 0 and 2 and 4dp elsewhere. Only
 * position 1 uses the grouped bubble drawable.
 */
package com.gallerix.tasker_new.chat.view_holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.chat.model.db.MessageRealm
import com.gallerix.tasker_new.interfaces.OnImageClickListener
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.setTopMargin

class SelfMessageViewHolder(
    itemView: View,
    onImageClickListener: OnImageClickListener
) : MessageViewHolder(itemView, onImageClickListener) {

    companion object {
        const val LAYOUT = R.layout.item_self_message
    }

    override fun bind(
        message: MessageRealm?,
        dateMessage: String,
        positionInGroup: Int
    ) = with(itemView) {
        super.bind(message, dateMessage, positionInGroup)
        setupStatusMessage(message)
        // The seen label is hidden for every message, whatever its status.
        findViewById<TextView>(R.id.labelSeen).gone()
    }

    override fun changeMessageMargins(positionInGroup: Int) = with(itemView) {
        val topMargin = when (positionInGroup) {
            // Positions 0 and 2 get a 12dp top gap and all others get 4dp, converted to whole
            // pixels before setTopMargin.
            0, 2 -> dpToPx(12)
            else -> dpToPx(4)
        }.toInt()
        findViewById<LinearLayout>(R.id.viewGroupMessage).setTopMargin(topMargin)
    }

    private fun setupStatusMessage(message: MessageRealm?) = with(itemView) {
        // Only status 0 shows the clock icon. Any other status, or a null message, yields 0, which
        // clears the drawable so a reused view drops an old icon.
        val statusIcon = when (message?.status) {
            0 -> R.drawable.ic_time_msg_status
            else -> 0
        }
        // The relative variant places the icon at the end side, so it follows the layout
        // direction.
        findViewById<TextView>(R.id.tvMsgTime).setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            statusIcon,
            0
        )
    }

    override fun getMessageBackground(positionInGroup: Int): Int =
        when (positionInGroup) {
            // Position 1 gets the grouped bubble; every other position gets the single-message
            // bubble.
            1 -> R.drawable.bg_self_message
            else -> R.drawable.bg_self_single_message
        }
}
