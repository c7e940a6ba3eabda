/*
 * Told a chat's new size and whether its last message is self.
 */
package com.gallerix.tasker_new.interfaces

interface ChatSizeChangedListener {
    fun onChatSizeChanged(size: Int, isLastMessageSelf: Boolean)
}
