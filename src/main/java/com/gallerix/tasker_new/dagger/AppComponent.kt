/*
 * Builds the app-wide Dagger graph from AppModule and StorageModule, with each @Singleton provider
 * giving one instance per component. Each inject method fills the @Inject fields of the class it
 * names.
 */
package com.gallerix.tasker_new.dagger

import com.gallerix.tasker_new.cloud_messages.NotificationInjectHelper
import com.gallerix.tasker_new.dagger.module.AppModule
import com.gallerix.tasker_new.dagger.module.StorageModule
import com.gallerix.tasker_new.logger.LogFileManager
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.presenter.UtilityWrapper
import com.gallerix.tasker_new.view_holder.OrderViewHolder
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, StorageModule::class])
interface AppComponent {
    fun inject(utilityWrapper: UtilityWrapper)

    fun inject(x: OrderViewHolder)

    fun inject(x: NotificationInjectHelper)
    fun inject(fragment: com.gallerix.tasker_new.ui.ChangeLanguageDialogFragment)

    /**
     * tryLogToFile reads this through App.appComponent, and any failure there is only logged.
     */
    fun logFileManager(): LogFileManager

    fun restApi(): RestApi
}
