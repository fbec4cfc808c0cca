// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    GoogleSignInAccount() {
    }
}
