package com.gallerix.tasker_new.presenter;

import android.content.Context;
import com.gallerix.tasker_new.App;
import com.gallerix.tasker_new.Preferences;
import com.gallerix.tasker_new.chat.ChatManager;
import com.gallerix.tasker_new.cloud_messages.PushHelper;
import com.gallerix.tasker_new.logger.LogFileManager;
import com.gallerix.tasker_new.network.RestApi;
import javax.inject.Inject;

/**
 * Hands presenters, which Moxy creates without arguments, the app's shared objects from the
 * Dagger graph. The fields stay package-visible: Dagger's members injector writes them.
 */
public class UtilityWrapper {
    @Inject Context applicationContext;
    @Inject Preferences preferences;
    @Inject RestApi restApi;
    @Inject PushHelper pushHelper;
    @Inject LogFileManager logFileManager;
    @Inject ChatManager chatManager;

    public UtilityWrapper() {
        App.getAppComponent().inject(this);
    }

    public Context getApplicationContext() { return applicationContext; }
    public Preferences getPreferences() { return preferences; }
    public RestApi getRestApi() { return restApi; }
    public PushHelper getPushHelper() { return pushHelper; }
    public LogFileManager getLogFileManager() { return logFileManager; }
    public ChatManager getChatManager() { return chatManager; }
}
