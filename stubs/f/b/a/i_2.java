// Stand-in for the engine's static holders (libGDX Gdx): a app, b graphics, d input, e files, g gl.
package f.b.a;

public class i_2 {
    public static c_2 a;
    public static com.badlogic.gdx.Graphics b;
    public static com.badlogic.gdx.Input d;
    public static com.badlogic.gdx.Files e;
    public static com.badlogic.gdx.graphics.GL20 g;
}
