// Stand-in for libGDX's StretchViewport: a world of worldWidth x worldHeight stretched over the screen, whose size
// update sets. Maps screen points (y down) to the world (y up).
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class StretchViewport {
    private final float worldWidth, worldHeight;
    private int screenWidth, screenHeight;

    public StretchViewport(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    public void update(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /** screen (pixels, y down) to world (y up); before any update the screen size is Gdx.graphics'. */
    public Vector2 unproject(Vector2 p) {
        int w = screenWidth, h = screenHeight;
        if (w <= 0 || h <= 0) {
            w = Gdx.graphics.getWidth();
            h = Gdx.graphics.getHeight();
        }
        return p.set(p.x * worldWidth / w, (h - p.y) * worldHeight / h);
    }
}
