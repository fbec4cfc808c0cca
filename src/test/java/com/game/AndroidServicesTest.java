package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.ads.AppOpenManager;
import app.ads.DefaultAdProvider;
import app.ads.GameBridge;
import app.bet.BetScene;
import app.bet.BetTurnShop;
import app.ui.GameUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote config, app-open gate and ads, rewarded and interstitial ads, update, notification. app.ads is
 * instrumented so that its System.currentTimeMillis() follows the looper's clock.
 */
@org.robolectric.annotation.Config(instrumentedPackages = "app.ads")
public class AndroidServicesTest extends GameTestBase {

    @After
    public void resetStandIns() {
        FullScreenAd.available = true;
        FullScreenAd.shown.clear();
        RewardedAd.rewardEarned = true;
        AppUpdateManager.updateAvailable = false;
    }

    /** A device's clock reads the date, not a few seconds since boot. */
    @org.junit.Before
    public void wallClock() {
        android.os.SystemClock.setCurrentTimeMillis(1_700_000_000_000L);
    }

    static void serverValues(String text) throws IOException {
        try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), FirebaseRemoteConfig.SERVER_FILE))) {
            out.write(text);
        }
    }

    private void awayFor(double seconds) {
        controller.pause();
        advance(seconds);
        controller.resume();
        advance(1);
    }

    @Test
    public void remoteValuesGateAndAppOpenAds() throws IOException {
        serverValues("value_LimitBet=12\nvalue_XemVideoNhanTien=abc\nminutes_Wait_Spin=\nappOpenCount=1\nisShowAppOpen=1\n"
                + "ADMOB_APPOPEN_IDS=bad,ca-app-pub-1/1,ca-app-pub-2/2\n");
        FirebaseAnalytics.events.clear();
        launch();
        GameBridge bridge = launcher.bridge;
        // config values and fallbacks
        assertEquals(12, bridge.getConfigInt("value_LimitBet", 8));
        assertEquals(12, BetScene.instance.limitValue);
        assertEquals(12, BetScene.betLimit);
        assertEquals(5000, BetTurnShop.instance.videoRewardAmount);
        assertEquals(240.0, bridge.getConfigDouble("minutes_Wait_Spin", 240), 0);
        assertEquals(12.0, bridge.getConfigDouble("value_LimitBet", 1), 0);
        assertEquals("d", bridge.getConfigString("noSuchKey", "d"));

        // the first open is counted, no ad
        assertTrue(FirebaseAnalytics.events.contains("openApp_0"));
        assertEquals(1, GameUtils.getPrefInt("appOpenCount", 0));
        assertFalse(FirebaseAnalytics.events.contains("showAppOpen"));

        // a short absence runs no gate; a long one shows the app-open ad
        awayFor(5);
        assertFalse(FirebaseAnalytics.events.contains("showAppOpen"));
        awayFor(11);
        assertTrue(FullScreenAd.shown.contains(AppOpenManager.defaultAdUnitIds[0]));
        assertTrue(FirebaseAnalytics.events.contains("showAppOpen"));
        assertTrue(FirebaseAnalytics.events.contains("custom_ad_revenue"));
        assertEquals(1, GameUtils.getPrefInt("appOpenCount", 0));
        DefaultAdProvider provider = (DefaultAdProvider) bridge.adManager.adProvider;
        advance(1);
        assertTrue(provider.appOpenManager.adUnits[0].isLoaded()); // reloaded after dismissal
        // another activity, destroyed after the game came back, leaves the game to show ads over
        controller.pause();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        other.pause();
        controller.resume();
        other.stop().destroy();
        assertSame(launcher, provider.appOpenManager.currentActivity);

        // within appOpenTime of the last gate: answered at once, nothing shown
        boolean[] answer = {false};
        bridge.showAppOpenIfDue(result -> answer[0] = result);
        assertTrue(answer[0]);
        assertEquals(1, FullScreenAd.shown.size());

        // on the next start the activated unit ids are used: a failed load moves on, a fill stops the chain
        restart();
        AppOpenManager manager = ((DefaultAdProvider) launcher.bridge.adManager.adProvider).appOpenManager;
        assertEquals(3, manager.adUnits.length);
        assertFalse(manager.adUnits[0].isLoaded());
        assertTrue(manager.adUnits[1].isLoaded());
        assertFalse(manager.adUnits[2].isLoaded());
        // with no fill only the last unit retries, every 30 s, at most 9 times
        FullScreenAd.available = false;
        AppOpenManager empty = new AppOpenManager(launcher);
        empty.init();
        advance(2);
        assertEquals(2, empty.adIndex);
        assertEquals(10, empty.adUnits[1].retryCount);
        advance(30);
        assertEquals(8, empty.adUnits[2].retryCount);
        advance(300);
        assertEquals(0, empty.adUnits[2].retryCount);
    }

    @Test
    public void interstitialRewardedUpdateAndNotification() throws IOException {
        serverValues("hasNewVersion=1\n");
        launch();
        GameBridge bridge = launcher.bridge;
        // interstitial: shown when loaded, then not again within fullscreenTime
        bridge.showInterstitialAd();
        advance(1);
        assertEquals(1, FullScreenAd.shown.size());
        bridge.showInterstitialAd();
        advance(1);
        assertEquals(1, FullScreenAd.shown.size());

        // rewarded: ready once loaded, reports whether the reward was earned
        assertTrue(bridge.isVideoReady());
        boolean[] earned = {false, true};
        bridge.showRewardedVideo(result -> earned[0] = (Boolean) result);
        advance(1);
        assertTrue(earned[0]);
        RewardedAd.rewardEarned = false;
        bridge.showRewardedVideo(result -> earned[1] = (Boolean) result);
        advance(1);
        assertFalse(earned[1]);

        // in-app update: with hasNewVersion activated, the next start runs the update flow
        AppUpdateManager.updateAvailable = true;
        restart();
        Intent update = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=game.baucuatomca", update.getDataString());

        // gift notification
        Context context = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(context, AlarmReceiver.class).putExtra("header", "Quà").putExtra("content", "Nhận quà").putExtra("id", 7);
        context.sendBroadcast(alarm);
        advance(0.1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("channel-01", notification.getChannelId());
        assertEquals("Quà", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nhận quà", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AndroidLauncher.class.getName(), open.getComponent().getClassName());
        assertEquals(7, open.getIntExtra("id", 0));
    }
}
