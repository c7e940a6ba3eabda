package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookException (a sign-in service this project can't have
 * here), written for this project from its callers: the error of a failed login.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) { super(message); }
}
