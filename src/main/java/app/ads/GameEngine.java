/*
 * Runs the libGDX game. create loads assets behind a loading screen; four seconds after loading
 * ends, it asks the bridge for an app-open ad, hides the loading screen, starts a session and
 * counts app opens in preferences. pause and resume track time in the background, so an app-open
 * ad is considered again after at least 10 seconds away. The static bridge and instance are set by
 * the constructor and read by other classes, such as AppOpenManager.
 */
package app.ads;

import app.callback.CallbackHost;
import app.screen.LoadingScreen;
import app.ui.AssetLoader;
import app.ui.FontManager;
import app.ui.GameUtils;
import app.ui.GameView;
import game.SessionManager;

import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;

public class GameEngine extends ApplicationAdapter {
    public static GameEngine instance;
    public static CallbackHost bridge;
    public boolean isActive = true;

    public long pausedTime;
    private int openAppCount;
    /**
     * When true, the next resume skips the app-open request and clears the flag.
     */
    public Boolean skipNextResume = false;

    public GameEngine(CallbackHost bridge) {
        this.instance = this;
        // This assigns the static fields; constructing another engine replaces both.
        this.bridge = bridge;
    }

    @Override
    public void create() {
        new AssetLoader();

        bridge.start();
        new GameView();
        final LoadingScreen loadingScreen = new LoadingScreen();

        AssetLoader.loadAll(new Runnable() {
            @Override
            public void run() {
                openAppAfterDelay(loadingScreen);
            }
        });
        isActive = true;
    }

    @Override
    public void resize(int width, int height) {
        GameView.resizeViewport(width, height);
    }

    @Override
    public void render() {
        GameView.updateStage();
        // clear the screen to black (16384 is the color buffer bit)
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(16384);
        AssetLoader.notifyIfReady();
        GameView.drawStage();
    }

    private void openAppAfterDelay(final LoadingScreen loadingScreen) {
        // The task runs once, 4 seconds after all assets have loaded.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // The ad result is ignored, so the loading screen hides without waiting for the
                // ad.
                bridge.showAppOpenIfDue(new CallbackHost.BoolCallback() {
                    @Override
                    public void onResult(boolean result) {
                    }

                });
                new FontManager();
                loadingScreen.hideAndExit();
                try {

                    new SessionManager();
                } catch (Exception e) {
                }
                // Example: a stored openApp of 3 logs "openApp_3" and stores 4.
                openAppCount = GameUtils.getPrefInt("openApp", 0);
                bridge.logEvent("openApp_" + openAppCount); // sent on the N-th app open
                GameUtils.saveInt("openApp", ++openAppCount);

            }
        }, 4f);
    }

    @Override
    public void pause() {
        super.pause();
        isActive = false;
        pausedTime = System.currentTimeMillis();
        SessionManager.saveLogoutTime();
    }

    @Override
    public void resume() {
        super.resume();
        long durationPaused = System.currentTimeMillis() - pausedTime;

        // An ad needs four things: a pause since create, showAppOpenResume set to 1 (default 1),
        // at least 10000 ms away, and no skip flag. Example: after an 8-second pause, nothing is
        // requested.
        if (!isActive && bridge.getConfigInt("showAppOpenResume",1) == 1 && durationPaused >= 10000 && !skipNextResume) {
            bridge.showAppOpenIfDue(new CallbackHost.BoolCallback() {
                @Override
                public void onResult(boolean result) {
                }

            });
        }
        if (skipNextResume) {
            skipNextResume = false;
        }
    }

}
