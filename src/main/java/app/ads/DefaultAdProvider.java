/*
 * Wraps AdMob behind AdProvider: init builds the app-open manager and starts loading one
 * interstitial and one rewarded ad, whose load callbacks park each ad in its field. A show call
 * takes the parked ad out of its field before showing it, so it is used once and the matching
 * isLoaded check turns false at once. A Closed callback then starts the next load and reports the
 * outcome to the caller's ResultCallback. The second argument passed to onResult is false on every
 * path here.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.callback.CallbackHost;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * AdMob behind AdProvider: app-open ads through AppOpenManager, one interstitial and one rewarded
 * video kept loaded. Each ad is reloaded after it is shown.
 */
public class DefaultAdProvider implements AdProvider {
    public static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000001";
    public static final String REWARDED_ID = "ca-app-pub-0000000000000000/0000000002";
    /**
     * Set by init and used by every load and show, so init must run before any other method.
     */
    public Activity activity;
    public AppOpenManager appOpenManager;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    @Override
    public void init(Activity activity, CallbackHost bridge, FrameLayout container, boolean closeable) {
        this.activity = activity;
        appOpenManager = new AppOpenManager(activity);
        // Analytics is assigned before appOpenManager.init() runs, so it is already set whenever
        // init or a later show reads it.
        appOpenManager.analytics = FirebaseAnalytics.getInstance(activity);
        appOpenManager.init();
        // Both loads start here, so the first show can find an ad ready without having asked for
        // one.
        loadInterstitial();
        loadRewarded();
    }

    public void loadInterstitial() {
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load only logs; interstitialAd keeps whatever it held, and no further
                // load starts until the next show.
                Log.d("DefaultAdProvider", "interstitial: " + error.getMessage());
            }
        });
    }

    public void loadRewarded() {
        RewardedAd.load(activity, REWARDED_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("DefaultAdProvider", "rewarded: " + error.getMessage());
            }
        });
    }

    @Override
    public void showAppOpen(ResultCallback callback) {
        appOpenManager.showAd(callback);
    }

    /** Reports true once the interstitial is closed, false when none could be shown. */
    @Override
    public void showInterstitial(ResultCallback callback) {
        InterstitialAd ad = interstitialAd;
        // Clearing the field before showing means a second call made while this ad is on screen
        // gets false instead of showing the same ad again.
        interstitialAd = null;
        if (ad == null) {
            callback.onResult(false, false);
            return;
        }
        // The callback is attached before show() so that both dismissal and a failed show are
        // caught. Both branches reload first, then report true only for a real dismissal.
        ad.setFullScreenContentCallback(new Closed(() -> {
            loadInterstitial();
            callback.onResult(true, false);
        }, () -> {
            loadInterstitial();
            callback.onResult(false, false);
        }));
        ad.show(activity);
    }

    /** Shows the rewarded video and reports, once it is closed, whether the reward was earned. */
    @Override
    public void showRewarded(ResultCallback callback) {
        RewardedAd ad = rewardedAd;
        rewardedAd = null;
        if (ad == null) {
            callback.onResult(false, false);
            return;
        }
        // A one-element array, because the lambdas can only capture an effectively final variable
        // but must still change the flag.
        boolean[] earned = {false};
        // Used for both dismissal and a failed show. For example, a show that fails before any
        // reward still reports false and still starts a reload.
        Runnable done = () -> {
            loadRewarded();
            callback.onResult(earned[0], false);
        };
        ad.setFullScreenContentCallback(new Closed(done, done));
        // The reward listener only sets the flag; the result is sent later, when done runs.
        ad.show(activity, reward -> earned[0] = true);
    }

    @Override
    public boolean isRewardedLoaded() {
        // False both before the first load completes and from the moment showRewarded takes the ad
        // until the reload lands.
        return rewardedAd != null;
    }

    @Override
    public boolean isInterstitialLoaded() {
        return interstitialAd != null;
    }

    /** Runs onDismissed when the ad closes, onFailed when it could not be shown. */
    private static class Closed extends FullScreenContentCallback {
        private final Runnable onDismissed, onFailed;

        Closed(Runnable onDismissed, Runnable onFailed) {
            this.onDismissed = onDismissed;
            this.onFailed = onFailed;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            onDismissed.run();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            onFailed.run();
        }
    }
}
