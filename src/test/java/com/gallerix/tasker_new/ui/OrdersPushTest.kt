/*
 * Delivers OneSignal pushes to the app's own received-notification handler and checks what each
 * push type leaves behind. It looks for orders and chats brought up to date in Realm, and for
 * posted notifications whose tap intents open the matching screen. push finds the handler through
 * the manifest meta-data, builds the notification and its event by reflection, runs the handler on
 * a worker thread and marks the event complete. The tests then idle with next or settle so the
 * handler's work lands before Realm and the notification manager are read.
 */
package com.gallerix.tasker_new.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.chat.repos.getChatById
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.realm_repos.findOrderById
import com.onesignal.OSNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import io.realm.Realm
import java.util.UUID
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Pushes through the handler the manifest names for OneSignal: local data brought up to date, notifications that open the right screen. */
class OrdersPushTest : OrdersScreens() {

    /**
     * Lists every notification posted so far, read through Robolectric's shadow of the
     * notification manager.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Hands a push to the handler as OneSignal does, on a worker thread; picture is its big picture's address. */
    private fun push(type: String, payload: String, picture: String? = null) {
        // The handler class is whatever the manifest meta-data names, so the test exercises the
        // handler the app declares.
        val handlerClass = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
            .getString("com.onesignal.NotificationServiceExtension")!!
        val handler = Class.forName(handlerClass).getDeclaredConstructor().newInstance() as OneSignal.OSRemoteNotificationReceivedHandler
        val custom = JSONObject().put("i", UUID.randomUUID().toString()).put("a", JSONObject().put("push_type", type).put("payload", JSONObject(payload)))
        // The notification and its event are built by reflection from JSON carrying the title, the
        // push type as alert, the custom data and the picture.
        val notification = OSNotification::class.java.getDeclaredConstructor(JSONObject::class.java).apply { isAccessible = true }
            .newInstance(JSONObject().put("title", "Orders").put("alert", type).put("custom", custom.toString()).put("bicon", picture))
        val event = OSNotificationReceivedEvent::class.java.getDeclaredConstructor(Class.forName("com.onesignal.OSNotificationController"), OSNotification::class.java)
            .apply { isAccessible = true }.newInstance(null, notification)
        // join waits until the handler call itself has returned, which runs it off the main thread
        // before the test moves on.
        thread { handler.remoteNotificationReceived(app, event) }.join()
        // The handler never completes the event; marked complete, OneSignal's 25 s fallback does nothing.
        event.javaClass.getDeclaredField("isComplete").apply { isAccessible = true }.setBoolean(event, true)
    }

    /** What tapping the one notification opens. */
    private fun tapped() = shadowOf(notifications.single().contentIntent).savedIntents.last()

    @Test
    fun newOrderPushesStoreTheOrdersAndEachNotificationOpensItsOwn() {
        val screen = open(MainActivityNew::class.java)
        // Two pushes for different orders must give two notifications, each opening its own order.
        push("NEW_ORDER", """{"order": {"id": 102}}""")
        push("NEW_ORDER", """{"order": {"id": 103}}""")
        screen.next(1500)
        // After its push, order 103 must be stored in Realm with status PENDING.
        Realm.getDefaultInstance().use { assertEquals(OrderStatus.PENDING, it.findOrderById(103)!!.status) }
        assertEquals(2, notifications.size)
        val intents = notifications.map { shadowOf(it.contentIntent).savedIntents.last() }
        assertEquals(listOf("OrderDetailsActivity" to 102, "OrderDetailsActivity" to 103).toSet(), intents.map { it.screen to it.getIntExtra("order_id", -1) }.toSet())
        // The New order channel must play the new_order_sound resource; the last segment of the
        // sound URI is taken as that resource's id.
        val sound = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("New order").sound
        assertEquals("new_order_sound", app.resources.getResourceEntryName(sound.lastPathSegment!!.toInt()))
    }

    @Test
    fun aPushWhosePictureCannotBeFetchedIsShownWithoutIt() {
        // A picture address that can't be fetched must not stop the notification, which is still
        // posted with its title.
        push("DEFAULT", "{}", picture = "no picture here")
        settle(1500)
        assertEquals("Orders", notifications.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aStatusPushUpdatesTheStoredOrderAndOpensIt() {
        val screen = details(101)
        // The status changes only on the server, before the push, so the handler has to fetch the
        // order for Realm to show CANCELLED.
        server.setOrderStatus(101, "CANCELLED")
        push("ORDER_STATUS_CHANGED", """{"order": {"id": 101}}""")
        screen.next(1500)
        Realm.getDefaultInstance().use { assertEquals(OrderStatus.CANCELLED, it.findOrderById(101)!!.status) }
        assertEquals("OrderDetailsActivity" to 101, tapped().let { it.screen to it.getIntExtra("order_id", -1) })
    }

    @Test
    fun aChatPushUpdatesTheChatOrTheOpenChatReloads() {
        val screen = details(102)
        server.customerWrites("chat-102", "Is the ladder tall enough?")
        // With no chat open, the first chat push leaves one unread message and posts a
        // notification that opens that chat.
        push("NEW_CHAT_MESSAGE", """{"chat": {"id": "chat-102"}, "message": {"id": "push-1"}, "order_id": 102}""")
        screen.next(1500)
        Realm.getDefaultInstance().use { assertEquals(1, it.getChatById("chat-102")!!.unread) }
        val tap = tapped()
        assertEquals("ChatActivity" to "chat-102", tap.screen to tap.getStringExtra("chat_id"))

        // Opening the chat from the tapped intent shows the single message.
        val chat = open(ChatActivity::class.java, tap).apply { next() }
        val messages = chat.findViewById<RecyclerView>(R.id.rvMessages)
        assertEquals(1, messages.adapter!!.itemCount)
        server.customerWrites("chat-102", "I can bring mine")
        // With the chat open, the second push must reload its messages, and the notification count
        // stays at one.
        push("NEW_CHAT_MESSAGE", """{"chat": {"id": "chat-102"}, "message": {"id": "push-2"}, "order_id": 102}""")
        chat.next(1500)
        assertEquals(2, messages.adapter!!.itemCount)
        assertEquals(1, notifications.size)
    }
}
