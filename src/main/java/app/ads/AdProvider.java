/*
 * Defines the ad backend AdManager drives: init with an activity, a callback host and a container,
 * then show app-open, interstitial or rewarded ads and query load state. Each show reports back
 * through ResultCallback.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import app.callback.CallbackHost;

public interface AdProvider {
    public void init(Activity activity, CallbackHost bridge, FrameLayout container, boolean closeable);

    public void showAppOpen(ResultCallback callback);

    public void showInterstitial(ResultCallback callback);

    public void showRewarded(ResultCallback callback);

    public boolean isRewardedLoaded();

    public boolean isInterstitialLoaded();

    public interface ResultCallback {
        void onResult(boolean result, boolean test);
    }
}
