// Stand-in for the engine's InputEvent under the name f.b.a.y.a.InputEvent (see com.badlogic.gdx.scenes.scene2d.InputEvent).
package f.b.a.y.a;

public class InputEvent extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
