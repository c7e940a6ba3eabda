package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions (a sign-in service this project can't have
 * here), written for this project from its callers: what a sign-in asks for, an id token for a
 * server client id and the e-mail address.
 */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean emailRequested;

    private GoogleSignInOptions(String serverClientId, boolean emailRequested) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
    }

    /** The server client id that the id token is asked for, or null if none is. */
    public String getServerClientId() { return serverClientId; }

    public boolean isEmailRequested() { return emailRequested; }

    public static final class Builder {
        private String serverClientId;
        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.emailRequested = options.emailRequested;
        }

        public Builder requestIdToken(String serverClientId) { this.serverClientId = serverClientId; return this; }

        public Builder requestEmail() { this.emailRequested = true; return this; }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(serverClientId, emailRequested); }
    }
}
