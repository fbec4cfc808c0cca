// Stand-in for com.google.android.play.core.review.ReviewManager (obfuscated f.f.b.c.a.d.b_2).
package f.f.b.c.a.d;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public class b_2 {
    /** requestReviewFlow: answers with a ReviewInfo on the main looper. */
    public Task<ReviewInfo> a() {
        Task<ReviewInfo> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(new ReviewInfo()));
        return task;
    }
}
