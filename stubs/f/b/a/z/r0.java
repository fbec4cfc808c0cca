// Stand-in for the engine's Timer (libGDX Timer): tasks run on the Android main looper via Handler.postDelayed.
package f.b.a.z;

import android.os.Handler;
import android.os.Looper;

public class r0 {
    /** Task */
    public abstract static class a implements Runnable {
        private int repeatsLeft;
        private long intervalMs;
        private boolean scheduled;
        private Handler handler;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!scheduled) return;
                if (repeatsLeft == 0) scheduled = false;
                else {
                    if (repeatsLeft > 0) repeatsLeft--;
                    handler.postDelayed(this, intervalMs);
                }
                a.this.run();
            }
        };
    }

    /** schedule(task, delaySeconds) */
    public static a c(a task, float delaySeconds) {
        return d(task, delaySeconds, 0, 0);
    }

    /** schedule(task, delaySeconds, intervalSeconds, repeatCount): runs 1 + repeatCount times (-1 = forever). */
    public static a d(a task, float delaySeconds, float intervalSeconds, int repeatCount) {
        if (task.scheduled) throw new IllegalArgumentException("The same task may not be scheduled twice.");
        task.scheduled = true;
        task.repeatsLeft = repeatCount;
        task.intervalMs = (long) (intervalSeconds * 1000);
        task.handler = new Handler(Looper.getMainLooper());
        task.handler.postDelayed(task.tick, (long) (delaySeconds * 1000));
        return task;
    }
}
