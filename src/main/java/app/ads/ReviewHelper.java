/*
 * Creates a Play In-App Review manager for the activity and starts requesting review info right
 * away. The pending request is kept in the public reviewTask field.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class ReviewHelper {
    public Activity activity;
    public ReviewManager manager;
    public Task<ReviewInfo> reviewTask;

    public ReviewHelper(Activity activity) {
        this.activity = activity;
        manager = ReviewManagerFactory.create(activity);
        reviewTask = manager.requestReviewFlow();
    }

}
