/*
 * Wraps an AdProvider, built as a DefaultAdProvider in init, and exposes app-open, interstitial
 * and rewarded ads to the game bridge. Each call turns the provider's two-flag ResultCallback into
 * a one-flag callback, dropping the second flag. init must run before any other method, because
 * adProvider is null until then. Interstitials are throttled by comparing lastShownTime with the
 * fullscreenTime config value.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import app.callback.CallbackHost;

public class AdManager {
    public CallbackHost bridge;
    public Activity activity;
    public FrameLayout container;
    public AdProvider adProvider;
    public long lastShownTime = 0;




    public void init(Activity activity, CallbackHost bridge, FrameLayout container) {
        this.activity = activity;
        this.bridge = bridge;
        this.container = container;
        this.adProvider = new DefaultAdProvider();
        this.adProvider.init(activity, bridge, container, true);
    }

    public boolean isReady() {
        return adProvider.isRewardedLoaded();
    }

    public void showAppOpen(final ShowCallback callback) {
        adProvider.showAppOpen(new AdProvider.ResultCallback() {
            @Override
            public void onResult(boolean result,boolean test) {
                callback.onResult(result);
            }
        });
    }

    public void showInterstitial(DismissCallback callback) {
        // With no interstitial loaded, the callback gets true at once and nothing is shown.
        if (!adProvider.isInterstitialLoaded()) {
            callback.onResult(true);
            return;
        }
        // This is the minimum gap in milliseconds between interstitials, with 100000 as the
        // fallback. Example: after a show at t=0, a request at t=60000 takes the else branch and
        // reports true without showing.
        long fullscreenTime = bridge.getConfigInt("fullscreenTime", 100000);
        if (System.currentTimeMillis() - lastShownTime > fullscreenTime) {
            adProvider.showInterstitial(new AdProvider.ResultCallback() {
                @Override
                public void onResult(boolean result,boolean test) {
                    callback.onResult(result);
                }
            });
            // The time is stamped when the show is requested, not when the ad is dismissed, so the
            // gap counts from the request.
            lastShownTime = System.currentTimeMillis();
        } else {
            callback.onResult(true);
        }
    }

    public void showRewarded(final ResultListener listener) {
        adProvider.showRewarded(new AdProvider.ResultCallback() {
            @Override
            public void onResult(boolean result,boolean test) {
                listener.onResult(result);
            }
        });
    }

    public interface ShowCallback {
        void onResult(boolean result);
    }

    public interface DismissCallback {
        void onResult(boolean result);
    }


    public interface ResultListener {
        void onResult(boolean result);
    }
}
