package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
import org.robolectric.shadows.ShadowLog;

import app.bet.BetScene;
import app.bet.GameBoard;
import app.menu.MainMenuScreen;
import app.ui.GameUtils;
import app.ui.GameView;
import f.b.a.p_2;
import f.b.a.w.l_2;
import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.k.d_2;

/** Starts the game the way Android does and plays it through the view's touches. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class GameTestBase {
    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher launcher;

    @Before
    public void logToStdout() {
        ShadowLog.stream = System.out;
    }

    /** Launches AndroidLauncher and runs it through loading and the app-open step into the main menu. */
    protected AndroidLauncher launch() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        advance(7);
        return launcher;
    }

    private static boolean launchedBefore;

    /**
     * Launches with today's daily gift already taken (a pref written before launch), so the menu is free to tap.
     * A later launch in the same JVM first empties the game's static layers, bet counter and chosen chip and points its static
     * preferences at this test's store, as a new process would.
     */
    protected AndroidLauncher launchToMenu() {
        if (launchedBefore) {
            GameUtils.prefs = new p_2(RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE));
            for (e_2 layer : new e_2[] {GameView.bottomLayer, GameView.middleLayer, GameView.topLayer, GameView.hudLayer, GameBoard.stage}) layer.G0();
            BetScene.betCount = BetScene.betIndex = 0;
        }
        launchedBefore = true;
        RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE).edit()
                .putInt("day_DoneNhanQua", Calendar.getInstance().get(Calendar.DATE)).commit();
        return launch();
    }

    /** The main menu's game buttons on their row, left to right: 0 dice, 1 slot (777), 2 wheel. */
    protected b_2 menuButton(int index) {
        MainMenuScreen menu = MainMenuScreen.instance;
        List<b_2> row = new ArrayList<>();
        for (b_2 child : menu.contentGroup.N0())
            if (child instanceof d_2 && child.M(1) == menu.height / 2 - 100 && !child.getListeners().isEmpty()) row.add(child);
        row.sort((a, b) -> Float.compare(a.K(1), b.K(1)));
        return row.get(index);
    }

    protected void advance(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected View gameView() {
        return launcher.bridge.container.getChildAt(0);
    }

    /** Touches the actor's centre on the screen, then lets a few frames run. */
    protected void tap(b_2 actor) {
        l_2 world = actor.T(new l_2(actor.I() / 2, actor.y() / 2));
        View view = gameView();
        float x = world.e * view.getWidth() / GameView.viewportWidth;
        float y = view.getHeight() - world.f_4 * view.getHeight() / GameView.viewportHeight;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        advance(0.1);
    }
}
