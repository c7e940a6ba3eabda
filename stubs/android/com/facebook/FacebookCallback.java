package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookCallback (a sign-in service this project can't have
 * here), written for this project from its callers: told how a login ended.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
