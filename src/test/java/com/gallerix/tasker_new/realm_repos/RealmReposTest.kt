/*
 * Tests the realm_repos functions against a default Realm that is set up and emptied before each
 * test and closed after it. Each test saves orders, transactions or notification settings through
 * the repository functions and checks what the queries return. This includes a held query result
 * that is read again after later writes. Every test opens the same named file, so the tests depend
 * on openRealm emptying it first.
 */
package com.gallerix.tasker_new.realm_repos

import androidx.test.core.app.ApplicationProvider
import com.gallerix.tasker_new.model.db.NotificationSettingsRealm
import com.gallerix.tasker_new.model.db.ReviewRealm
import com.gallerix.tasker_new.model.db.TransactionRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.profile.NotificationSettingsDto
import com.gallerix.tasker_new.model.enums.NotificationType
import com.gallerix.tasker_new.model.enums.OrderStatus
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The realm_repos on the in-memory Realm, opened the way the app opens it.
 */
@RunWith(RobolectricTestRunner::class)
class RealmReposTest {

    /**
     * This is opened in openRealm and closed in closeRealm, so each test works with its own
     * instance.
     */
    private lateinit var realm: Realm

    @Before
    fun openRealm() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("tasker.realm").deleteRealmIfMigrationNeeded().build())
        realm = Realm.getDefaultInstance()
        realm.clear()
    }

    @After
    fun closeRealm() {
        realm.close()
    }

    /**
     * Builds a plain OrderRealm that only reaches the database when it is passed to
     * copyOrUpdateOrder or copyOrUpdateOrders.
     */
    private fun order(id: Int, status: OrderStatus, datetime: Long? = null, completedAt: Long? = null) = OrderRealm().apply {
        this.id = id
        this.status = status
        this.datetime = datetime
        this.completedAt = completedAt
    }

    private fun ids(orders: RealmResults<OrderRealm>) = orders.map { it.id }

    /** Seconds since the epoch at the given hour of day, as orders store their times. */
    private fun Calendar.atHour(hour: Int, dayOffset: Int = 0) = (clone() as Calendar).apply {
        // This works on a clone, so the calendar passed in does not move. For example,
        // day.atHour(9, -1) is 09:00:00 on the day before, divided by 1000 to give whole seconds.
        add(Calendar.DAY_OF_MONTH, dayOffset)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }.timeInMillis / 1000

    @Test
    fun waitingReviewOrdersFollowStatusAndFeedback() {
        copyOrUpdateOrders(realm, listOf(
            order(1, OrderStatus.COMPLETED, datetime = 100),
            order(2, OrderStatus.IN_PROGRESS, datetime = 200),
            order(3, OrderStatus.COMPLETED, datetime = 300).apply { taskerFeedback = ReviewRealm().apply { rating = 4f } },
            order(4, OrderStatus.CANCELLED, datetime = 400)
        ))
        // The test keeps this one result and reads it again after each later write, expecting it
        // to reflect those writes without a new query.
        val waiting = realm.findWaitingReviewOrders()
        // Only order 1 counts: order 2 is in progress, order 3 already has taskerFeedback and
        // order 4 is cancelled.
        assertEquals(listOf(1), ids(waiting))

        // The customer's confirmation is awaited: order 2 now waits for review too, newest first.
        realm.executeTransaction { realm.findOrderById(2)!!.status = OrderStatus.WAITING_CONFIRMATION }
        // Order 2, with datetime 200, now comes before order 1, with datetime 100.
        assertEquals(listOf(2, 1), ids(waiting))

        // The server sends order 1 back with the tasker's feedback: it no longer waits.
        copyOrUpdateOrder(realm, order(1, OrderStatus.COMPLETED, datetime = 100).apply {
            taskerFeedback = ReviewRealm().apply { rating = 5f }
        })
        assertEquals(listOf(2), ids(waiting))
        assertEquals(5f, realm.findOrderById(1)!!.taskerFeedback!!.rating)

        // ON_WARRANTY keeps order 2 waiting, while CANCELLED removes it from the list.
        realm.executeTransaction { realm.findOrderById(2)!!.status = OrderStatus.ON_WARRANTY }
        assertEquals(listOf(2), ids(waiting))
        realm.executeTransaction { realm.findOrderById(2)!!.status = OrderStatus.CANCELLED }
        assertEquals(emptyList<Int>(), ids(waiting))
    }

    @Test
    fun ordersForDateTakeActiveOrdersByTimeAndCompletedOnesByCompletion() {
        val day = Calendar.getInstance().apply { set(2024, Calendar.MAY, 10) }
        copyOrUpdateOrders(realm, listOf(
            order(10, OrderStatus.IN_PROGRESS, datetime = day.atHour(10)),
            order(11, OrderStatus.PAID, datetime = day.atHour(11)),
            order(12, OrderStatus.COMPLETED, datetime = day.atHour(9, -1), completedAt = day.atHour(18)),
            order(13, OrderStatus.TRANSPORTATION, datetime = day.atHour(9, 1)),
            order(14, OrderStatus.COMPLETED, datetime = day.atHour(12), completedAt = day.atHour(8, 1))
        ))

        // For this day, order 10 is included by its own time and order 12 by completedAt, even
        // though its datetime is the day before. The expected lists leave out order 11, which is
        // PAID. Orders 13 and 14 belong to the next day by datetime and by completedAt
        // respectively.
        assertEquals(listOf(10, 12), ids(realm.getOrdersForDate(day)))
        day.add(Calendar.DAY_OF_MONTH, 1)
        assertEquals(listOf(13, 14), ids(realm.getOrdersForDate(day)))
    }

    @Test
    fun todaysTransactionsLeaveOutOtherDays() {
        val now = Calendar.getInstance()
        // Ids 0, 1 and 2 are set at noon yesterday, today and tomorrow.
        realm.saveTransactions(listOf(-1, 0, 1).mapIndexed { index, dayOffset ->
            TransactionRealm().apply { id = index; datetime = now.atHour(12, dayOffset) }
        })
        assertEquals(listOf(1), realm.getTransactionsToday().map { it.id })
        // getTransactions returns all three, latest datetime first.
        assertEquals(listOf(2, 1, 0), realm.getTransactions().map { it.id })
    }

    @Test
    fun resetNotificationSettingsReplacesTheStoredOnes() {
        // Every setting offers the same three channels, and enabled lists only the types that were
        // passed in.
        fun setting(id: String, vararg enabled: NotificationType) = NotificationSettingsRealm.fromDto(
            NotificationSettingsDto(id, id.lowercase(), listOf("PUSH", "EMAIL", "SMS"), enabled.map { it.name })
        )
        realm.resetNotificationSettings(listOf(
            setting("NEW_ORDER", NotificationType.PUSH, NotificationType.SMS),
            setting("ORDER_STATUS", NotificationType.PUSH)
        ))
        assertEquals(2, realm.findAllNotificationSettings().size)
        assertEquals(listOf(NotificationType.PUSH, NotificationType.SMS), realm.findNotificationSettingsById("NEW_ORDER")!!.enabledStatuses)

        // The second reset leaves only NEW_ORDER: ORDER_STATUS is not in the new list, so it is
        // removed rather than kept.
        realm.resetNotificationSettings(listOf(setting("NEW_ORDER", NotificationType.EMAIL)))
        assertEquals(listOf("NEW_ORDER"), realm.findAllNotificationSettings().map { it.id })
        assertEquals(listOf(NotificationType.EMAIL), realm.findNotificationSettingsById("NEW_ORDER")!!.enabledStatuses)
        assertEquals(3, realm.findNotificationSettingsById("NEW_ORDER")!!.availableStatuses.size)
        assertNull(realm.findNotificationSettingsById("ORDER_STATUS"))
    }
}
