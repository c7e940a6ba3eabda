/*
 * Gives the graph the context the module was built with, and one LogFileManager over that context,
 * both kept for the life of the component.
 */
package com.gallerix.tasker_new.dagger.module

import android.content.Context
import com.gallerix.tasker_new.logger.LogFileManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val context: Context) {
    @Provides
    @Singleton
    fun provideApplicationContext(): Context = context

    @Provides
    @Singleton
    fun provideLogSender(): LogFileManager = LogFileManager(context)
}
