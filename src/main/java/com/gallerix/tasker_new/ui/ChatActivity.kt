/*
 * Hosts ChatPresenter for either an order's chat with its customer or the support chat, depending
 * on the intent extras. The view forwards text edits, send taps and title taps to the presenter,
 * and carries out the ChatView commands it sends back. While the screen is resumed, ChatManager
 * holds this chat's id and an online flag, and both are cleared on pause.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.chat.ChatManager
import com.gallerix.tasker_new.chat.ChatsAdapter
import com.gallerix.tasker_new.model.db.customer.CustomerRealm
import com.gallerix.tasker_new.presenter.ChatPresenter
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.ChatView
import kotlinx.android.synthetic.main.activity_chat.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * A chat screen: an order's chat with its customer, or the support chat.
 */
class ChatActivity : BaseActivityView(R.layout.activity_chat), ChatView {

    companion object {
        /**
         * The support intent leaves this extra out, so providePresenter reads its -1 default.
         */
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_CHAT_ID = "chat_id"
        private const val EXTRA_IS_NEW = "is_new"

        /** An order's chat with its customer. */
        fun createIntent(context: Context, orderId: Int, chatId: String, isNew: Boolean = false): Intent =
            Intent(context, ChatActivity::class.java)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_CHAT_ID, chatId)
                .putExtra(EXTRA_IS_NEW, isNew)

        /** The support chat. */
        fun createIntent(context: Context, chatId: String, isNew: Boolean = false): Intent =
            Intent(context, ChatActivity::class.java)
                .putExtra(EXTRA_CHAT_ID, chatId)
                .putExtra(EXTRA_IS_NEW, isNew)
    }

    /**
     * Filled through ChatActivity$$PresentersBinder, which builds the presenter with
     * providePresenter.
     */
    @InjectPresenter
    override lateinit var presenter: ChatPresenter

    @ProvidePresenter
    fun providePresenter(): ChatPresenter = ChatPresenter(
        intent.getIntExtra(EXTRA_ORDER_ID, -1).takeIf { it > 0 },
        intent.getStringExtra(EXTRA_CHAT_ID) ?: ""
    )

    override fun setupView(savedInstanceState: Bundle?) {
        showBackButton()
        rvMessages.layoutManager = LinearLayoutManager(this)
        // Every edit goes to the presenter, which answers with enableBtnSend and setCurrentText.
        etMessage.afterTextChanged { presenter.onTextChanged(it) }
        btnSend.setOnClickListener { presenter.onSendClick() }
        // Tapping the title lets the presenter decide whether to open the order via
        // openOrderDetailsScreen.
        tvChatTitle.setOnClickListener { presenter.onOrderClick() }
    }

    /** While this chat is on screen, a push for it reloads the messages here instead of posting a notification. */
    override fun onResume() {
        super.onResume()
        ChatManager.currentChatId = intent.getStringExtra(EXTRA_CHAT_ID)
        ChatManager.isOnline = true
    }

    /**
     * Both values are cleared before super, so pushes that arrive while the screen is paused
     * aren't treated as shown here.
     */
    override fun onPause() {
        ChatManager.isOnline = false
        ChatManager.currentChatId = null
        super.onPause()
    }

    override fun setupToolbar(title: String) {
        // An empty title means the support chat, which gets its own string resource; the same text
        // also goes to the window title.
        val text = title.ifEmpty { getString(R.string.main_title_support_chat) }
        tvChatTitle.text = text
        setTitle(text)
    }

    override fun setCurrentText(text: String) {
        etMessage.setText(text)
    }

    override fun enableBtnSend(isEnabled: Boolean) {
        btnSend.isEnabled = isEnabled
    }

    override fun setAdapter(adapter: ChatsAdapter) {
        rvMessages.adapter = adapter
    }

    override fun changeVisibilityPlaceHolder(visible: Boolean) {
        tvPlaceholder.visibleIf(visible)
    }

    override fun showContentView() {
        rvMessages.visible()
    }

    override fun scrollListToBottom(size: Int, isAnyway: Boolean) {
        // Position size - 1 is the newest message. An empty list is skipped because -1 isn't a
        // valid position.
        if (size > 0) rvMessages.scrollToPosition(size - 1)
    }

    override fun showDateMsg(dateMsg: String) {
        tvDateMsg.text = dateMsg
        tvDateMsg.visible()
    }

    override fun hideDateMsg() {
        tvDateMsg.gone()
    }

    override fun openOrderDetailsScreen(orderId: Int) {
        // Always opens the details with true for the isActive argument.
        startActivity(OrderDetailsActivity.createIntent(this, orderId, true))
    }

    override fun showOrderChatClosedDialog() {
        // Both closed-chat dialogs show the same message and close the screen on OK.
        AlertDialog.Builder(this).setMessage(R.string.main_msg_chat_closed)
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ -> finish() }.show()
    }

    override fun showSupportClosedDialog() {
        AlertDialog.Builder(this).setMessage(R.string.main_msg_chat_closed)
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ -> finish() }.show()
    }

    override fun showImagePicker() {
        startActivity(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
    }

    override fun showLargeImageAlert() {
        toastLong(R.string.main_msg_large_image)
    }

    override fun showFullscreenImage(url: String) {
        startActivity(FullScreenPhotoPagerActivity.createIntent(this, arrayListOf(url)))
    }

    override fun setCustomer(profile: CustomerRealm) {
        // Appends the customer's name to the current title, so setupToolbar has to run first. Each
        // further call appends the name again.
        tvChatTitle.text = "${tvChatTitle.text} · ${profile.fullName()}"
        ivCustomerAvatar.setImage(profile.avatar?.url)
        ivCustomerAvatar.visible()
    }
}
