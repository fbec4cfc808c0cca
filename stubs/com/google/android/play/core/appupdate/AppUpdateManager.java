// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play In-App Updates); the update screen is the
// app's store page.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    /** Test switch: whether the store holds a newer version of the app. */
    public static boolean updateAvailable = false;
    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        int availability = updateAvailable ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(new AppUpdateInfo(availability)));
        return task;
    }

    /** Starts the update flow for an available update; false when there is none. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return false;
        Uri page = Uri.parse("market://details?id=" + context.getPackageName());
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, page), requestCode);
        return true;
    }
}
