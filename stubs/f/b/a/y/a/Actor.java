// Stand-in for the engine's Actor under the name f.b.a.y.a.Actor; the work is done in com.badlogic.gdx.scenes.scene2d.Actor.
package f.b.a.y.a;

public class Actor extends com.badlogic.gdx.scenes.scene2d.Actor {
}
