/*
 * Implements CallbackHost on Android. It answers the game's calls for remote-config values,
 * analytics events, ads, leaderboards and store links, using Firebase Remote Config, Firebase
 * Analytics, Play Games and AdManager. setupLayout wires things up in order: it wraps the game
 * view in a FrameLayout, creates analytics and remote config, inits the AdManager, then reads
 * config for the update check. The getConfig methods read values as strings and return the given
 * default on an empty value, a parse error or a null remoteConfig. Leaderboard calls go through
 * withAccount, which signs in silently when no account is held.
 */
package app.ads;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.game.AndroidLauncher;
import com.game.InAppUpdateManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.callback.CallbackHost;
import app.ui.GameUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import game.baucuatomca.R;
import com.badlogic.gdx.Gdx;

public class GameBridge implements CallbackHost {
    public AndroidLauncher launcher;
    public FirebaseAnalytics analytics;
    public FrameLayout container;
    public AdManager adManager;
    public FirebaseRemoteConfig remoteConfig;
    public InAppUpdateManager updateManager;
    public ReviewHelper reviewHelper;
    /**
     * This is the time of the last app-open decision in milliseconds. Starting at 0 means the
     * first request always passes the time check.
     */
    public long lastAppOpenTime = 0;
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public GoogleSignInAccount account = null;


    public GameBridge(AndroidLauncher launcher) {
        // The AdManager stays uninitialised until setupLayout calls init.
        this.adManager = new AdManager();
        this.launcher = launcher;
    }

    @Override
    public void showLeaderboard() {
        // Any exception from openLeaderboards is ignored.
        try {
            openLeaderboards();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void start() {
    }

    @Override
    public String getConfigString(String key, String defaultValue) {
        try {
            String value = remoteConfig.getString(key);
            // An empty string counts as unset and gives defaultValue. A null remoteConfig throws
            // into the catch and also gives the default.
            if (value.equals("")) return defaultValue;
            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public void submitScore(String key, long score) {
        this.submitLeaderboardScore(key, score);
    }

    @Override
    public void showRewardedVideo(final CallbackHost.ValueCallback callback) {
        // Gọi phương thức showRewarded từ AdManager để hiện quảng cáo
        adManager.showRewarded(new AdManager.ResultListener() {
            @Override
            public void onResult(boolean success) {
                // Trả về kết quả thuận về phía game core thông qua callback
                callback.onValue(success);
            }
        });
    }


    @Override
    public double getConfigDouble(String key, double defaultValue) {

        try {
            String value = remoteConfig.getString(key);
            if (value.equals("")) return defaultValue;
            // Example: "1.5" gives 1.5, while "abc" throws NumberFormatException and returns
            // defaultValue.
            double result = Double.parseDouble(value);
            Log.i("test", key + "=" + result + " str:" + value);
            return result;
        } catch (Exception e) {
            return defaultValue;
        }

    }

    @Override
    public void showAppOpenIfDue(final BoolCallback callback) {
        // This is the throttle window in milliseconds, 10000 unless configured.
        long appOpenTime = getConfigInt("appOpenTime",10000);
        // This is the stored count of due requests that were skipped so far.
        int appOpenCount = GameUtils.getPrefInt("appOpenCount",0);
        if (System.currentTimeMillis() - lastAppOpenTime > appOpenTime)
        {
            // The ad is shown only when the stored count has reached the config threshold and
            // isShowAppOpen is 1. Example: with a threshold of 2, the first two due calls skip and
            // store 1 and then 2, and the third shows. The count is incremented only when
            // skipping.
            if (appOpenCount >= getConfigInt("appOpenCount",0) && getConfigInt("isShowAppOpen",0) == 1) {
                adManager.showAppOpen(new AdManager.ShowCallback() {
                    @Override
                    public void onResult(boolean result)
                    {
                        // The result is posted to the libGDX thread, because AppOpenManager calls
                        // back on the UI thread.
                        Gdx.app.postRunnable(() -> {
                            callback.onResult(result);
                        });                    }
                });
            } else {
                callback.onResult(true);
                GameUtils.saveInt("appOpenCount",appOpenCount+1);
            }
            // The window restarts whenever it had elapsed, whether or not an ad was shown.
            lastAppOpenTime = System.currentTimeMillis();
        } else {
            // Inside the window, the callback gets true at once.
            callback.onResult(true);
        }
    }

    @Override
    public void logEvent(String key) {
        try {
            Bundle bundle = new Bundle();
            analytics.logEvent(key, bundle);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showInterstitialAd() {
        // The dismiss result is ignored.
        adManager.showInterstitial(new AdManager.DismissCallback() {
            @Override
            public void onResult(boolean result)
            {
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return adManager.isReady();
    }

    @Override
    public void rateApp() {
        openStore();
    }

    @Override
    public int getConfigInt(String key, int defaultValue) {
        try {
            String value = remoteConfig.getString(key);
            if (value.equals("")) return defaultValue;
            // Integer.parseInt rejects "1.0", so such a value returns defaultValue.
            int result = Integer.parseInt(value);
            Log.i("test", key + "=" + result + " str:" + value);
            return result;
        } catch (Exception e) {
            return defaultValue;
        }
    }


    public void openLeaderboards() {
        withAccount(() -> Games.getLeaderboardsClient(launcher, account).getAllLeaderboardsIntent()
                .addOnCompleteListener(launcher, task -> {
                    // The leaderboards screen opens only if fetching its intent succeeded.
                    if (task.isSuccessful()) launcher.startActivityForResult(task.getResult(), 9004);
                }));
    }

    public void initAnalytics() {
        try {
            analytics = FirebaseAnalytics.getInstance(launcher);
        } catch (Exception ignored) {
        }
    }


    public void initRemoteConfig() {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.setConfigSettingsAsync(configSettings);


            // The fetch runs asynchronously; its success or failure is only logged.
            remoteConfig.fetchAndActivate().addOnCompleteListener(launcher, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    if (task.isSuccessful()) {
                        boolean updated = task.getResult();
                        Log.i("remoteconfig", "ok");
                    } else {
                        Log.i("remoteconfig", "false");
                    }
                }
            });
        } catch (Exception ignored) {
        }


    }

    public void initAds() {
    }

    public void initUpdates() {
    }

    public void submitLeaderboardScore(String key, long value) {
        withAccount(() -> Games.getLeaderboardsClient(launcher, account).submitScore(key, value));
    }

    /** Runs then with a Play Games account, signing in first when none is held. */
    private void withAccount(Runnable then) {
        // When an account is held, the action runs at once.
        if (account != null) {
            then.run();
            return;
        }
        GoogleSignIn.getClient(launcher, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).silentSignIn()
                .addOnCompleteListener(launcher, task -> {
                    // If silent sign-in fails, the action is dropped without any callback.
                    if (!task.isSuccessful()) return;
                    account = task.getResult();
                    then.run();
                });
    }

    public void setupLayout(View gameView) {
        container = new FrameLayout(launcher);
        // The game view is the first child, so anything added to this FrameLayout later draws
        // above it.
        container.addView(gameView);
        launcher.setContentView(container);

        initAnalytics();
        initUpdates();
        initRemoteConfig();
        // The ad manager is set up after remote config, so its lookups get the activated values.
        adManager.init(launcher, this, container);
        initAds();

        updateManager = new InAppUpdateManager(launcher);
        // The update check runs only when hasNewVersion is 1.
        if (getConfigInt("hasNewVersion", 0) == 1) {
            updateManager.checkForUpdate();
        }

        reviewHelper = new ReviewHelper(launcher);
    }

    public void openStore() {
        try {
            String appPackageName = launcher.getApplicationContext().getPackageName();
            // A market URI needs an app that handles it. Without one, startActivity throws and the
            // method returns quietly.
            launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (Exception e) {
            return;
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // This records the orientation of the latest configuration change.
        orientation = newConfig.orientation;
    }

    public void onDestroy() {
    }

}
