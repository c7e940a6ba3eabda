/*
 * Handles OneSignal pushes as they arrive: it reads the "push_type" key from the notification's
 * additional data and routes each push to one handler per type, with anything unrecognised going
 * to the default handler. Handlers parse the JSON string under the "payload" key with Gson, start
 * REST calls that refresh local Realm data, and show a notification through
 * NotificationDisplayHelper when the stored settings for that type allow push.
 * remoteNotificationReceived must run first, because it sets the lateinit context that every
 * display call reads. REST calls run on the io scheduler and write to Realm on the main thread. An
 * order refresh goes on to load tasker free time for that order's date.
 */
package com.gallerix.tasker_new.cloud_messages

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.onesignal.OSNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.gallerix.tasker_new.chat.ChatManager
import com.gallerix.tasker_new.chat.model.db.ChatRealm
import com.gallerix.tasker_new.chat.model.db.SupportChatRealm
import com.gallerix.tasker_new.chat.model.dto.ChatDto
import com.gallerix.tasker_new.chat.model.dto.SupportChatResponse
import com.gallerix.tasker_new.chat.repos.saveChat
import com.gallerix.tasker_new.chat.repos.getSupportChats
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.dto.profile.StatusResponse
import com.gallerix.tasker_new.model.dto.tasker.TaskerFreeTimeResponse
import com.gallerix.tasker_new.model.enums.NotificationType
import com.gallerix.tasker_new.model.push_notifications.NewChatMessage
import com.gallerix.tasker_new.model.push_notifications.NewOrderPushNotification
import com.gallerix.tasker_new.model.push_notifications.OrderCancelledByAdminToTaskerNotification
import com.gallerix.tasker_new.model.push_notifications.OrderCancelledToTaskerNotification
import com.gallerix.tasker_new.model.push_notifications.OrderRefundByAdminToTaskerNotification
import com.gallerix.tasker_new.model.push_notifications.OrderStatusPushNotification
import com.gallerix.tasker_new.model.push_notifications.TaskApprovedNotificationModel
import com.gallerix.tasker_new.model.push_notifications.TaskDeletedNotificationModel
import com.gallerix.tasker_new.model.push_notifications.TaskRejectedNotificationModel
import com.gallerix.tasker_new.realm_repos.copyOrUpdateOrder
import com.gallerix.tasker_new.realm_repos.findNotificationSettingsById
import com.gallerix.tasker_new.realm_repos.saveFreeTime
import com.gallerix.tasker_new.utils.inServerDateFormat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.Date

class MyNotificationExtenderService : OneSignal.OSRemoteNotificationReceivedHandler {

    /**
     * Set again on each remoteNotificationReceived call; a handler called before that throws
     * UninitializedPropertyAccessException when it reaches a display call.
     */
    lateinit var context: Context
    /**
     * Supplies the restApi services used by the network methods and the pushHelper preferences
     * that getStatus writes the login status into.
     */
    private val injectHelper = NotificationInjectHelper()

    /**
     * Each value is matched against the "push_type" string and also serves as the settings id
     * passed to isPushEnabled, so one constant ties a push type to its on/off setting.
     */
    companion object {
        // Used both as an explicit push_type and as the settings id for every fallback
        // notification, including pushes with no or unknown push_type.
        const val TYPE_DEFAULT = "DEFAULT"
        const val TYPE_NEW_ORDER = "NEW_ORDER"
        const val TYPE_ORDER_STATUS_CHANGED = "ORDER_STATUS_CHANGED"
        const val TYPE_SUCCESS_MODERATED = "SUCCESS_MODERATED"
        const val TYPE_REFERRAL_PROGRAM_COMPLETED = "REFERRAL_PROGRAM_COMPLETED"
        const val TYPE_PROMOCAMPAIGN_COMPLETED = "PROMOCAMPAIGN_COMPLETED"
        const val TYPE_TASKER_BLOCKER = "TASKER_BLOCKED"
        const val TYPE_TASKER_UNBLOCKER = "TASKER_UNBLOCKED"
        const val TYPE_TASK_HAS_APPROVED = "TASK_HAS_APPROVED"
        const val TYPE_TASK_HAS_DELETED = "TASK_HAS_DELETED"
        const val TYPE_TASK_HAS_REJECTED = "TASK_HAS_REJECTED"
        const val TYPE_NEW_CHAT_MESSAGE = "NEW_CHAT_MESSAGE"
        const val TYPE_SUPPORT_ANSWER = "SUPPORT_ANSWER"
        const val TYPE_ORDER_REFUND_BY_ADMIN_TO_TASKER = "ORDER_REFUND_BY_ADMIN_TO_TASKER"
        const val TYPE_ORDER_CANCELLED_TO_TASKER = "ORDER_CANCELLED_TO_TASKER"
        const val TYPE_ORDER_CANCELLED_BY_ADMIN_TO_TASKER = "ORDER_CANCELLED_BY_ADMIN_TO_TASKER"
    }

    /**
     * Entry point called by OneSignal for each received push; the body is only logged, and
     * dispatch works on the whole event.
     */
    override fun remoteNotificationReceived(
        context: Context?,
        notificationReceivedEvent: OSNotificationReceivedEvent?
    ) {
        val message = notificationReceivedEvent?.notification?.body
        Log.v("OneSignalPush", message.toString())
        // The context is stored before dispatch because every handler passes it to
        // NotificationDisplayHelper; a null context throws here and nothing is handled.
        this.context = context!!
        onMessageReceived(notificationReceivedEvent)
    }

    /**
     * The return value is always false; all real work happens in the handler chosen below.
     */
    private fun onMessageReceived(notification: OSNotificationReceivedEvent?): Boolean {
        if (notification != null) {
            val payload = notification.notification
            if (payload != null) {
                if (payload.additionalData != null) {
                    // Pushes without additional data or without a "push_type" key get the plain
                    // default notification.
                    if (payload.additionalData.has("push_type")) {

                        // The value comes back untyped from the JSON object, so only a string
                        // equal to one of the constants matches; for example "NEW_ORDER" goes to
                        // processNewOrderNotification, while a number or an unknown string falls
                        // to the default handler.
                        val type = payload.additionalData["push_type"]

                        when {
                            (type == TYPE_NEW_ORDER) -> processNewOrderNotification(payload)
                            (type == TYPE_ORDER_STATUS_CHANGED) -> processOrderStatusNotification(payload)
                            (type == TYPE_SUCCESS_MODERATED) -> processSuccessModeratedNotification(payload)
                            (type == TYPE_TASKER_BLOCKER) -> processTaskerBlockedNotification(payload)
                            (type == TYPE_TASKER_UNBLOCKER) -> processTaskerUnblockedNotification(payload)
                            (type == TYPE_TASK_HAS_APPROVED) -> processTaskApprovedOfCustomerNotification(payload)
                            (type == TYPE_TASK_HAS_REJECTED) -> processTaskRejectedOfCustomerNotification(payload)
                            (type == TYPE_TASK_HAS_DELETED) -> processTaskDeletedOfCustomerNotification(payload)
                            (type == TYPE_NEW_CHAT_MESSAGE) -> processNewChatMessageNotification(payload)
                            (type == TYPE_REFERRAL_PROGRAM_COMPLETED) -> processReferralProgramCompletedNotification(
                                payload
                            )
                            (type == TYPE_PROMOCAMPAIGN_COMPLETED) -> processPromocampaingCompleted(payload)
                            (type == TYPE_SUPPORT_ANSWER) -> processSupportAnswerNotification(payload)
                            (type == TYPE_ORDER_REFUND_BY_ADMIN_TO_TASKER) -> processOrderRefundByAdminToTaskerNotification(
                                payload
                            )
                            (type == TYPE_ORDER_CANCELLED_TO_TASKER) -> processOrderCancelledToTaskerNotification(
                                payload
                            )
                            (type == TYPE_ORDER_CANCELLED_BY_ADMIN_TO_TASKER) -> processOrderCancelledByAdminToTaskerNotification(
                                payload
                            )
                            (type == TYPE_DEFAULT) -> processDefaultNotification(payload)
                            else -> processDefaultNotification(payload)
                        }

                    } else {
                        processDefaultNotification(payload)
                    }
                } else {
                    processDefaultNotification(payload)
                }
            }
        }
        return false
    }

    /**
     * The order refresh runs whether or not push is enabled, so local data stays current even with
     * notifications turned off; the display call does not wait for that asynchronous refresh.
     */
    fun processNewOrderNotification(payload: OSNotification) {
        val p = getAdditionalPayload<NewOrderPushNotification>(payload)
        // A payload without an order or an order id skips the refresh, but the notification can
        // still be shown.
        p.order?.id?.let { updateOrderById(it) }
        if (isPushEnabled(TYPE_NEW_ORDER))
            NotificationDisplayHelper.showNewOrderNotification(context, payload.title, payload.body, p)
    }

    fun processOrderStatusNotification(payload: OSNotification) {
        val p = getAdditionalPayload<OrderStatusPushNotification>(payload)
        p.order?.id?.let { updateOrderById(it) }
        if (isPushEnabled(TYPE_ORDER_STATUS_CHANGED))
            NotificationDisplayHelper.showOrderStatusChangedNotification(context, payload.title, payload.body, p)
    }

    fun processSuccessModeratedNotification(payload: OSNotification) {
        if (isPushEnabled(TYPE_SUCCESS_MODERATED))
            NotificationDisplayHelper.showSuccessModeratedNotification(context, payload.title, payload.body)
    }

    /**
     * The notification is shown only after the status request succeeds and the new login status is
     * stored; on a network error nothing is shown.
     */
    fun processTaskerBlockedNotification(payload: OSNotification) {
        getStatus {
            if (isPushEnabled(TYPE_TASKER_BLOCKER))
                NotificationDisplayHelper.showTaskerBlockedNotification(context, payload.title, payload.body)
        }
    }

    fun processTaskerUnblockedNotification(payload: OSNotification) {
        getStatus {
            if (isPushEnabled(TYPE_TASKER_UNBLOCKER))
                NotificationDisplayHelper.showTaskerUnblockedNotification(context, payload.title, payload.body)
        }
    }

    /**
     * Approved, rejected and deleted task pushes refresh nothing locally; they only parse the
     * payload and display.
     */
    fun processTaskApprovedOfCustomerNotification(payload: OSNotification) {
        val p = getAdditionalPayload<TaskApprovedNotificationModel>(payload)
        if (isPushEnabled(TYPE_TASK_HAS_APPROVED))
            NotificationDisplayHelper.showTaskApprovedOfCustomerNotification(context, payload.title, payload.body, p)
    }

    fun processTaskRejectedOfCustomerNotification(payload: OSNotification) {
        val p = getAdditionalPayload<TaskRejectedNotificationModel>(payload)
        if (isPushEnabled(TYPE_TASK_HAS_REJECTED))
            NotificationDisplayHelper.showTaskRejectedOfCustomerNotification(context, payload.title, payload.body, p)
    }

    fun processTaskDeletedOfCustomerNotification(payload: OSNotification) {
        val p = getAdditionalPayload<TaskDeletedNotificationModel>(payload)
        if (isPushEnabled(TYPE_TASK_HAS_DELETED))
            NotificationDisplayHelper.showTaskDeletedOfCustomerNotification(context, payload.title, payload.body, p)
    }

    fun processNewChatMessageNotification(payload: OSNotification) {
        Log.d("MyNotificationExtender", "processNewChatMessageNotification,         $payload")
        // The same NewChatMessage model is parsed for both chat pushes and support answers.
        val message = getAdditionalPayload<NewChatMessage>(payload)
        // A missing orderId still sends an order request, using -1 as the id.
        updateOrderById(message.orderId ?: -1)
        // While the user is online and has this chat open, neither the chat refresh nor the
        // notification happens: the open chat reloads its messages. A null chat id only matches a
        // null currentChatId.
        if (message.chat?.id != ChatManager.currentChatId || !ChatManager.isOnline) {
            // A null chat id is requested as an empty string.
            updateChatById(message.chat?.id ?: "")
            if (isPushEnabled(TYPE_NEW_CHAT_MESSAGE)) {
                Log.d("MyNotificationExtender", "showing chat notification")
                NotificationDisplayHelper.showNewMessageNotification(context, payload.title, payload.body, message)
            }
        } else ChatManager.openChatPushes.onNext(message.chat?.id ?: "")
    }

    fun processReferralProgramCompletedNotification(payload: OSNotification) {
        if (isPushEnabled(TYPE_REFERRAL_PROGRAM_COMPLETED))
            NotificationDisplayHelper.showReferralProgramCompletedNotification(context, payload.title, payload.body)
    }

    fun processPromocampaingCompleted(payload: OSNotification) {
        if (isPushEnabled(TYPE_PROMOCAMPAIGN_COMPLETED))
            NotificationDisplayHelper.showPromocampaingCompletedNotification(context, payload.title, payload.body)
    }

    /**
     * Unlike an ordinary chat push, this waits for a successful status request, then reloads the
     * whole active support chat instead of one chat by id.
     */
    fun processSupportAnswerNotification(payload: OSNotification) {
        val message = getAdditionalPayload<NewChatMessage>(payload)
        getStatus {
            if (message.chat?.id != ChatManager.currentChatId || !ChatManager.isOnline) {
                updateSupportChat()
                if (isPushEnabled(TYPE_SUPPORT_ANSWER))
                    NotificationDisplayHelper.showSupportAnswerNotification(context, payload.title, payload.body, message)
            } else ChatManager.openChatPushes.onNext(message.chat?.id ?: "")
        }
    }

    /**
     * A refund push displays only; no order or free-time refresh is started.
     */
    fun processOrderRefundByAdminToTaskerNotification(payload: OSNotification) {
        val p = getAdditionalPayload<OrderRefundByAdminToTaskerNotification>(payload)
        if (isPushEnabled(TYPE_ORDER_REFUND_BY_ADMIN_TO_TASKER))
            NotificationDisplayHelper.showOrderRefundByAdminToTaskerNotification(
                context,
                payload.title,
                payload.body,
                p
            )
    }

    fun processOrderCancelledToTaskerNotification(payload: OSNotification) {
        val p = getAdditionalPayload<OrderCancelledToTaskerNotification>(payload)
        // A cancellation refreshes the order only when orderId is present, which also reloads free
        // time for that order's date.
        p.orderId?.let { updateOrderById(it) }
        if (isPushEnabled(TYPE_ORDER_CANCELLED_TO_TASKER))
            NotificationDisplayHelper.showOrderCancelledToTaskerNotification(context, payload.title, payload.body, p)
    }

    fun processOrderCancelledByAdminToTaskerNotification(payload: OSNotification) {
        val p = getAdditionalPayload<OrderCancelledByAdminToTaskerNotification>(payload)
        p.orderId?.let { updateOrderById(it) }
        if (isPushEnabled(TYPE_ORDER_CANCELLED_BY_ADMIN_TO_TASKER))
            NotificationDisplayHelper.showOrderCancelledByAdminToTaskerNotification(context, payload.title, payload.body, p)
    }

    /**
     * Reached for explicit DEFAULT pushes, unknown types and pushes lacking type data; a big
     * picture is passed on only when the push carries one.
     */
    private fun processDefaultNotification(payload: OSNotification) {
        if (isPushEnabled(TYPE_DEFAULT)) {
            if (payload.bigPicture != null)
                NotificationDisplayHelper.showDefaultNotification(context, payload.title, payload.body, payload.bigPicture)
            else
                NotificationDisplayHelper.showDefaultNotification(context, payload.title, payload.body)
        }
    }

    // Network

    private fun getStatus(onSuccessStatus: () -> Unit) {
        // The stored loginStatus is updated before the callback runs, so handlers that read it see
        // the fresh value; errors are only printed and the callback never runs.
        val single = this.injectHelper.restApi.profileService
            .getStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        single.subscribeBy(
            onSuccess = { response: StatusResponse ->
                this.injectHelper.pushHelper.preferences.loginStatus = response.status
                onSuccessStatus()
            },
            onError = { it.printStackTrace() }
        )
    }

    /**
     * The map step runs on the io thread: a null model or a model that is not an OrderDto throws
     * there and ends in onError, so nothing is saved.
     */
    private fun updateOrderById(orderId: Int) {
        val single = this.injectHelper.restApi.orderService
            .getOrderById(orderId)
            .subscribeOn(Schedulers.io())
            .map { OrderRealm.fromDto(it.model!! as OrderDto) }
            .observeOn(AndroidSchedulers.mainThread())

        // The order is written to Realm first, then its datetime in seconds is turned into
        // milliseconds for the free-time request; for example datetime 90 becomes Date(90000), and
        // a null datetime gives Date(0).
        single.subscribeBy(
            onSuccess = { order: OrderRealm ->
                Realm.getDefaultInstance().use { copyOrUpdateOrder(it, order) }

                // Подгрузить время на заказ
                val date = Date((order.datetime ?: 0L) * 1000).inServerDateFormat()
                loadFreeTime(date)
            },
            onError = { it.printStackTrace() }
        )
    }

    /**
     * Nothing is saved when the response or its taskerFreeTime is null; the date string is stored
     * with the record so it can be matched to the day that was requested.
     */
    private fun loadFreeTime(date: String) {
        val single = this.injectHelper.restApi.profileService
            .getTaskerFreeTime(date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        single.subscribeBy(
            onSuccess = { response: TaskerFreeTimeResponse? ->
                if (response != null) {
                    response.taskerFreeTime?.let { freeTime ->
                        val work = TaskerFreeTimeRealm.fromDto(freeTime, date)
                        Realm.getDefaultInstance().use { saveFreeTime(it, work) }
                    }
                }
            },
            onError = { it.printStackTrace() }
        )
    }

    /**
     * Converts the fetched chat on the io thread and saves it on the main thread; a null or
     * non-ChatDto model fails in map and is only printed.
     */
    private fun updateChatById(chatId: String) {
        val single = this.injectHelper.restApi.chatService
            .getChatById(chatId)
            .subscribeOn(Schedulers.io())
            .map { ChatRealm.fromDto(it.model!! as ChatDto) }
            .observeOn(AndroidSchedulers.mainThread())

        single.subscribeBy(
            onSuccess = { chat: ChatRealm ->
                Realm.getDefaultInstance().use { it.saveChat(chat) }
            },
            onError = { it.printStackTrace() }
        )
    }

    /**
     * Also public, so code outside these handlers can reload the support chat the same way.
     */
    fun updateSupportChat() {
        val single = this.injectHelper.restApi.supportService
            .getActiveChat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The delete and insert share one transaction, so the stored support chats are replaced as
        // a whole; if the response has no chat, the table is left empty.
        single.subscribeBy(
            onSuccess = { response: SupportChatResponse ->
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction { r ->
                        r.getSupportChats().deleteAllFromRealm()
                        response.chat?.let { r.copyToRealmOrUpdate(SupportChatRealm.fromDto(it)) }
                    }
                }
            },
            onError = { it.printStackTrace() }
        )
    }

    // Helpers

    fun isPushEnabled(notificationId: String): Boolean {
        // Opens a Realm instance on the calling thread, and the return inside use still closes it.
        Realm.getDefaultInstance().use { realm ->
            val settings = realm.findNotificationSettingsById(notificationId)
            // A missing settings record or null statuses means enabled, so every type is pushed by
            // default; a record whose statuses lack PUSH gives false.
            return settings?.enabledStatuses?.contains(NotificationType.PUSH) ?: true
        }
    }

    /**
     * reified lets T::class.java reach Gson; a missing "payload" key makes the JSON object lookup
     * throw, and JSON fields absent from the string leave the matching model fields null.
     */
    private inline fun <reified T> getAdditionalPayload(payload: OSNotification): T {
        val gson = Gson()
        val payloadString = payload.additionalData["payload"].toString()
        return gson.fromJson(payloadString, T::class.java)
    }
}
