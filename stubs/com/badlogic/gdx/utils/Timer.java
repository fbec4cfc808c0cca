// Stand-in for libGDX's Timer: tasks run on the Android main looper via Handler.postDelayed.
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

public class Timer {
    public abstract static class Task implements Runnable {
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
                Task.this.run();
            }
        };
    }

    public static Task schedule(Task task, float delaySeconds) {
        return schedule(task, delaySeconds, 0, 0);
    }

    /** Runs the task 1 + repeatCount times (-1 = forever). */
    public static Task schedule(Task task, float delaySeconds, float intervalSeconds, int repeatCount) {
        if (task.scheduled) throw new IllegalArgumentException("The same task may not be scheduled twice.");
        task.scheduled = true;
        task.repeatsLeft = repeatCount;
        task.intervalMs = (long) (intervalSeconds * 1000);
        task.handler = new Handler(Looper.getMainLooper());
        task.handler.postDelayed(task.tick, (long) (delaySeconds * 1000));
        return task;
    }
}
