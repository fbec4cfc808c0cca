// Stand-in for the engine's SequenceAction under the name f.b.a.y.a.j.SequenceAction; see m_2.
package f.b.a.y.a.j;

public class SequenceAction extends m_2 {
    public SequenceAction(com.badlogic.gdx.scenes.scene2d.Action... actions) {
        super(actions);
    }
}
