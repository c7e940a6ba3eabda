/*
 * Fills the six dependency fields of an already-built UtilityWrapper from Dagger providers. The
 * constructor, or create, stores one Provider per field. injectMembers then asks each provider for
 * a value and passes it to a static setter that writes the field directly. The static setters can
 * also be called alone to set a single field. Fields are set in this order: application context,
 * preferences, REST API, push helper, log file manager, chat manager.
 */
package com.gallerix.tasker_new.presenter;

import android.content.Context;

import com.gallerix.tasker_new.Preferences;
import com.gallerix.tasker_new.chat.ChatManager;
import com.gallerix.tasker_new.cloud_messages.PushHelper;
import com.gallerix.tasker_new.logger.LogFileManager;
import com.gallerix.tasker_new.network.RestApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtilityWrapper_MembersInjector implements MembersInjector<UtilityWrapper> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<PushHelper> pushHelperProvider;

  private final Provider<LogFileManager> logFileManagerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  public UtilityWrapper_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RestApi> restApiProvider,
      Provider<PushHelper> pushHelperProvider,
      Provider<LogFileManager> logFileManagerProvider,
      Provider<ChatManager> chatManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.restApiProvider = restApiProvider;
    this.pushHelperProvider = pushHelperProvider;
    this.logFileManagerProvider = logFileManagerProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  public static MembersInjector<UtilityWrapper> create(
      Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RestApi> restApiProvider,
      Provider<PushHelper> pushHelperProvider,
      Provider<LogFileManager> logFileManagerProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new UtilityWrapper_MembersInjector(
        applicationContextProvider,
        preferencesProvider,
        restApiProvider,
        pushHelperProvider,
        logFileManagerProvider,
        chatManagerProvider);
  }

  /**
   * Calls get on every provider each time it runs, so an unscoped provider yields a fresh object
   * per injection. Running it twice on one instance overwrites all six fields.
   */
  @Override
  public void injectMembers(UtilityWrapper instance) {
    // A provider that throws here stops injection partway, leaving the later fields unset.
    injectApplicationContext(instance, applicationContextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRestApi(instance, restApiProvider.get());
    injectPushHelper(instance, pushHelperProvider.get());
    injectLogFileManager(instance, logFileManagerProvider.get());
    injectChatManager(instance, chatManagerProvider.get());
  }

  /**
   * Assigns straight to the field with no null check. The field must therefore be reachable from
   * this package, and a null argument is stored as null.
   */
  public static void injectApplicationContext(UtilityWrapper instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectPreferences(UtilityWrapper instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRestApi(UtilityWrapper instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectPushHelper(UtilityWrapper instance, PushHelper pushHelper) {
    instance.pushHelper = pushHelper;
  }

  public static void injectLogFileManager(UtilityWrapper instance, LogFileManager logFileManager) {
    instance.logFileManager = logFileManager;
  }

  public static void injectChatManager(UtilityWrapper instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
