package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's LoginManager (a sign-in service this project can't have here),
 * written for this project from its callers: logging out. The stand-in keeps no session, so there
 * is nothing to clear.
 */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {}

    public static LoginManager getInstance() { return INSTANCE; }

    public void logOut() {}
}
