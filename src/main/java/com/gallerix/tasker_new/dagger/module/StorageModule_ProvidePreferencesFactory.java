/*
 * Supplies the Preferences object to Dagger's object graph by calling providePreferences on the
 * StorageModule held here. Instance get and the static method share one path, and a null result is
 * rejected.
 */
package com.gallerix.tasker_new.dagger.module;

import com.gallerix.tasker_new.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final StorageModule module;

  public StorageModule_ProvidePreferencesFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Preferences get() {
    // The module method runs on every get, so any reuse of a single Preferences instance depends
    // on the module or on a wrapping scoped provider.
    return providePreferences(module);
  }

  public static StorageModule_ProvidePreferencesFactory create(StorageModule module) {
    return new StorageModule_ProvidePreferencesFactory(module);
  }

  public static Preferences providePreferences(StorageModule instance) {
    // A null from the module throws a NullPointerException here instead of being handed on.
    return Preconditions.checkNotNull(instance.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
