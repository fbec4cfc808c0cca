package app.tracking;

import java.util.ArrayList;

import app.screen.BaseScreen;
import com.badlogic.gdx.Gdx;

/**
 * Keeps the screens on display, in the order they were shown, and logs each change.
 */
public class Tracker {
    public static final ArrayList<BaseScreen> shown = new ArrayList<>();

    public static void onShow(BaseScreen screen) {
        shown.remove(screen);
        shown.add(screen);
        log("show " + name(screen));
    }

    public static void onHide(BaseScreen screen) {
        shown.remove(screen);
        log("hide " + name(screen));
    }

    /**
     * Logs the screens still on display, oldest first.
     */
    public static void flush() {
        StringBuilder names = new StringBuilder();
        for (BaseScreen screen : shown) names.append(names.length() == 0 ? "" : ", ").append(name(screen));
        log("on display: " + names);
    }

    static String name(BaseScreen screen) {
        return screen.getClass().getSimpleName();
    }

    static void log(String message) {
        Gdx.app.log("Tracker", message);
    }
}
