package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import app.bet.BetScene;
import app.bet.GameBoard;
import app.menu.MainMenuScreen;
import app.ui.GameView;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Starts the game the way Android does and plays it through the view's touches. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class GameTestBase {
    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher launcher;

    private static boolean launchedInEarlierTest;

    /**
     * Each test is a new process: a game launched by an earlier test in this JVM leaves its screens in GameView's static
     * layers and its bet counters in statics, so they are emptied first. Statics read once at class load (e.g. money,
     * ngân lượng, the daily gift's day) keep the first launch's values: a test that saves other values before its launch
     * gets a class of its own.
     */
    @Before
    public void newProcess() {
        if (!launchedInEarlierTest) return;
        for (Group layer : new Group[] {GameView.bottomLayer, GameView.middleLayer, GameView.topLayer, GameView.hudLayer, GameBoard.boardLayer}) layer.clearChildren();
        BetScene.betCount = BetScene.betIndex = 0;
    }

    /** Launches AndroidLauncher and runs it through loading and the app-open step into the main menu. */
    protected AndroidLauncher launch() {
        launchedInEarlierTest = true;
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        advance(7);
        return launcher;
    }

    /** Launches with today's daily gift already taken (a pref written before launch), so the menu is free to tap. */
    protected AndroidLauncher launchToMenu() {
        prefs().edit().putInt("day_DoneNhanQua", Calendar.getInstance().get(Calendar.DATE)).commit();
        return launch();
    }

    /** The main menu's game buttons on their row, left to right: 0 dice, 1 slot (777), 2 wheel. */
    protected Actor menuButton(int index) {
        MainMenuScreen menu = MainMenuScreen.instance;
        List<Actor> row = new ArrayList<>();
        for (Actor child : menu.contentGroup.getChildren())
            if (child instanceof Image && child.getY(1) == menu.height / 2 - 100 && !child.getListeners().isEmpty()) row.add(child);
        row.sort((a, b) -> Float.compare(a.getX(1), b.getX(1)));
        return row.get(index);
    }

    /** Closes the app (pause, stop, destroy) and starts it again; prefs stay, statics stay as in a running process. */
    protected AndroidLauncher restart() {
        controller.pause().stop().destroy();
        return launch();
    }

    /** Gets past the daily gift popup as a player does: claims it (plain OK if the gift box asks). */
    protected void claimDailyGift() {
        tap(app.menu.DailyGiftPopup.instance.claimButton);
        if (app.screen.GiftBoxScreen.instance.isVisible()) tap(app.screen.GiftBoxScreen.instance.okButton);
        advance(1.5);
    }

    /** Launches into a dice round and opens the shop with the board's shop button. */
    protected app.bet.BetTurnShop openShop() {
        launch();
        app.menu.DailyGiftPopup.instance.hide();
        advance(0.5);
        tap(Find.image(MainMenuScreen.instance, "btLacBauCua"));
        advance(1);
        tap(Find.image(GameBoard.instance, "btShop"));
        advance(0.5);
        return app.bet.BetTurnShop.instance;
    }

    protected void advance(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected View gameView() {
        return launcher.bridge.container.getChildAt(0);
    }

    /** Touches the actor's centre on the screen, then lets a few frames run. */
    protected void tap(Actor actor) {
        Vector2 world = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tapAt(world.x, world.y);
    }

    /** Touches a point of the stage (viewport units, y up), then lets a few frames run. */
    protected void tapAt(float stageX, float stageY) {
        Vector2 world = new Vector2(stageX, stageY);
        View view = gameView();
        float x = world.x * view.getWidth() / GameView.viewportWidth;
        float y = view.getHeight() - world.y * view.getHeight() / GameView.viewportHeight;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        advance(0.1);
    }

    /** From the menu (daily gift closed), taps the dice game button and selects the 10 chip. */
    protected void enterDiceRound() {
        app.menu.DailyGiftPopup.instance.hide();
        advance(0.5);
        tapAt(120, GameView.viewportHeight / 2 - 100); // btLacBauCua
        advance(1);
        tap(chip(0));
    }

    /** The chip button group i (0..5 = 10..500) of the bet scene. */
    protected static Group chip(int i) {
        return (Group) ((Group) app.bet.BetScene.instance.getChild(0)).getChild(i);
    }

    /** Texts of the labels on the game board (bet messages, profit strip). */
    protected static java.util.List<String> boardLabels() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        addLabels(app.bet.GameBoard.boardLayer, texts);
        return texts;
    }

    private static void addLabels(Group group, java.util.List<String> texts) {
        for (Actor a : group.getChildren()) {
            if (a instanceof Label) texts.add(((Label) a).getText());
            if (a instanceof Group) addLabels((Group) a, texts);
        }
    }

    /** The board's back button (added just before the settings button). */
    protected static Actor backButton() {
        Group stage = app.bet.GameBoard.boardLayer;
        return stage.getChild(stage.getChildren().indexOf(app.bet.GameBoard.instance.settingsButton, true) - 1);
    }

    /** Bets 10 on box 0 (the shake draws the dice), then 20 on a drawn face, and opens the disk: a win with profit. */
    protected void winDiceRound() {
        tap(chip(0));
        tap(app.bet.BetScene.instance.getBetBox(0));
        advance(0.5);
        tap(chip(1));
        tap(app.bet.BetScene.instance.getBetBox(game.LevelController.instance.topIndices.get(0)));
        tap(app.reward.DiceGameScreen.instance.diskGroup);
        advance(4);
        waitForCoins();
    }

    /** Waits until the result screen's falling coins (each waits up to 3 s, falls up to 4 s) are gone: they take taps. */
    protected void waitForCoins() {
        for (int i = 0; i < 80 && app.ui.GameUtils.childCount(app.bet.GameResultScreen.instance.coins) > 0; i++) advance(0.1);
    }

    /**
     * Puts all the money (one chip's value) on box 0, backing out to the menu (which resets the losing streak) until
     * box 0 is not drawn and the streak rule will not rerank the dice on opening, and opens.
     */
    protected void loseAllDiceRound() {
        tap(chip(5));
        tap(app.bet.BetScene.instance.getBetBox(0));
        advance(0.5);
        game.LevelController level = game.LevelController.instance;
        while (level.topIndices.contains(0) || level.lossCount >= level.maxLosses) {
            tap(backButton());
            advance(1);
            enterDiceRound();
            tap(chip(5));
            tap(app.bet.BetScene.instance.getBetBox(0));
            advance(0.5);
        }
        tap(app.reward.DiceGameScreen.instance.diskGroup);
        advance(4);
        waitForCoins();
    }

    /** The game's saved values ("save"), to set before a launch. */
    protected SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("save", 0);
    }

    /** Writes the remote config "server" file (key=value lines) that the next launch fetches. */
    protected void setRemote(String... lines) throws IOException {
        try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), FirebaseRemoteConfig.SERVER_FILE))) {
            for (String line : lines) out.write(line + "\n");
        }
    }
}
