package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient (a sign-in service this project can't have
 * here), written for this project from its callers. The sign-in Intent starts nothing real: it
 * names the action GoogleSignIn.ACTION_SIGN_IN and carries the options (server client id, whether
 * the e-mail is asked for), for whoever answers it with a result (a test, or the start); see
 * GoogleSignIn for the result's extras. Signing out has nothing to undo and completes at once.
 */
public final class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .setPackage(context.getPackageName())
                .putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.getServerClientId())
                .putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.isEmailRequested());
    }

    public Task<Void> signOut() { return Tasks.forResult(null); }
}
