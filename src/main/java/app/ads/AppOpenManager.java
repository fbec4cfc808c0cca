/*
 * Loads and shows AdMob app-open ads from a list of ad unit ids, moving on to the next id when a
 * load fails. The constructor picks the ids: a config string split on commas, or the built-in
 * default. It also registers for activity lifecycle callbacks to track the foreground activity
 * used for showing. init builds one AppOpenAdUnit per id and starts loading at index 0. All units
 * share the outer isLoading, isShowingAd and pendingCallback fields, so one load runs at a time
 * and one show callback is pending. Only the last unit retries after a failed load; dismissal or a
 * show failure reloads the same unit.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.badlogic.gdx.utils.Timer;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public static final String[] defaultAdUnitIds = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    /**
     * This is static, so the ids chosen by the latest constructor apply to every instance.
     */
    public static String[] adUnitIds = new String[0];
    public Activity currentActivity;
    public Activity activity;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private boolean isLoading = false;
    private boolean isShowingAd = false;
    public boolean isLoaded = false;
    public AdProvider.ResultCallback pendingCallback = null;
    public int adIndex = 0;
    public AppOpenAdUnit[] adUnits;
    public FirebaseAnalytics analytics;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
        this.activity.getApplication().registerActivityLifecycleCallbacks(this);
        // The default is assigned first, so a lookup that returns the "default" sentinel keeps it.
        adUnitIds = defaultAdUnitIds;
        // GameEngine.bridge must already be set, or this call throws.
        String configuredIds = GameEngine.bridge.getConfigString("ADMOB_APPOPEN_IDS","default");
        if (!configuredIds.equals("default")) {
            Log.d("AppOpenManager", "New AppOpen Config" + configuredIds);
            // The split does not trim, so "a, b" yields "a" and " b" with a leading space.
            adUnitIds = configuredIds.split(",");
        }
    }

    public void init() {
        Log.d("AppOpenManager", "InitAppOpen");
        // Calling init again replaces every unit and restarts loading from index 0.
        adUnits = new AppOpenAdUnit[adUnitIds.length];

        for (int i = 0; i < adUnitIds.length; i++) {
            // Only the last unit gets canRetry. With ids A, B, C, only C retries on the timer; A
            // and B just hand off to the next unit.
            adUnits[i] = new AppOpenAdUnit(adUnitIds[i], (i == (adUnitIds.length - 1)));
        }

        adIndex = 0;

        loadNextAd();
    }

    public void loadNextAd() {
        // This assumes init has built adUnits and that adIndex is within range.
        AppOpenAdUnit adUnit = adUnits[adIndex];

        if (adUnit != null) {
            adUnit.load(new LoadListener() {
                @Override
                public void onLoadFailed() {
                    // Example with three units: A fails and the index goes to 1, B fails and it
                    // goes to 2, C fails and the index stays at 2. After that only C's retry timer
                    // loads again; the index never returns to A.
                    if (adIndex >= adUnits.length - 1) {
                        Log.d("AppOpenManager", "No aoa to load. Try to reload previous aoa ad id");
                    } else {
                        adIndex += 1;
                        loadNextAd();
                    }
                }
            });
        }
    }

    public void showAd(final AdProvider.ResultCallback callback) {
        // Before init has run, the callback gets false and nothing is shown.
        if (adUnits == null) {
            callback.onResult(false, false);
            return;
        }
        // This shows the first loaded unit in list order, which need not be the one at adIndex.
        for (int i = 0; i < adUnits.length; i++) {
            if (adUnits[i] != null && adUnits[i].isLoaded()) {
                adUnits[i].show(callback);
                return;
            }
        }
        // When no unit is loaded, the callback gets true, unlike the false of the uninitialised
        // case.
        callback.onResult(true, false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // currentActivity is the activity passed to AppOpenAd.show, so it must be set by a start
        // or resume before any show.
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity is destroyed, not an earlier one.
        if (activity == currentActivity) currentActivity = null;
    }

    public class AppOpenAdUnit {
        public String adUnitId = "";
        public LoadListener callback;
        public boolean canRetry = false;
        /**
         * Retries are counted down with a pre-decrement, so from 10 at most 9 timer retries are
         * scheduled. The count is never reset after a successful load.
         */
        public int retryCount = 10;
        public AppOpenAd appOpenAd;

        public boolean isLoaded() {
            return appOpenAd != null;
        }

        public AppOpenAdUnit(String adUnitId, boolean canRetry) {
            this.adUnitId = adUnitId;
            this.canRetry = canRetry;
            this.appOpenAd = null;
        }

        public void load(LoadListener callback) {
            // The listener is stored even when the early return below skips the load.
            this.callback = callback;
            Log.d("AppOpenManager", "(AOA)" + this.adUnitId + " request");
            // The load is skipped when any unit is loading, because isLoading is shared, or when
            // this unit already holds an ad. In both cases the listener is not called.
            if (isLoading || appOpenAd != null) {
                return;
            }
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    activity, adUnitId, request,
                    AppOpenManager.this.orientation, new AdLoadCallback(callback));
        }

        public void show(final AdProvider.ResultCallback callback) {
            // The show runs on the UI thread, so callbacks fire there; GameBridge reposts the
            // result to the libGDX thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // While an ad is on screen, a new request is dropped and its callback is never
                    // called.
                    if (isShowingAd) {
                        Log.d("AppOpenManager", "(AOA)" + adUnitId + "AOA is showing");
                        return;
                    }

                    if (appOpenAd == null) {
                        Log.d("AppOpenManager", "(AOA)" + adUnitId + " AOA not ready");
                        if (callback != null) {
                            callback.onResult(false, false);
                        }
                        pendingCallback = null;
                        return;
                    }
                    // The callback is held until FullScreenCallback reports dismissal or a show
                    // failure. A later show replaces it.
                    pendingCallback = callback;
                    // The ad is shown on the lifecycle-tracked activity, not on the one given to
                    // the constructor.
                    appOpenAd.show(currentActivity);
                    GameEngine.bridge.logEvent("showAppOpen");
                }
            });
        }


        private class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
            private final LoadListener listener;

            AdLoadCallback(LoadListener listener) {
                this.listener = listener;
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.d("AppOpenManager", "(AOA)" + adUnitId + " loaded");
                // The ad is kept until it is shown. The outer isLoaded is set here and cleared
                // only by a later load failure.
                appOpenAd = ad;
                isLoading = false;
                isLoaded = true;
                appOpenAd.setFullScreenContentCallback(new FullScreenCallback());
                appOpenAd.setOnPaidEventListener(new PaidEventListener());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // isLoading must be cleared before the listener runs. onLoadFailed calls
                // loadNextAd, and the next unit's load would return early while isLoading is still
                // true.
                isLoading = false;
                isLoaded = false;
                Log.d("AppOpenManager", "(AOA)" + adUnitId + " Error " + loadAdError.getMessage());
                appOpenAd = null;
                if (listener != null) {
                    listener.onLoadFailed();
                }
                if (canRetry && --retryCount > 0) {
                    // In libGDX Timer.schedule the arguments are delay, interval and repeat count.
                    // A repeat count of 0 means a single reload 30 seconds later.
                    Timer.schedule(new RetryLoadTask(), 30f, 30f, 0);
                }
            }

            private class RetryLoadTask extends Timer.Task {
                @Override
                public void run() {
                    // The reload is posted to the Android UI thread through the activity.
                    activity.runOnUiThread(new RetryRunnable());
                }

                private class RetryRunnable implements Runnable {
                    @Override
                    public void run() {
                        // The reload reuses the failed load's listener, so another failure calls
                        // onLoadFailed and may schedule a further retry.
                        load(listener);
                    }
                }
            }

            private class FullScreenCallback extends FullScreenContentCallback {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d("AppOpenManager", "(AOA)" + adUnitId + " onAdClicked");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    Log.d("AppOpenManager", "(AOA)" + adUnitId + " onAdDismissedFullScreenContent");
                    // The ad is cleared before the reload, because load returns early while
                    // appOpenAd is non-null.
                    appOpenAd = null;
                    isShowingAd = false;
                    if (pendingCallback != null) {
                        // Dismissal reports true to the pending callback and then clears it, so it
                        // fires only once.
                        pendingCallback.onResult(true, false);
                        pendingCallback = null;
                    }
                    load(listener);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d("AppOpenManager", "(AOA)" + adUnitId + " onAdFailedToShowFullScreenContent");
                    appOpenAd = null;
                    isShowingAd = false;
                    if (pendingCallback != null) {
                        // A show failure also reports true, the same as a dismissal.
                        pendingCallback.onResult(true, false);
                        pendingCallback = null;
                    }
                    load(listener);
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d("AppOpenManager", "(AOA)" + adUnitId + " onAdImpression");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    isShowingAd = true;
                    Log.d("AppOpenManager", "(AOA)" + adUnitId + " onAdShowedFullScreenContent");

                }
            }

            private class PaidEventListener implements OnPaidEventListener {
                @Override
                public void onPaidEvent(AdValue adValue) {


                    // The adapter info comes from the ad this unit currently holds.
                    AdapterResponseInfo loadedAdapterResponseInfo = appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo();

                    Bundle params = new Bundle();
                    params.putString("ad_platform", "AdMob");
                    params.putString("ad_source", loadedAdapterResponseInfo.getAdSourceName());
                    params.putString("ad_format", "App open");
                    params.putString("ad_unit_name", appOpenAd.getAdUnitId());
                    // The value is converted from micros to currency units: 1500000 micros becomes
                    // 1.5.
                    params.putDouble("value", adValue.getValueMicros() / 1000000.0);
                    params.putString("currency", adValue.getCurrencyCode());

                    // analytics is set by DefaultAdProvider, which builds this manager.
                    analytics.logEvent("custom_ad_revenue", params);

                }
            }
        }
    }

    /**
     * Each unit's load-failure callback calls this; loadNextAd's listener uses it to advance
     * adIndex.
     */
    public interface LoadListener {
        void onLoadFailed();
    }
}
