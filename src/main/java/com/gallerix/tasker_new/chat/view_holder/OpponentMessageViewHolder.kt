/*
 * Binds a message from the other participant. It runs the base binding and then sets the sender's
 * avatar, using a placeholder chosen from the sender's gender, and shows the avatar only when the
 * caller asks. Positions 0 and 2 in a group get a small side indent and a large top gap. Other
 * positions are indented past the avatar column. Only position 1 uses the grouped bubble drawable.
 */
package com.gallerix.tasker_new.chat.view_holder

import android.view.View
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.chat.model.db.MessageRealm
import com.gallerix.tasker_new.interfaces.OnImageClickListener
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.getAvatarPlaceholder
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.utils.setMargins
import com.gallerix.tasker_new.utils.visibleIf
import de.hdodenhof.circleimageview.CircleImageView

class OpponentMessageViewHolder(
    itemView: View,
    onImageClickListener: OnImageClickListener
) : MessageViewHolder(itemView, onImageClickListener) {

    companion object {
        const val LAYOUT = R.layout.item_opponent_message
    }

    /**
     * This overloads bind rather than overriding it, so a caller that uses the three-argument base
     * bind leaves the avatar unchanged.
     */
    fun bind(
        message: MessageRealm?,
        dateMessage: String,
        positionInGroup: Int,
        isAvatarVisible: Boolean
    ) = with(itemView) {
        super.bind(message, dateMessage, positionInGroup)
        // A missing user or gender passes an empty string to getAvatarPlaceholder.
        findViewById<CircleImageView>(R.id.ivAvatar).setImage(message?.user?.avatar, getAvatarPlaceholder(message?.user?.gender ?: ""))
        findViewById<CircleImageView>(R.id.ivAvatar).visibleIf(isAvatarVisible)
    }

    override fun changeMessageMargins(positionInGroup: Int) = with(itemView) {
        val (sideMargin, topMargin) =
            when (positionInGroup) {
                // For example, position 1 falls to the else branch and gets a 64dp side margin and
                // a 2dp top margin, while 0 or 2 gets 6dp and 10dp; both are converted to whole
                // pixels.
                0, 2 -> dpToPx(6) to dpToPx(10)

                else -> dpToPx(64) to dpToPx(2)
            }.run { first.toInt() to second.toInt() }

        setMargins(sideMargin, topMargin, 0, 0)
    }

    override fun getMessageBackground(positionInGroup: Int): Int =
        when (positionInGroup) {
            // Only position 1 gets the grouped bubble; every other position gets the
            // single-message bubble.
            1 -> R.drawable.bg_opponent_message
            else -> R.drawable.bg_opponent_single_message
        }
}
