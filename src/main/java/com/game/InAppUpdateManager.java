/*
 * Queries Play for update information and, only when an update is reported available, starts the
 * immediate update flow. The result of that flow comes back to the activity's onActivityResult
 * under REQUEST_CODE.
 */
package com.game;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.Task;

/**
 * Asks Play whether a newer version is out and, if so, starts the immediate update flow.
 */
public class InAppUpdateManager {
    public static final int REQUEST_CODE = 1001;
    public Activity activity;
    public AppUpdateManager appUpdateManager;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public void checkForUpdate() {
        // Registering the listener with the activity ties it to the activity's lifecycle, so Play
        // Tasks drops it when the activity stops.
        appUpdateManager.getAppUpdateInfo().addOnCompleteListener(activity, task -> {
            // A failed query is ignored silently; no retry is made.
            if (!task.isSuccessful()) return;
            AppUpdateInfo info = task.getResult();
            // Only UPDATE_AVAILABLE starts the flow; any other availability state does nothing.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE);
            }
        });
    }
}
