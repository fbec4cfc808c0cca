package navigation;

import app.screen.BaseScreen;

/**
 * Remembers the screen the player was last sent to.
 */
public class Navigator {
    public static BaseScreen current;

    public static void setScreen(BaseScreen screen) {
        current = screen;
        f.b.a.i_2.a.log("Navigator", "screen " + screen.getClass().getSimpleName());
    }
}
