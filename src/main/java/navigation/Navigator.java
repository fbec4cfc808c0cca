package navigation;

import app.screen.BaseScreen;
import com.badlogic.gdx.Gdx;

/**
 * Remembers the screen the player was last sent to.
 */
public class Navigator {
    public static BaseScreen current;

    public static void setScreen(BaseScreen screen) {
        current = screen;
        Gdx.app.log("Navigator", "screen " + screen.getClass().getSimpleName());
    }
}
