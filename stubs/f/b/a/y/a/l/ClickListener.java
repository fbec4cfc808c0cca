// Stand-in for the engine's ClickListener under the name f.b.a.y.a.l.ClickListener; see com.badlogic.gdx.scenes.scene2d.utils.ClickListener.
package f.b.a.y.a.l;

public class ClickListener extends c_2 {
}
