package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken (a sign-in service this project can't have here),
 * written for this project from its callers: the token string of a login.
 */
public final class AccessToken {
    private final String token;

    public AccessToken(String token) { this.token = token; }

    public String getToken() { return token; }

    @Override public String toString() { return "AccessToken(" + token + ")"; }
}
