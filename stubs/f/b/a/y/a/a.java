// Stand-in for the engine's Action under its obfuscated name; see com.badlogic.gdx.scenes.scene2d.Action.
package f.b.a.y.a;

public class a extends com.badlogic.gdx.scenes.scene2d.Action {
}
