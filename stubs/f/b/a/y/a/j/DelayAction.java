// Stand-in for the engine's DelayAction under the name f.b.a.y.a.j.DelayAction; see c_2.
package f.b.a.y.a.j;

public class DelayAction extends c_2 {
    public DelayAction(float duration, com.badlogic.gdx.scenes.scene2d.Action action) {
        super(duration, action);
    }
}
