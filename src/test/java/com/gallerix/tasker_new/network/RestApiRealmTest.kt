package com.gallerix.tasker_new.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.model.db.NotificationSettingsRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.model.dto.profile.SetNotificationSettingsRequest
import com.gallerix.tasker_new.model.enums.NotificationType
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.realm_repos.copyOrUpdateOrders
import com.gallerix.tasker_new.realm_repos.findAllNotificationSettings
import com.gallerix.tasker_new.realm_repos.getOrdersForDate
import com.gallerix.tasker_new.realm_repos.resetNotificationSettings
import com.gallerix.tasker_new.stubs.server.BackendStandIn
import com.gallerix.tasker_new.utils.inServerDateFormat
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The services feeding the Realm repos, as the presenters do, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RestApiRealmTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BackendStandIn()
    private lateinit var api: RestApi
    private lateinit var realm: Realm

    @Before
    fun setUp() {
        server.start()
        val preferences = Preferences(context)
        api = RestApi(context, preferences)
        preferences.token = api.authService.login(LoginRequest("995599123456", "tasker-pass")).blockingGet().token
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("tasker.realm").deleteRealmIfMigrationNeeded().build())
        realm = Realm.getDefaultInstance()
        realm.executeTransaction { it.deleteAll() }
    }

    @After
    fun tearDown() {
        realm.close()
        server.close()
    }

    @Test
    fun todaysOrdersAreSavedAsOrderRealm() {
        val today = Calendar.getInstance()
        // The day's list leaves PAID orders out, until the tasker has seen them.
        api.orderService.markOrderAsViewed(101).blockingGet()
        val orders = api.orderService.getMyOrdersByDate(today.time.inServerDateFormat()).blockingGet()
            .collection!!.map { OrderRealm.fromDto(it) }
        copyOrUpdateOrders(realm, orders)

        val saved = realm.getOrdersForDate(today)
        assertEquals(listOf(102 to OrderStatus.VIEWED, 101 to OrderStatus.VIEWED), saved.map { it.id to it.status })
        assertEquals("Nino", saved.last().customer?.firstName)
    }

    @Test
    fun notificationSettingsAreLoadedAndSaved() {
        realm.resetNotificationSettings(api.profileService.getNotificationsSetting().blockingGet().map { NotificationSettingsRealm.fromDto(it) })
        val settings = realm.findAllNotificationSettings()
        realm.executeTransaction { settings.first { it.id == "NEW_ORDER" }.enabledStatuses = listOf(NotificationType.EMAIL) }
        api.profileService.setNotificationSettings(SetNotificationSettingsRequest.fromNotificationsList(settings)).blockingGet()

        realm.resetNotificationSettings(api.profileService.getNotificationsSetting().blockingGet().map { NotificationSettingsRealm.fromDto(it) })
        assertEquals(listOf(NotificationType.EMAIL), realm.findAllNotificationSettings().first { it.id == "NEW_ORDER" }.enabledStatuses)
    }
}
