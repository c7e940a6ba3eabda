/*
 * Binds a live Realm collection of chat messages, picking a self or opponent layout by sender id.
 * Each row gets a date header and a group position derived from its neighbours' senders. The
 * adapter also reports count changes, asks for more messages when a marked message is bound, and
 * rebinds the row above an inserted, removed or changed range with a payload.
 */
package com.gallerix.tasker_new.chat

import android.view.ViewGroup

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.CustomRealmRecyclerViewAdapter
import com.gallerix.tasker_new.chat.model.db.MessageRealm
import com.gallerix.tasker_new.chat.view_holder.MessageViewHolder
import com.gallerix.tasker_new.chat.view_holder.OpponentMessageViewHolder
import com.gallerix.tasker_new.chat.view_holder.SelfMessageViewHolder
import com.gallerix.tasker_new.interfaces.ChatSizeChangedListener
import com.gallerix.tasker_new.interfaces.OnImageClickListener
import com.gallerix.tasker_new.interfaces.PaginationListener

import io.realm.OrderedRealmCollection

class ChatsAdapter(
    private val selfUserId: Int,
    data: OrderedRealmCollection<MessageRealm>,
    private val paginationListener: PaginationListener,
    private val onChatSizeChangedListener: ChatSizeChangedListener,
    private val onImageClickListener: OnImageClickListener
) : CustomRealmRecyclerViewAdapter<MessageRealm, MessageViewHolder>(data, true) {
    /**
     * Last count reported to onChatSizeChangedListener; starting at -1 makes the first
     * getItemCount call report, even for an empty list.
     */
    private var size = -1
    var lastMessageId = ""

    companion object {
        const val POSITION_GROUP_TOP = 0
        const val POSITION_GROUP_BOTTOM = 1
        const val POSITION_GROUP_SINGLE = 2

        const val PAYLOAD_UPDATE_BG = "payload_update_bg"
    }

    /**
     * A null message or a message without a user never equals selfUserId, so it gets the opponent
     * layout.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)?.user?.id) {
        selfUserId -> R.layout.item_self_message
        else -> R.layout.item_opponent_message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return if (viewType == R.layout.item_self_message) {
            SelfMessageViewHolder(
                itemView = buildView(parent, viewType),
                onImageClickListener = onImageClickListener
            )
        } else {
            OpponentMessageViewHolder(
                itemView = buildView(parent, viewType),
                onImageClickListener = onImageClickListener
            )
        }
    }

    override fun onBindViewHolder(
        holder: MessageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()){
            val key = payloads[0]
            when (key) {
                PAYLOAD_UPDATE_BG -> {
                }
            }
        }
    }

    /**
     * The previous neighbour is checked before the next one. With sender ids 5, 5, 7: position 0
     * has previous -1 and next 5, so TOP; position 1 matches previous, so BOTTOM; position 2
     * matches neither, so SINGLE.
     */
    private fun getPositionInGroup(position: Int): Int {
        val previousMessage = if (position > 0) getItem(position - 1) else null
        val nextMessage = if (position < itemCount - 1) getItem(position + 1) else null

        // A missing neighbour counts as -1, a neighbour without a user as null
        val previousSenderId = if (previousMessage != null) previousMessage.user?.id else -1
        val currentSenderId = getItem(position)?.user?.id
        val nextSenderId = if (nextMessage != null) nextMessage.user?.id else -1

        return when {
            currentSenderId == previousSenderId -> POSITION_GROUP_BOTTOM
            currentSenderId == nextSenderId -> POSITION_GROUP_TOP
            else -> POSITION_GROUP_SINGLE
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position)
        val previousMessage = if (position > 0) getItem(position - 1) else null
        // Empty unless this message falls on a different local day than the previous one; position
        // 0 has no previous time, so it gets a header whenever its own time is set.
        val dateMessage = dateMessage(
            msgTimeMillis = message?.createdAt,
            previousMsgTimeMillis = previousMessage?.createdAt
        )
        if (holder is SelfMessageViewHolder) {
            holder.bind(
                message = message,
                dateMessage = dateMessage,
                positionInGroup = getPositionInGroup(position)
            )
        } else if (holder is OpponentMessageViewHolder) {
            holder.bind(
                message = message,
                dateMessage = dateMessage,
                positionInGroup = getPositionInGroup(position),
                isAvatarVisible = message?.user?.id != previousMessage?.user?.id
            )
        }

        // Fires on every bind of the marked message, including rebinds of that row.
        if (message?.id == lastMessageId)
            paginationListener.shouldLoad()

    }

    override fun getItemCount(): Int {
        // The listener fires only when the count differs from the last reported one, not on every
        // call.
        val nowSize = super.getItemCount()
        if (size != nowSize) {
            size = nowSize
            val isLastMessageSelf = size != 0 && getItem(nowSize - 1)?.user?.id == selfUserId
            onChatSizeChangedListener.onChatSizeChanged(nowSize, isLastMessageSelf)
        }
        return nowSize
    }


    /**
     * After a removal, positionStart holds the item that followed the removed range; if it shares
     * a sender with the item above, that item is rebound with PAYLOAD_UPDATE_BG. Exceptions from
     * the lookup are printed and not rethrown.
     */
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        try {
            val currentItem = getItem(positionStart)
            if (positionStart != 0 && currentItem?.user?.id == getItem(positionStart - 1)?.user?.id) {
                notifyItemChanged(positionStart - 1, PAYLOAD_UPDATE_BG)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same check for the first inserted item against the item before it.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        try {
            val currentItem = getItem(positionStart)
            if (positionStart != 0 && currentItem?.user?.id == getItem(positionStart - 1)?.user?.id) {
                notifyItemChanged(positionStart - 1, PAYLOAD_UPDATE_BG)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same check for the first changed item against the item before it.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        try {
            val currentItem = getItem(positionStart)
            if (positionStart != 0 && currentItem?.user?.id == getItem(positionStart - 1)?.user?.id) {
                notifyItemChanged(positionStart - 1, PAYLOAD_UPDATE_BG)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
