// Stand-in for com.google.android.gms.games.LeaderboardsClient (Play Games Services): keeps each leaderboard's best score.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LeaderboardsClient {
    /** Intent action of the leaderboards screen this stand-in hands out. */
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    /** Best submitted score per leaderboard id. */
    public static final Map<String, Long> scores = new ConcurrentHashMap<>();

    LeaderboardsClient() {
    }

    public void submitScore(String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        Task<Intent> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(new Intent(ACTION_SHOW_LEADERBOARDS)));
        return task;
    }
}
