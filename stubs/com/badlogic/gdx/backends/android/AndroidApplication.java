// Stand-in for libGDX's Android backend (AndroidApplication): sets the Gdx holders, runs the listener on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Preferences;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.badlogic.gdx.Application;

/**
 * Drives the game from the main thread's looper, where libGDX uses a GL render thread. The frame
 * runnable reposts itself every 16 ms and waits up to ten frames for the view to be laid out
 * before it calls create and the first resize. On later frames it calls resize only when the size
 * changes, then runs the posted runnables and calls render. onPause stops the loop and onResume
 * restarts it.
 */
public class AndroidApplication extends Activity implements Application {
    private static final long FRAME_MS = 16;
    private static final int LAYOUT_WAIT_FRAMES = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> runnables = new ArrayList<>();
    private final Map<String, Preferences> preferences = new HashMap<>();
    private Graphics graphics;
    private Input input;
    private Files files;
    private GL20 gl;
    private ApplicationAdapter listener;
    private View view;
    private boolean created, running, paused;
    private long lastFrameTime;
    private int framesWaited;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (!created && !laidOut() && ++framesWaited < LAYOUT_WAIT_FRAMES) {
                handler.postDelayed(this, FRAME_MS); // create once the view has its size, as on a device
                return;
            }
            long now = SystemClock.uptimeMillis();
            graphics.deltaTime = created ? Math.min(0.1f, (now - lastFrameTime) / 1000f) : 0;
            lastFrameTime = now;
            int width = graphics.width, height = graphics.height;
            updateSize();
            if (!created) {
                created = true;
                listener.create();
                listener.resize(graphics.width, graphics.height);
            } else if (width != graphics.width || height != graphics.height) {
                listener.resize(graphics.width, graphics.height);
            }
            List<Runnable> posted;
            synchronized (runnables) {
                posted = new ArrayList<>(runnables);
                runnables.clear();
            }
            for (Runnable runnable : posted) runnable.run();
            listener.render();
            if (running) handler.postDelayed(this, FRAME_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHolders();
    }

    private void setHolders() {
        if (graphics == null) {
            graphics = new Graphics();
            input = new Input(this);
            files = new Files(this);
            gl = new GL20();
            updateSize();
        }
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.gl = gl;
        Gdx.files = files;
        Gdx.input = input;
    }

    private boolean laidOut() {
        return view != null && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** The view's size once laid out, else the display's. */
    private void updateSize() {
        boolean laidOut = laidOut();
        graphics.width = laidOut ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
        graphics.height = laidOut ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    public View initializeForView(ApplicationAdapter listener, AndroidApplicationConfiguration config) {
        setHolders();
        this.listener = listener;
        view = new GameView(this);
        startLoop();
        return view;
    }

    private void startLoop() {
        if (running || listener == null) return;
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    private void stopLoop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (created && !paused) {
            paused = true;
            listener.pause();
        }
        stopLoop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setHolders();
        if (paused) {
            paused = false;
            listener.resume();
        }
        startLoop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the loop stops here; dispose is never called on the listener, unlike libGDX, which
        // disposes it when the activity finishes.
        stopLoop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events never reach the input processor here as they do in libGDX; a caught key is
        // only swallowed.
        return input.isCatchKey(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return input.isCatchKey(keyCode) || super.onKeyUp(keyCode, event);
    }

    @Override
    public Preferences getPreferences(String name) {
        return preferences.computeIfAbsent(name, n -> new Preferences(n));
    }

    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public Application.ApplicationType getType() {
        return Application.ApplicationType.Android;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    /** The game's view: forwards touches (screen px, y down) to the current input processor. */
    private class GameView extends View {
        GameView(Context context) {
            super(context);
            setFocusable(true);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            InputProcessor processor = input.getInputProcessor();
            if (processor == null) return true;
            int index = event.getActionIndex();
            int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> processor.touchDown(x, y, pointer, 0);
                case MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> processor.touchUp(x, y, pointer, 0);
                case MotionEvent.ACTION_MOVE -> {
                    for (int n = 0; n < event.getPointerCount(); n++)
                        processor.touchDragged((int) event.getX(n), (int) event.getY(n), event.getPointerId(n));
                }
                default -> { }
            }
            return true;
        }
    }
}
