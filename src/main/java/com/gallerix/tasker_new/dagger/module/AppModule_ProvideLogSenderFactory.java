/*
 * Supplies a LogFileManager to Dagger's object graph by calling provideLogSender on the AppModule
 * held here. Both get and the static provideLogSender take the same path, and a null result fails
 * at once.
 */
package com.gallerix.tasker_new.dagger.module;

import com.gallerix.tasker_new.logger.LogFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLogSenderFactory implements Factory<LogFileManager> {
  private final AppModule module;

  public AppModule_ProvideLogSenderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LogFileManager get() {
    // Each call asks the module again, and this factory caches nothing between calls.
    return provideLogSender(module);
  }

  public static AppModule_ProvideLogSenderFactory create(AppModule module) {
    return new AppModule_ProvideLogSenderFactory(module);
  }

  public static LogFileManager provideLogSender(AppModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideLogSender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
