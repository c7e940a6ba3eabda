/*
 * Drives one chat screen from Realm and the chat API. On first attach it fills the toolbar and
 * adapter, requests an older page and the newest page, marks the chat read, and listens for pushes
 * for this chat id. Each push fetches the newest page again. Later older pages come through the
 * adapter's pagination callback, guarded by isLoading and hasMore. Every fetched or sent message
 * is written to Realm, never handed to the adapter directly.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.chat.ChatManager
import com.gallerix.tasker_new.chat.ChatsAdapter
import com.gallerix.tasker_new.chat.MessageType
import com.gallerix.tasker_new.chat.model.db.MessageRealm
import com.gallerix.tasker_new.chat.model.dto.SendMessageRequest
import com.gallerix.tasker_new.chat.repos.getMessagesByChatId
import com.gallerix.tasker_new.chat.repos.saveMessage
import com.gallerix.tasker_new.chat.repos.saveMessages
import com.gallerix.tasker_new.interfaces.ChatSizeChangedListener
import com.gallerix.tasker_new.interfaces.OnImageClickListener
import com.gallerix.tasker_new.interfaces.PaginationListener
import com.gallerix.tasker_new.realm_repos.findOrderById
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.view.ChatView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * A chat: with an order's customer (orderId set) or with support (orderId null). Messages live in
 * Realm; pages of older ones load as the list reaches its top, and sent ones are saved as the
 * server returns them.
 */
@InjectViewState
class ChatPresenter(
    private val orderId: Int?,
    private val chatId: String
) : BasePresenter<ChatView>(), PaginationListener, ChatSizeChangedListener, OnImageClickListener {

    companion object {
        /**
         * A page shorter than this ends paging.
         */
        private const val PAGE_SIZE = 30
    }

    private val messages = realm.getMessagesByChatId(chatId)
    /**
     * -1 stands in for the own id when no profile is stored.
     */
    private val adapter = ChatsAdapter(realm.getProfile()?.id ?: -1, messages, this, this, this)
    private var text = ""
    /**
     * Blocks a second page request while one is running; it is reset after either success or
     * error.
     */
    private var isLoading = false
    /**
     * Becomes false once a page comes back short, and nothing sets it back to true.
     */
    private var hasMore = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val order = orderId?.let { realm.findOrderById(it) }
        // Order chats are titled with the order number, so order 42 gives "#42"; the support chat
        // gets an empty title.
        viewState.setupToolbar(if (orderId != null) "#$orderId" else "")
        order?.customer?.let { viewState.setCustomer(it) }
        viewState.setAdapter(adapter)
        // Send stays disabled until onTextChanged sees non-blank text.
        viewState.enableBtnSend(false)
        viewState.changeVisibilityPlaceHolder(messages.isEmpty())
        loadMessages()
        loadNewMessages()
        markAsRead()
        // Only pushes for this chat id pass the filter, and each one refetches the newest page on
        // the main thread.
        subscription += ChatManager.openChatPushes.filter { it == chatId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadNewMessages() }
    }

    fun onTextChanged(text: String) {
        this.text = text
        viewState.enableBtnSend(text.isNotBlank())
    }

    fun onSendClick() {
        val content = text.trim()
        if (content.isEmpty()) return
        // Disabled while the request runs, so a second tap cannot send the same text again. On
        // error it is re-enabled from the text as it stands by then.
        viewState.enableBtnSend(false)
        subscription += restApi().chatService.sendMessage(chatId, SendMessageRequest(MessageType.TEXT.name, content))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    realm.saveMessage(MessageRealm.fromDto(response.model))
                    text = ""
                    viewState.setCurrentText("")
                },
                onError = {
                    viewState.enableBtnSend(text.isNotBlank())
                    handleError(it)
                }
            )
    }

    fun onOrderClick() {
        orderId?.let { viewState.openOrderDetailsScreen(it) }
    }

    fun onAttachClick() = viewState.showImagePicker()

    private fun loadMessages() {
        if (isLoading || !hasMore) return
        isLoading = true
        // The oldest stored timestamp is the cursor. With no stored messages it is null, which
        // asks for the same page as loadNewMessages.
        val before = messages.minOfOrNull { it.createdAt }
        // Example: a page of 30 keeps hasMore true, while 29 sets it false. An error leaves
        // hasMore as it was, so the next pagination call retries. After saving, lastMessageId
        // comes from the first stored message.
        subscription += restApi().chatService.getMessages(chatId, before, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { isLoading = false }
            .subscribeBy(
                onSuccess = { response ->
                    val page = response.collection.orEmpty()
                    hasMore = page.size == PAGE_SIZE
                    realm.saveMessages(page.map { MessageRealm.fromDto(it) })
                    adapter.lastMessageId = messages.firstOrNull()?.id ?: ""
                    viewState.showContentView()
                    viewState.changeVisibilityPlaceHolder(messages.isEmpty())
                },
                onError = { handleError(it) }
            )
    }

    /** The newest page again, after a push for this chat while it is open. */
    private fun loadNewMessages() {
        // Unlike loadMessages, this ignores isLoading and hasMore, so it can run alongside a page
        // request. After saving, the chat is marked read again.
        subscription += restApi().chatService.getMessages(chatId, null, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    realm.saveMessages(response.collection.orEmpty().map { MessageRealm.fromDto(it) })
                    markAsRead()
                },
                onError = { handleError(it) }
            )
    }

    private fun markAsRead() {
        // The response is discarded; only a failure reaches the view, through handleError.
        subscription += restApi().chatService.markAsRead(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {}, onError = { handleError(it) })
    }

    override fun shouldLoad() {
        // Called by the adapter's pagination. The guards in loadMessages drop calls while a page
        // is loading or after the last page.
        loadMessages()
    }

    override fun onChatSizeChanged(size: Int, isLastMessageSelf: Boolean) {
        // size is the adapter's message count; zero shows the placeholder.
        viewState.changeVisibilityPlaceHolder(size == 0)
        viewState.scrollListToBottom(size, isLastMessageSelf)
    }

    override fun onImageClick(url: String) {
        viewState.showFullscreenImage(url)
    }
}
