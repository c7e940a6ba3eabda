/*
 * Sets up the app's process-wide services once, in onCreate: Realm's default configuration, the
 * Dagger component, Firebase and OneSignal. The context and component sit in companion fields so
 * code without an injected context can reach them. They must not be read before onCreate runs, or
 * the lateinit access throws.
 */
package com.gallerix.tasker_new

import android.app.Application
import android.content.Context
import com.gallerix.tasker_new.dagger.AppComponent
import com.gallerix.tasker_new.dagger.DaggerAppComponent
import com.gallerix.tasker_new.dagger.module.AppModule
import com.gallerix.tasker_new.dagger.module.StorageModule
import com.gallerix.tasker_new.utils.OrdersCoordinator
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import io.realm.Realm
import io.realm.RealmConfiguration

class App : Application() {

    /**
     * Watches the stored orders and sends the tasker's location while one is in transportation.
     */
    val ordersCoordinator by lazy { OrdersCoordinator(this) }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext

        Realm.init(this)
        // A schema change wipes the local database instead of migrating it, so stored data is lost
        // on such an upgrade.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build())

        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(applicationContext))
            .storageModule(StorageModule(applicationContext))
            .build()

        FirebaseApp.initializeApp(this)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
    }

    companion object {
        lateinit var appContext: Context

        /**
         * Renames the property getter so it does not clash on the JVM with the getAppComponent
         * function below.
         */
        @get:JvmName("appComponent")
        lateinit var appComponent: AppComponent

        @JvmStatic
        fun getAppComponent(): AppComponent = appComponent
    }
}
