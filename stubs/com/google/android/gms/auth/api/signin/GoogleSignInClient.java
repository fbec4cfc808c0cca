// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In): sign-in always succeeds.
package com.google.android.gms.auth.api.signin;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /** Signs in without UI; answers on the main looper with the player's account. */
    public Task<GoogleSignInAccount> silentSignIn() {
        Task<GoogleSignInAccount> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(new GoogleSignInAccount()));
        return task;
    }
}
