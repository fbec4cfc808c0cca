// Stand-in for the engine's Viewport under its obfuscated name: a world of worldWidth x worldHeight stretched
// over the screen; o(w, h) = update(screenWidth, screenHeight). Maps screen points (y down) to the world (y up).
package f.b.a.z.v0;

public class a {
    private final float worldWidth, worldHeight;
    private int screenWidth, screenHeight;

    public a(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    /** update. */
    public void o(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /** screen (pixels, y down) to world (y up); before any update the screen size is Gdx.graphics'. */
    public f.b.a.w.l_2 unproject(f.b.a.w.l_2 p) {
        int w = screenWidth, h = screenHeight;
        if (w <= 0 || h <= 0) {
            w = f.b.a.i_2.b.getWidth();
            h = f.b.a.i_2.b.getHeight();
        }
        return p.b(p.e * worldWidth / w, (h - p.f_4) * worldHeight / h);
    }
}
