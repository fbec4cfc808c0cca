// Stand-in for com.google.android.play.core.review.ReviewManager (Play In-App Review).
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    /** Answers with a ReviewInfo on the main looper. */
    public Task<ReviewInfo> requestReviewFlow() {
        Task<ReviewInfo> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(new ReviewInfo()));
        return task;
    }
}
