package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger (analytics this project can't have here),
 * written for this project from its callers: logging a named event, with or without parameters.
 * Nothing is sent or kept; each event is only written to the debug log.
 */
public final class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {}

    public static AppEventsLogger newLogger(Context context) { return new AppEventsLogger(); }

    public void logEvent(String eventName) { logEvent(eventName, null); }

    public void logEvent(String eventName, Bundle parameters) {
        Log.d(TAG, "event " + eventName + (parameters == null ? "" : " " + parameters));
    }
}
