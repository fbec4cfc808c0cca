// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play In-App Updates).
package com.google.android.play.core.appupdate;

/**
 * Unlike the real class, this one holds only the availability.
 */
public class AppUpdateInfo {
    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }
}
