// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Google Sign-In).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Holds no scopes or options, unlike the real constant.
     */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
