// Stand-in for the engine's Group under the name f.b.a.y.a.Group; the work is done in f.b.a.y.a.e_2.
package f.b.a.y.a;

public class Group extends com.badlogic.gdx.scenes.scene2d.Group {
}
