// Stand-in machinery shared by the Google Mobile Ads full-screen ad stand-ins (AppOpenAd, InterstitialAd, RewardedAd); the SDK has no class of this name.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class FullScreenAd {
    /** Test switch: false makes every load fail with "no fill". */
    public static boolean available = true;
    /** Test switch: what one shown ad earns, in micros of USD, reported to its OnPaidEventListener. */
    public static long valueMicros = 1000;
    /** Ad unit ids of the ads shown so far, in order. */
    public static final List<String> shown = new ArrayList<>();
    static final long LOAD_DELAY_MS = 500;

    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo(new AdapterResponseInfo("AdMob Network"));
    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidEventListener;
    private boolean used;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers the load on the main looper after a short delay, as the network would. */
    protected static <A extends FullScreenAd> void load(A ad, AdLoadCallback<A> callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (ad.getAdUnitId() == null || !ad.getAdUnitId().matches("ca-app-pub-\\d+/\\d+")) {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: " + ad.getAdUnitId()));
            } else if (!available) {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        }, LOAD_DELAY_MS);
    }

    /** Plays the ad once: shown, impression, paid event, reward (if any), dismissed. */
    protected void present(Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback cb = contentCallback != null ? contentCallback : new FullScreenContentCallback() { };
            if (used) {
                cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            used = true;
            shown.add(adUnitId);
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
            if (paidEventListener != null) paidEventListener.onPaidEvent(new AdValue(valueMicros, "USD"));
            if (reward != null) reward.run();
            cb.onAdDismissedFullScreenContent();
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }
}
