/*
 * Provides one Preferences per component, built on the context the module was given.
 */
package com.gallerix.tasker_new.dagger.module

import android.content.Context
import com.gallerix.tasker_new.Preferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StorageModule(private val context: Context) {
    @Provides
    @Singleton
    fun providePreferences(): Preferences = Preferences(context)
}
