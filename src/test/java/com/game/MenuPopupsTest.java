/*
 * Plays the menu's side buttons in one long test: the settings toggles and their prefs, more
 * games, rate, leaderboard sign-in, the exit popup's closing answer, and settings opened from the
 * board. The exit test swaps in a SecurityManager whose checkExit throws, so the exit call arrives
 * as an exception carrying its status instead of ending the JVM. The Config qualifiers fix the
 * screen the game view fills, and tapAt scales stage points to that screen.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.bet.GameBoard;
import app.menu.DailyGiftPopup;
import app.menu.MainMenuScreen;
import app.menu.PopupExitScreen;
import app.menu.PopupGameScreen;
import app.screen.SettingsPopup;
import app.ui.AssetLoader;
import app.ui.GameUtils;
import app.ui.SoundManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.audio.Sound;

/** Settings, exit, more games, rate and leaderboard from the menus (one launch per JVM). */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuPopupsTest extends GameTestBase {

    /**
     * Set by the test before tapMenu is used.
     */
    private MainMenuScreen menu;

    /**
     * The half-second wait lets the popup's opening run before it is checked.
     */
    private void tapMenu(String sprite) {
        tap(Find.image(menu, sprite));
        advance(0.5);
    }

    /**
     * Looks up the track by the name SoundManager holds as current.
     */
    private boolean playing() {
        return AssetLoader.getMusic(SoundManager.currentMusic).isPlaying();
    }

    @Test
    public void menuPopupsFromTheStart() {
        // The events list is static, so it is cleared to make sure "menu" is logged by this
        // launch.
        FirebaseAnalytics.events.clear();
        launch();
        menu = MainMenuScreen.instance;
        DailyGiftPopup.instance.hide();
        advance(0.5);
        assertTrue(FirebaseAnalytics.events.contains("menu"));
        // Either of the two game tracks may be playing at start.
        assertTrue(SoundManager.currentMusic.matches("ms_Game[01]"));
        assertTrue(playing());

        // settings: music, sound, vibrate
        tapMenu("btSetting");
        SettingsPopup settings = SettingsPopup.instance;
        assertTrue(settings.isVisible());
        List<Image> toggles = new ArrayList<>();
        // Each Group child of the settings content is a toggle row whose child 1 is the image; the
        // rows are music, sound and vibrate in that order.
        for (Actor child : settings.contentGroup.getChildren()) if (child instanceof Group) toggles.add((Image) ((Group) child).getChild(1));
        assertEquals(3, toggles.size());
        tap(toggles.get(0));
        // The pref holds the off state: true after the first tap, when the music stops and the
        // sprite turns to btSoundOff.
        assertTrue(GameUtils.getPrefBoolean("music", false));
        assertFalse(playing());
        assertTrue(Find.same(Find.region(toggles.get(0)), AssetLoader.getSprite("btSoundOff")));
        tap(toggles.get(0));
        assertFalse(GameUtils.getPrefBoolean("music", true));
        assertTrue(playing());
        assertTrue(Find.same(Find.region(toggles.get(0)), AssetLoader.getSprite("btSoundOn")));

        Sound click = AssetLoader.getSound("sfx_click");
        int plays = click.plays;
        tap(toggles.get(1));
        assertTrue(GameUtils.getPrefBoolean("sound", false));
        // The click count is unchanged, so the tap that turns sound off plays no click.
        assertEquals(plays, click.plays);

        Vibrator vibrator = (Vibrator) launcher.getSystemService(Context.VIBRATOR_SERVICE);
        SoundManager.vibrate();
        assertTrue(shadowOf(vibrator).isVibrating());
        // With vibrate on, a vibration runs for 300 ms.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        // Waiting one second lets the first vibration end, so the next isVibrating check sees only
        // the call made after vibrate is off.
        advance(1);
        tap(toggles.get(2));
        assertTrue(GameUtils.getPrefBoolean("vibrate", false));
        SoundManager.vibrate();
        assertFalse(shadowOf(vibrator).isVibrating());
        tap(settings.closeButton);
        advance(0.5);
        assertFalse(settings.isVisible());

        // more games
        tapMenu("btMoreGame");
        assertTrue(PopupGameScreen.instance.isVisible());
        tap(PopupGameScreen.instance.closeButton);
        advance(0.5);
        assertFalse(PopupGameScreen.instance.isVisible());

        // rate
        tapMenu("btRate");
        // Rate starts a VIEW intent to the store's market address for the app.
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=game.baucuatomca", store.getDataString());

        // leaderboard: signs in first, then keeps the account
        assertNull(launcher.bridge.account);
        tapMenu("btLB");
        assertNotNull(launcher.bridge.account);
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, shadowOf(launcher).getNextStartedActivityForResult().intent.getAction());

        // exit: KHÔNG closes
        tap(Find.image(menu, "btQuit"));
        advance(0.5);
        assertTrue(PopupExitScreen.instance.isVisible());
        tap(Find.image(PopupExitScreen.instance, "btOrange"));
        advance(0.5);
        assertFalse(PopupExitScreen.instance.isVisible());

        // settings from the board
        tap(Find.image(menu, "btLacBauCua"));
        advance(1);
        tap(GameBoard.instance.settingsButton);
        advance(0.5);
        assertTrue(settings.isVisible());
    }

    @Test
    public void exitYesEndsTheProcess() {
        launch();
        DailyGiftPopup.instance.hide();
        advance(0.5);
        tap(Find.image(MainMenuScreen.instance, "btQuit"));
        advance(0.5);
        // The old manager is kept so the finally block can restore it.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // An empty checkPermission lets other checks pass, including setting the old manager
            // back.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        String exit = null;
        try {
            tap(Find.image(PopupExitScreen.instance, "btGreen"));
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(previous);
        }
        // exit stays null if no exit was attempted, which fails this assert.
        assertEquals("exit 0", exit);
    }
}
