// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Context, request and orientation are ignored here, unlike the SDK, which uses them to
     * request an ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        load(new AppOpenAd(adUnitId), callback);
    }

    /**
     * The activity is ignored and nothing is drawn, unlike the SDK.
     */
    public void show(Activity activity) {
        present(null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
