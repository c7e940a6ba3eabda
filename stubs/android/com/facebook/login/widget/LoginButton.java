package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's LoginButton (a sign-in service this project can't have here),
 * written for this project from its callers: a Button whose click is a login that opens nothing and
 * succeeds at once. It hands a LoginResult to the registered callback through the CallbackManager,
 * as a result for CallbackManager.LOGIN_REQUEST_CODE. The token is the system property
 * "facebook.standin.token", or "facebook-stand-in-token" without it, so that a test or the start
 * can choose it.
 */
public class LoginButton extends Button {
    public static final String TOKEN_PROPERTY = "facebook.standin.token";

    private final List<String> readPermissions = new ArrayList<>();
    private CallbackManager callbackManager;

    public LoginButton(Context context) { super(context); }

    public LoginButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setReadPermissions(String... permissions) {
        readPermissions.clear();
        readPermissions.addAll(Arrays.asList(permissions));
    }

    public List<String> getReadPermissions() { return Collections.unmodifiableList(readPermissions); }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        callbackManager.registerLoginCallback(CallbackManager.LOGIN_REQUEST_CODE, callback);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (callbackManager != null) {
            Intent result = new Intent().putExtra(CallbackManager.EXTRA_ACCESS_TOKEN,
                    System.getProperty(TOKEN_PROPERTY, "facebook-stand-in-token"));
            callbackManager.onActivityResult(CallbackManager.LOGIN_REQUEST_CODE, Activity.RESULT_OK, result);
            handled = true;
        }
        return handled;
    }
}
