// Stand-in for the engine's Action under the name f.b.a.y.a.Action; see com.badlogic.gdx.scenes.scene2d.Action.
package f.b.a.y.a;

public class Action extends a {
}
