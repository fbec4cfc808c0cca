// Stand-in for the engine's ClickListener under its obfuscated name; see com.badlogic.gdx.scenes.scene2d.utils.ClickListener.
package f.b.a.y.a.l;

public class c_2 extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
}
