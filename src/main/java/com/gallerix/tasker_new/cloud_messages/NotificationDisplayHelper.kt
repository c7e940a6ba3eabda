/*
 * Turns payload models and app events into Android status-bar notifications. Each public show
 * method builds a tap target, a PendingIntent often given a parent back stack by TaskStackBuilder,
 * and fills a NotificationCompat.Builder through setDefaultSettings or its own settings. It then
 * hands the result to showNotification, which on Android O and later creates the channel and then
 * posts under a tag and an id. Each hide method cancels with the same tag string and the same id
 * rule as its show method, so the two must change together. Several show methods first load an
 * avatar through loadAvatar, an RxJava Single over a Glide request, and post only when it emits.
 * Ids come from an order id, a message id's hash, a fixed 0, a caller's number or
 * getRandomNotificationId, and the source decides whether a new notification replaces an old one
 * or sits beside it.
 */
package com.gallerix.tasker_new.cloud_messages

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.push_notifications.NewChatMessage
import com.gallerix.tasker_new.model.push_notifications.NewOrderPushNotification
import com.gallerix.tasker_new.model.push_notifications.OrderCancelledByAdminToTaskerNotification
import com.gallerix.tasker_new.model.push_notifications.OrderCancelledToTaskerNotification
import com.gallerix.tasker_new.model.push_notifications.OrderRefundByAdminToTaskerNotification
import com.gallerix.tasker_new.model.push_notifications.OrderStatusPushNotification
import com.gallerix.tasker_new.model.push_notifications.TaskApprovedNotificationModel
import com.gallerix.tasker_new.model.push_notifications.TaskDeletedNotificationModel
import com.gallerix.tasker_new.model.push_notifications.TaskRejectedNotificationModel
import com.gallerix.tasker_new.ui.ChatActivity
import com.gallerix.tasker_new.ui.FillInformationActivity
import com.gallerix.tasker_new.ui.MainActivity
import com.gallerix.tasker_new.ui.OrderDetailsActivity
import com.gallerix.tasker_new.ui.SplashActivity
import com.gallerix.tasker_new.utils.getLocalizedString
import com.gallerix.tasker_new.utils.ImageHelper

import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import java.net.URL
import java.util.UUID

import org.jetbrains.anko.doAsync

object NotificationDisplayHelper {
    /**
     * Each name is used as both channel id and user-visible channel name, because showNotification
     * gets the same string for both. Changing one of these strings creates a new channel on
     * Android O and later instead of renaming the old one, and the old channel stays in the app's
     * settings.
     */
    private const val NEW_ORDER_CHANNEL_NAME = "New order"
    private const val ORDERS_CHANNEL_NAME = "Orders"
    private const val CHAT_CHANNEL_NAME = "Chat"
    private const val DEFAULT_CHANNEL_NAME = "Main"
    private const val TRANSPORTATION_CHANNEL_NAME = "Transportation"

    /**
     * Always null, so every call that relies on this default passes no custom sound.
     * createNotificationChannel and setDefaultSettings each treat null in their own way.
     */
    private val notificationSoundUri: Uri? = null
    /**
     * android.resource URI built from the package name written in the string plus the raw resource
     * id. It resolves only while the installed package name equals that string. Only the new-order
     * flow uses it, for both the builder and the New order channel.
     */
    private val newOrderNotificationSoundUri = Uri.parse("android.resource://com.gallerix.tasker_new/${R.raw.new_order_sound}")


    /**
     * Removes every notification this app has posted, whatever its tag or id. This includes the
     * random-id ones that have no hide method of their own.
     */
    fun hideAllNotifications(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    fun showNewOrderNotification(context: Context, title: String, body: String, payload: NewOrderPushNotification) {
        //Construct intent and pending intent
        val orderId = payload.order?.id ?: -1
        // The order id above falls back to -1 when the payload has no order, so all such
        // notifications share notification id -1 and request code -1 and replace one another.
        val intent = OrderDetailsActivity.createIntent(context, orderId, isNew = false)
        // addParentStack adds the parents declared for OrderDetailsActivity in the manifest, so
        // Back from the opened screen stays in the app. The order id is the request code. With
        // FLAG_UPDATE_CURRENT, a PendingIntent for the same component and request code is reused
        // and its extras are overwritten, so distinct codes keep each order's extras apart.
        // FLAG_IMMUTABLE states the mutability that Android 12 and later require.
        val pendingIntent = TaskStackBuilder.create(context)
            .addParentStack(OrderDetailsActivity::class.java)
            .addNextIntent(intent)
            .getPendingIntent(orderId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Nothing is posted until the avatar Single emits. loadAvatar turns load failures into the
        // placeholder bitmap, so onError only sees exceptions thrown inside map or doOnSuccess.
        // The Glide request starts when subscribeBy subscribes. The notification is built and
        // shown in doOnSuccess, not in a success callback of subscribeBy.
        loadAvatar(context, payload.user?.avatar ?: "")
            .map { avatar -> ImageHelper.getCircularBitmap(avatar) }
            .doOnSuccess { avatar ->
                val channelId = NEW_ORDER_CHANNEL_NAME
                // Passes newOrderNotificationSoundUri so the builder's sound, which is used before
                // Android O, matches the sound the New order channel gets below.
                val notification = NotificationCompat.Builder(context, channelId)
                    .setDefaultSettings(context, title, body, newOrderNotificationSoundUri)
                    .setLargeIcon(avatar)
                    .setContentIntent(pendingIntent)
                    .build()

                // Posted under tag NEW_ORDER with the order id, so a repeat for the same order
                // replaces the earlier one. Other tags for that order, such as
                // ORDER_STATUS_CHANGED, coexist with it. The uri is passed again because from
                // Android O the sound comes from the channel, not the builder.
                showNotification(context, orderId, channelId, channelId, "NEW_ORDER", notification, newOrderNotificationSoundUri)
        }.subscribeBy(onError = { it.printStackTrace() })
    }

    /**
     * Follows the same flow as showNewOrderNotification, but on the Orders channel and with no
     * custom sound.
     */
    fun showOrderStatusChangedNotification(context: Context, title: String, body: String, payload: OrderStatusPushNotification) {
        //Construct intent and pending intent
        val orderId = payload.order?.id ?: -1
        val intent = OrderDetailsActivity.createIntent(context, orderId, isNew = false)
        val pendingIntent = TaskStackBuilder.create(context)
                .addParentStack(OrderDetailsActivity::class.java)
                .addNextIntent(intent)
                .getPendingIntent(orderId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        loadAvatar(context, payload.user?.avatar ?: "")
                .map { avatar -> ImageHelper.getCircularBitmap(avatar) }
                .doOnSuccess { avatar ->
                    val channelId = ORDERS_CHANNEL_NAME
                    val notification = NotificationCompat.Builder(context, channelId)
                            .setDefaultSettings(context, title, body)
                            .setLargeIcon(avatar)
                            .setContentIntent(pendingIntent)
                            .build()

                    // Example: status updates for order 42 keep replacing the one notification
                    // keyed (ORDER_STATUS_CHANGED, 42), while order 43 gets a separate one.
                    showNotification(context, orderId, channelId, channelId, "ORDER_STATUS_CHANGED", notification)
                }.subscribeBy(onError = { it.printStackTrace() })
    }

    /**
     * Must use the same tag and id as showOrderStatusChangedNotification. A notification posted
     * with a tag is cancelled only by a cancel that uses that same tag.
     */
    fun hideOrderStatusChangedNotification(context: Context, orderId: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel("ORDER_STATUS_CHANGED", orderId)
    }

    /**
     * Uses the fixed id 0 under its own tag, so at most one such notification exists and
     * hideSuccessModeratedNotification can find it without keeping any state.
     */
    fun showSuccessModeratedNotification(context: Context, title: String, body: String) {
        // Plain PendingIntent with no back stack. The intent has no extras, so FLAG_UPDATE_CURRENT
        // has nothing to overwrite when request code 0 is reused.
        val pendingIntent = PendingIntent.getActivity(
                context, 0, Intent(context, FillInformationActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = DEFAULT_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
                .setDefaultSettings(context, title, body)
                .setContentIntent(pendingIntent)
                .build()

        showNotification(context, 0, channelId, channelId, "SUCCESS_MODERATED", notification)
    }

    fun hideSuccessModeratedNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel("SUCCESS_MODERATED", 0)
    }

    /**
     * The blocked and unblocked notifications use different tags with id 0, so neither replaces
     * the other. Each hide method removes only its own.
     */
    fun showTaskerBlockedNotification(context: Context, title: String, body: String) {
        val pendingIntent = PendingIntent.getActivity(
                context, 0, Intent(context, SplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = DEFAULT_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
                .setDefaultSettings(context, title, body)
                .setContentIntent(pendingIntent)
                .build()

        showNotification(context, 0, channelId, channelId, "TASKER_BLOCKED", notification)
    }

    fun hideTaskerBlockedNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel("TASKER_BLOCKED", 0)
    }

    fun showTaskerUnblockedNotification(context: Context, title: String, body: String) {
        val pendingIntent = PendingIntent.getActivity(
                context, 0, Intent(context, SplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = DEFAULT_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
                .setDefaultSettings(context, title, body)
                .setContentIntent(pendingIntent)
                .build()

        showNotification(context, 0, channelId, channelId, "TASKER_UNBLOCKED", notification)
    }

    fun hideTaskerUnblockedNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel("TASKER_UNBLOCKED", 0)
    }

    /**
     * The tap target uses the order id as request code, but the notification itself gets a random
     * id. Every approval therefore stays as a separate notification, and only hideAllNotifications
     * removes it from here.
     */
    fun showTaskApprovedOfCustomerNotification(context: Context, title: String, body: String, payload: TaskApprovedNotificationModel) {
        //Construct intent and pending intent
        val orderId = payload.model?.orderId ?: -1
        val intent = OrderDetailsActivity.createIntent(context, orderId, isNew = false)
        val pendingIntent = TaskStackBuilder.create(context)
                .addParentStack(OrderDetailsActivity::class.java)
                .addNextIntent(intent)
                .getPendingIntent(orderId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val channelId = ORDERS_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
                .setDefaultSettings(context, title, body)
                .setContentIntent(pendingIntent)
                .build()

        // getRandomNotificationId rarely repeats, so each call usually adds a new notification
        // instead of replacing one.
        showNotification(context, getRandomNotificationId(), channelId, channelId, "TASK_HAS_APPROVED", notification)
    }

    fun showTaskRejectedOfCustomerNotification(context: Context, title: String, body: String, payload: TaskRejectedNotificationModel) {
        //Construct intent and pending intent
        val orderId = payload.model?.orderId ?: -1
        val intent = OrderDetailsActivity.createIntent(context, orderId, isNew = false)
        val pendingIntent = TaskStackBuilder.create(context)
                .addParentStack(OrderDetailsActivity::class.java)
                .addNextIntent(intent)
                .getPendingIntent(orderId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val channelId = ORDERS_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
                .setDefaultSettings(context, title, body)
                .setContentIntent(pendingIntent)
                .build()

        showNotification(context, getRandomNotificationId(), channelId, channelId, "TASK_HAS_REJECTED", notification)
    }

    fun showTaskDeletedOfCustomerNotification(context: Context, title: String, body: String, payload: TaskDeletedNotificationModel) {
        //Construct intent and pending intent
        val orderId = payload.model?.orderId ?: -1
        val intent = OrderDetailsActivity.createIntent(context, orderId, isNew = false)
        val pendingIntent = TaskStackBuilder.create(context)
                .addParentStack(OrderDetailsActivity::class.java)
                .addNextIntent(intent)
                .getPendingIntent(orderId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val channelId = ORDERS_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
                .setDefaultSettings(context, title, body)
                .setContentIntent(pendingIntent)
                .build()

        showNotification(context, getRandomNotificationId(), channelId, channelId, "TASK_HAS_DELETED", notification)
    }

    /**
     * Chat notifications are keyed by message, not by order. The id is the hash of the message id,
     * so there is one notification per message, and hideNewMessageNotifications recomputes the
     * same hashes to remove them.
     */
    fun showNewMessageNotification(context: Context, title: String, body: String, payload: NewChatMessage) {
        val orderId = payload.orderId ?: -1
        val chatId = payload.chat?.id ?: ""
        val messageId = payload.message?.id ?: ""

        // ChatActivity is started directly, with no parent stack. With the order id as request
        // code, chats of different orders keep separate PendingIntents, while messages of the same
        // order share one whose extras are updated.
        val pendingIntent = PendingIntent.getActivity(
                context, orderId, ChatActivity.createIntent(context, orderId, chatId, isNew = true),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = CHAT_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
                .setDefaultSettings(context, title, body)
                .setContentIntent(pendingIntent)
                .build()

        // Payloads without a message id all fall back to the same string and so share one id,
        // replacing one another.
        showNotification(context, messageId.hashCode(), channelId, channelId, "NEW_CHAT_MESSAGE", notification)
    }

    /**
     * Takes message ids, not notification ids, and hashes each one the same way as
     * showNewMessageNotification. An empty list cancels nothing.
     */
    fun hideNewMessageNotifications(context: Context, messageIds: List<String>) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).let { notificationManager ->
            messageIds.forEach { messageId ->
                notificationManager.cancel("NEW_CHAT_MESSAGE", messageId.hashCode())
            }
        }
    }

    /**
     * Random id under REFERRAL_PROGRAM_COMPLETED, so repeats pile up instead of replacing each
     * other. Tapping opens SplashActivity.
     */
    fun showReferralProgramCompletedNotification(context: Context, title: String, body: String) {
        val pendingIntent = PendingIntent.getActivity(
                context, 0, Intent(context, SplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = DEFAULT_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
                .setDefaultSettings(context, title, body)
                .setContentIntent(pendingIntent)
                .build()

        showNotification(context, getRandomNotificationId(), channelId, channelId, "REFERRAL_PROGRAM_COMPLETED", notification)
    }

    /**
     * Same shape as the referral method. Only the tag differs, and that tag string is what any
     * cancel would have to match.
     */
    fun showPromocampaingCompletedNotification(context: Context, title: String, body: String) {
        val pendingIntent = PendingIntent.getActivity(
            context, 0, Intent(context, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = DEFAULT_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
            .setDefaultSettings(context, title, body)
            .setContentIntent(pendingIntent)
            .build()

        showNotification(context, getRandomNotificationId(), channelId, channelId, "PROMOCAMPAIGN_COMPLETED", notification)
    }

    /**
     * Support chats have no order, so the intent is built from the chat id alone. Unlike
     * showNewMessageNotification, the intent is opened over a parent stack.
     */
    fun showSupportAnswerNotification(context: Context, title: String, body: String, payload: NewChatMessage) {
        val chatId = payload.chat?.id ?: ""
        val messageId = payload.message?.id ?: ""

        val intent = ChatActivity.createIntent(context, chatId, isNew = true)
        val pendingIntent = TaskStackBuilder.create(context)
                .addParentStack(ChatActivity::class.java)
                .addNextIntent(intent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = CHAT_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
                .setDefaultSettings(context, title, body)
                .setContentIntent(pendingIntent)
                .build()

        // Uses the same message-hash id rule as chat messages, but under SUPPORT_ANSWER, so a chat
        // message and a support answer with equal ids do not cancel or replace each other.
        showNotification(context, messageId.hashCode(), channelId, channelId, "SUPPORT_ANSWER", notification)
    }

    /**
     * Counterpart of showSupportAnswerNotification. It must hash the same message ids and use the
     * same tag.
     */
    fun hideSupportAnswerNotification(context: Context, messageIds: List<String>) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).let { notificationManager ->
            messageIds.forEach { messageId ->
                notificationManager.cancel("SUPPORT_ANSWER", messageId.hashCode())
            }
        }
    }

    /**
     * Keyed by order id under its own tag, but tapping opens MainActivity with request code 0
     * rather than the order's screen.
     */
    fun showOrderRefundByAdminToTaskerNotification(context: Context, title: String, body: String, payload: OrderRefundByAdminToTaskerNotification) {
        val orderId = payload.orderId ?: -1
        val pendingIntent = PendingIntent.getActivity(
                context, 0, Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = DEFAULT_CHANNEL_NAME
        val notification = NotificationCompat.Builder(context, channelId)
                .setDefaultSettings(context, title, body)
                .setContentIntent(pendingIntent)
                .build()

        // A missing order id gives -1 here too, so all such refunds share one notification and
        // replace one another.
        showNotification(context, orderId, channelId, channelId, "ORDER_REFUND_BY_ADMIN_TO_TASKER", notification)
    }

    fun hideOrderRefundByAdminToTaskerNotification(context: Context, orderId: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel("ORDER_REFUND_BY_ADMIN_TO_TASKER", orderId)
    }

    /**
     * Like the other avatar flows, this one posts only after the avatar load finishes.
     */
    fun showOrderCancelledToTaskerNotification(context: Context, title: String, body: String, payload: OrderCancelledToTaskerNotification) {
        val orderId = payload.orderId ?: -1
        // Builds the intent by hand with an order_id extra instead of calling
        // OrderDetailsActivity.createIntent, so it relies on OrderDetailsActivity reading that
        // key.
        val intent = Intent(context,OrderDetailsActivity::class.java).putExtra("order_id", orderId)
        val pendingIntent = TaskStackBuilder.create(context)
                .addParentStack(OrderDetailsActivity::class.java)
                .addNextIntent(intent)
                .getPendingIntent(orderId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        loadAvatar(context, payload.user?.avatar ?: "")
                .map { avatar -> ImageHelper.getCircularBitmap(avatar) }
                .doOnSuccess { avatar ->
                    val channelId = ORDERS_CHANNEL_NAME
                    val notification = NotificationCompat.Builder(context, channelId)
                            .setDefaultSettings(context, title, body)
                            .setContentIntent(pendingIntent)
                            .build()

                    showNotification(context, orderId, channelId, channelId, "ORDER_CANCELLED_TO_TASKER", notification)
                }.subscribeBy(onError = { it.printStackTrace() })
    }

    fun hideOrderCancelledToTaskerNotification(context: Context, orderId: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel("ORDER_CANCELLED_TO_TASKER", orderId)
    }

    /**
     * Same flow as showOrderStatusChangedNotification, keyed by the order id under
     * ORDER_CANCELLED_BY_ADMIN_TO_TASKER. The avatar comes from payload.user.
     */
    fun showOrderCancelledByAdminToTaskerNotification(context: Context, title: String, body: String, payload: OrderCancelledByAdminToTaskerNotification) {

        val orderId = payload.orderId ?: -1

        //Construct intent and pending intent
        val intent = OrderDetailsActivity.createIntent(context, orderId, isNew = false)
        val pendingIntent = TaskStackBuilder.create(context)
                .addParentStack(OrderDetailsActivity::class.java)
                .addNextIntent(intent)
                .getPendingIntent(orderId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        loadAvatar(context, payload.user?.avatar ?: "")
                .map { avatar -> ImageHelper.getCircularBitmap(avatar) }
                .doOnSuccess { avatar ->
                    val channelId = ORDERS_CHANNEL_NAME
                    val notification = NotificationCompat.Builder(context, channelId)
                            .setDefaultSettings(context, title, body)
                            .setContentIntent(pendingIntent)
                            .build()

                    showNotification(context, orderId, channelId, channelId, "ORDER_CANCELLED_BY_ADMIN_TO_TASKER", notification)
                }.subscribeBy(onError = { it.printStackTrace() })

    }

    fun hideOrderCancelledByAdminToTaskerNotification(context: Context, orderId: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel("ORDER_CANCELLED_BY_ADMIN_TO_TASKER", orderId)
    }

    /**
     * Fallback for generic messages. With an image URL, the download runs through doAsync because
     * Android rejects network I/O on the main thread, and the notification is posted from that
     * background thread. Without an image it is posted at once.
     */
    fun showDefaultNotification(context: Context, title: String, body: String, image: String? = null) {
        val pendingIntent = PendingIntent.getActivity(
                context, 0, Intent(context, SplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = DEFAULT_CHANNEL_NAME

        if (image != null) {
            doAsync {
                // decodeStream returns null when the bytes are not a decodable image. That null is
                // then passed to both setLargeIcon and bigPicture, as it is when the download fails.
                val picture = try {
                    // An invalid URL, a connection error or a stream error all end in the catch
                    // below and give a null picture, so the notification is still posted.
                    val url = URL(image)
                    val connection = url.openConnection()
                    connection.doInput = true
                    connection.connect()
                    // use closes the stream whether decoding returns or throws.
                    connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }

                val notification = NotificationCompat.Builder(context, channelId)
                        .setDefaultSettings(context, title, body)
                        .setLargeIcon(picture)
                        .setContentIntent(pendingIntent)
                        .setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture))
                        .build()

                // A random id under tag DEFAULT means each generic message stays visible beside
                // the earlier ones.
                val id = getRandomNotificationId()
                showNotification(context, id, channelId, channelId, "DEFAULT", notification)
            }
        } else {
            val notification = NotificationCompat.Builder(context, channelId)
                    .setDefaultSettings(context, title, body)
                    .setContentIntent(pendingIntent)
                    .build()

            showNotification(context, getRandomNotificationId(), channelId, channelId, "DEFAULT", notification)
        }
    }

    /**
     * Builds, posts and returns a persistent notification for one order on the Transportation
     * channel. Its texts come from getLocalizedString, not from a payload. It is posted with a
     * null tag and the order id, so it is removed by a cancel with that id and no tag. The same
     * Notification object is returned to the caller.
     */
    fun showBuildTransportationNotification(context: Context, orderId: Int) : Notification {
        val intent = OrderDetailsActivity.createIntent(context, orderId, isNew = false)
        val pendingIntent = TaskStackBuilder.create(context)
            .addParentStack(OrderDetailsActivity::class.java)
            .addNextIntent(intent)
            .getPendingIntent(orderId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val title = context.getLocalizedString(R.string.title_notification_sharing_location)
        val message = context.getLocalizedString(R.string.msg_notification_sharing_location)

        // setOngoing stops the user from swiping it away. setSound(null) silences it only before
        // Android O. From O the Transportation channel decides, and showNotification creates that
        // channel without a custom sound.
        val notification = NotificationCompat.Builder(context, TRANSPORTATION_CHANNEL_NAME)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle()
                .bigText(message)
            )
            .setSmallIcon(R.drawable.ic_route)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOngoing(true)
            .setSound(null)
            .setColor(ContextCompat.getColor(context, R.color.green))
            .setLights(Color.BLUE, 1000, 1000)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        // showAsFloat = true equals the default, so this channel is created at high importance
        // like the others.
        showNotification(context, orderId, TRANSPORTATION_CHANNEL_NAME, TRANSPORTATION_CHANNEL_NAME, null, notification, showAsFloat = true)

        return notification
    }

    /**
     * Posts a progress notification with a custom layout and a Cancel action, under the caller's
     * id with a null tag, and returns it. cancelIntent is wrapped with PendingIntent.getService,
     * so it must address a Service. Request code 0 means later calls reuse and update the same
     * cancel PendingIntent.
     */
    fun showLogFileSendNotification(context: Context, notificationId: Int, cancelIntent: Intent) : Notification {
        val contentIntent = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val cancelPendingIntent = PendingIntent.getService(context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // setAutoCancel(false) leaves it in place when tapped, so it stays until it is cancelled
        // by notificationId.
        val notification = NotificationCompat.Builder(context, DEFAULT_CHANNEL_NAME)
                .setSmallIcon(R.drawable.ic_notification_default)
                .setContentIntent(contentIntent)
                .addAction(R.drawable.ic_cancel, context.getLocalizedString(R.string.dialog_btn_cancel), cancelPendingIntent)
                .apply {
                    // RemoteViews is inflated in the system process and only the tvText view is
                    // set here. DecoratedCustomViewStyle keeps the system header and the Cancel
                    // action around this layout.
                    val remoteView = RemoteViews(context.packageName, R.layout.item_notification_progress)
                    remoteView.setTextViewText(R.id.tvText, context.getLocalizedString(R.string.msg_notification_logfile))
                    setCustomContentView(remoteView)
                }
                .setAutoCancel(false)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setColor(ContextCompat.getColor(context, R.color.green))
                .setLights(Color.BLUE, 1000, 1000)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build()

        // Uses the Main channel, so it shares that channel's importance and sound with the generic
        // notifications.
        showNotification(context, notificationId, DEFAULT_CHANNEL_NAME, DEFAULT_CHANNEL_NAME, null, notification)

        return notification
    }

    /**
     * The single posting path for every show method. On Android O and later it creates the channel
     * before each post, because a post to a channel id that does not exist is not shown. Earlier
     * versions have no channels and use the builder's own sound, lights and priority.
     */
    private fun showNotification(
            context: Context,
            notificationId: Int,
            channelId: String,
            channelName: String,
            tag: String?,
            notification: Notification,
            soundUri: Uri? = notificationSoundUri,
            showAsFloat: Boolean = true
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(manager, channelId, channelName, soundUri, showAsFloat)
        }
        // A null tag, as the transportation and log-file calls pass, behaves like notify(id,
        // notification). The matching cancel must then also use no tag.
        manager.notify(tag, notificationId, notification)
    }

    /**
     * Creating a channel whose id already exists is allowed. The system keeps behavior settings
     * such as sound from the first creation and updates only fields like the name. So the sound
     * passed for a channel id takes effect only the first time that channel is created.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createNotificationChannel(nm: NotificationManager, channelId: String, channelName: String, soundUri: Uri?, showAsFloat: Boolean) {
        nm.getNotificationChannel(channelId)
        nm.createNotificationChannel(
                NotificationChannel(channelId, channelName, if (showAsFloat) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT).apply {
                    // A null uri skips setSound, which leaves the channel's sound at the system
                    // default instead of making it silent.
                    if (soundUri != null) {
                        setSound(
                                soundUri,
                                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                        )
                    }
                }
        )
    }

    /**
     * Shared builder defaults for the payload notifications. Sound, lights, vibration and priority
     * apply before Android O; from O the channel governs them. BigTextStyle repeats the body so
     * long text can expand past the collapsed line. The default soundUri is null, so only callers
     * that pass a uri get a custom pre-O sound.
     */
    private fun NotificationCompat.Builder.setDefaultSettings(context: Context, title: String, body: String, soundUri: Uri? = notificationSoundUri) =
            setSmallIcon(R.drawable.ic_notification_default)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context, R.color.green))
                    .setSound(soundUri)
                    .setLights(Color.BLUE, 1000, 1000)
                    .setVibrate(longArrayOf(1000))
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(body))

    /**
     * Hashes a fresh UUID string to an Int, so ids vary from call to call. Two calls can still
     * collide, and a collision under the same tag replaces the earlier notification. It is
     * internal, so other code in the module can use it.
     */
    internal fun getRandomNotificationId(): Int = UUID.randomUUID().toString().hashCode()

    // Falls back to the placeholder avatar when loading fails
    private fun loadAvatar(context: Context, url: String) = Single.create<Bitmap> { e ->
        context.let {
            // Glide's into() must be called on the main thread, so the show methods that subscribe
            // to this Single have to run there. override(250, 250) with centerCrop decodes a 250
            // by 250 bitmap cropped to fill, which keeps the large icon small.
            Glide.with(it)
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions()
                            .override(250, 250)
                            .centerCrop()
                            .error(R.drawable.ic_notification_avatar_placeholder))
                    .into(object : SimpleTarget<Bitmap>() {
                        // Emits the loaded bitmap. A Single takes only its first emission, so any
                        // later callback is ignored.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            e.onSuccess(resource)
                        }

                        // Reports success with the placeholder decoded from resources rather than
                        // an error, so the notification still appears. The errorDrawable that
                        // Glide passes in is not used.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            e.onSuccess(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_avatar_placeholder))
                        }

                        // Left empty because this target keeps no reference to the bitmap after
                        // handing it to the Single, so there is nothing to clear.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
        }
    }
}
