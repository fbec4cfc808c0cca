// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    /** Test switch: whether the player watches a shown rewarded ad to the end and earns its reward. */
    public static boolean rewardEarned = true;

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(new RewardedAd(adUnitId), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(() -> {
            if (rewardEarned) listener.onUserEarnedReward(new RewardItem());
        });
    }
}
