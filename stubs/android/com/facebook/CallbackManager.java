package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's CallbackManager (a sign-in service this project can't have
 * here), written for this project from its callers: it hands activity results to the callbacks
 * registered for their request codes (LoginButton registers its login callback under
 * LOGIN_REQUEST_CODE). For a login result, RESULT_OK with the string extra EXTRA_ACCESS_TOKEN is a
 * success, RESULT_OK without it an error, anything else a cancel.
 */
public interface CallbackManager {
    int LOGIN_REQUEST_CODE = 0xface;
    String EXTRA_ACCESS_TOKEN = "com.facebook.stand_in.ACCESS_TOKEN";

    /** True if the result was for a registered callback, which then got it. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Registers callback for results with requestCode (used by LoginButton). */
    void registerLoginCallback(int requestCode, FacebookCallback<LoginResult> callback);

    final class Factory {
        private Factory() {}

        public static CallbackManager create() { return new Impl(); }
    }

    final class Impl implements CallbackManager {
        private final Map<Integer, FacebookCallback<LoginResult>> callbacks = new HashMap<>();

        private Impl() {}

        @Override
        public void registerLoginCallback(int requestCode, FacebookCallback<LoginResult> callback) {
            callbacks.put(requestCode, callback);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            FacebookCallback<LoginResult> callback = callbacks.get(requestCode);
            if (callback == null) return false;
            String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
            if (resultCode != Activity.RESULT_OK) callback.onCancel();
            else if (token == null || token.isEmpty()) callback.onError(new FacebookException("login result without an access token"));
            else callback.onSuccess(new LoginResult(new AccessToken(token)));
            return true;
        }
    }
}
