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

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import app.ui.GameView;
import f.b.a.w.l_2;
import f.b.a.y.a.b_2;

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

    /** Closes the app (pause, stop, destroy) and starts it again; prefs stay, statics stay as in a running process. */
    protected AndroidLauncher restart() {
        controller.pause().stop().destroy();
        return launch();
    }

    /** Gets past the daily gift popup as a player does: claims it (plain OK if the gift box asks). */
    protected void claimDailyGift() {
        tap(app.menu.DailyGiftPopup.instance.claimButton);
        if (app.screen.GiftBoxScreen.instance.P()) tap(app.screen.GiftBoxScreen.instance.okButton);
        advance(1.5);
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

    /** The game's saved values ("save"), to set before a launch. */
    protected SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("save", 0);
    }

    /** Writes the remote config "server" file (key=value lines) that the next launch fetches. */
    protected void setRemote(String... lines) throws IOException {
        try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), f.f.e.e0.n_2.SERVER_FILE))) {
            for (String line : lines) out.write(line + "\n");
        }
    }
}
