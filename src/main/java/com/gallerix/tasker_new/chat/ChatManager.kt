package com.gallerix.tasker_new.chat

import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Knows which chat the user has open, so that a push for that chat isn't shown while it is on
 * screen, and ends the chat session on logout.
 */
@Singleton
class ChatManager @Inject constructor() {

    fun disconnect(onDisconnected: () -> Unit) {
        isOnline = false
        currentChatId = null
        onDisconnected()
    }

    companion object {
        var currentChatId: String? = null
        var isOnline = false

        /** The chat id of each push that came for the open chat, which then reloads its messages. */
        val openChatPushes: PublishSubject<String> = PublishSubject.create()
    }
}
