// Stand-in for libGDX's Input (Gdx.input on Android): input processor, caught keys, vibration.
package com.badlogic.gdx;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import java.util.HashSet;
import java.util.Set;

/**
 * libGDX declares Input as an interface that each backend implements; this stub is one concrete
 * class.
 */
public class Input {
    private final Context context;
    private final Set<Integer> caughtKeys = new HashSet<>();
    private InputProcessor processor;

    public Input(Context context) {
        this.context = context;
    }

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }

    public void setCatchKey(int keycode, boolean catchKey) {
        if (catchKey) caughtKeys.add(keycode);
        else caughtKeys.remove(keycode);
    }

    public boolean isCatchKey(int keycode) {
        return caughtKeys.contains(keycode);
    }

    public void vibrate(int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
    }
}
