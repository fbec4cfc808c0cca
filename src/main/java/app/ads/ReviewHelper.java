package app.ads;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import f.f.b.c.a.d.b_2;

public class ReviewHelper {
    public Activity activity;
    public b_2 manager;
    public Task<ReviewInfo> reviewTask;

    public ReviewHelper(Activity activity) {
        this.activity = activity;
        manager = f.f.b.c.a.d.c_2.a(activity);
        // The task is started once, at construction, and kept in reviewTask for its ReviewInfo.
        reviewTask = manager.a();
    }

}
